/*
 * Holds the merchant's fields from the login answer as plain values with getters and setters: an
 * int merchant_id, a key, a QR code string and the three share texts. Nothing is checked or
 * derived here.
 */
package com.dalbedor.framelibrary.model.data;

/**
 * The merchant's data in the answer of /m/login (ServerLoginBean.data); also a table of the local
 * database (registered in SplashActivity).
 */
public class ServerUserDataBean {

    /**
     * Stays 0 until set.
     */
    private int merchant_id;
    private String key;
    /**
     * The capitalised name carries into the accessors as getQRcode and setQRcode.
     */
    private String QRcode;
    /**
     * shareUrl, shareTitle and shareContent are null until set.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareContent;

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getQRcode() {
        return QRcode;
    }

    public void setQRcode(String QRcode) {
        this.QRcode = QRcode;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
