/*
 * Serves as a single message type whose boolean flags and shotAction mark which app-wide event
 * happened. A sender creates one, sets the relevant flag or action, and posts it on the EventBus,
 * and subscribers check each field to decide what to do. FeedBackDialog posts it with only
 * shotAction set. Every flag starts false and shotAction starts at 0, so a new instance means
 * nothing happened until a setter is called. Nothing stops several flags being set on one
 * instance, so a subscriber may act on more than one of them.
 */
package com.dalbedor.framelibrary.model.enentbean;

public class EventBean {

    /**
     * The fields are package-private, so code in this package can read them directly; other code
     * goes through the accessors.
     */
    boolean isRegistSuc = false;// 注册成功
    boolean toLogin = false;// toLogin 标识是否进入登录页面
    boolean isLogOut = false;// 退出登录
    boolean isRefreshMe = false;// 刷新我
    boolean isRefreshColl = false;// 刷新收藏
    /**
     * This flag, and the unlabelled ones after it, have no meaning encoded in this class; they are
     * only set and read through their accessors.
     */
    boolean isRefreshCall = false;
    boolean notificationList = false;
    boolean isRevisePhoneSuc = false;// 修改手机号码成功
    boolean isRefreshStoreDetail = false;// 刷新门店详情
    boolean isLoginSuc = false;// 登录成功
    boolean isRefreshStoreInfo = false;// 刷新商户信息
    boolean isRefreshUserDefineList = false;
    boolean isRefreshNotice = false;
    boolean isRestart = false;
    boolean reFreshMore = false;
    boolean reFreshAddress = false;//刷新地址
    boolean reFreshHome = false;//刷新首页
    /**
     * 0 is the default and means no screenshot action, 1 is sent for feedback and 2 for share, and
     * no other values are checked.
     */
    int shotAction = 0;//截图后的操作：1 反馈，2 分享


    /**
     * Setters for fields named isX drop the "is" prefix, so isRegistSuc is written through
     * setRegistSuc.
     */
    public boolean isRegistSuc() {
        return isRegistSuc;
    }

    public void setRegistSuc(boolean registSuc) {
        isRegistSuc = registSuc;
    }

    /**
     * The field toLogin has no "is" prefix, but its getter still follows the boolean naming
     * pattern.
     */
    public boolean isToLogin() {
        return toLogin;
    }

    public void setToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }

    public boolean isLogOut() {
        return isLogOut;
    }

    public void setLogOut(boolean logOut) {
        isLogOut = logOut;
    }

    public boolean isRefreshMe() {
        return isRefreshMe;
    }

    public void setRefreshMe(boolean refreshMe) {
        isRefreshMe = refreshMe;
    }

    public boolean isRefreshColl() {
        return isRefreshColl;
    }

    public void setRefreshColl(boolean refreshColl) {
        isRefreshColl = refreshColl;
    }

    public boolean isRefreshCall() {
        return isRefreshCall;
    }

    public void setRefreshCall(boolean refreshCall) {
        isRefreshCall = refreshCall;
    }

    public boolean isNotificationList() {
        return notificationList;
    }

    public void setNotificationList(boolean notificationList) {
        this.notificationList = notificationList;
    }

    public boolean isRevisePhoneSuc() {
        return isRevisePhoneSuc;
    }

    public void setRevisePhoneSuc(boolean revisePhoneSuc) {
        isRevisePhoneSuc = revisePhoneSuc;
    }

    public boolean isRefreshStoreDetail() {
        return isRefreshStoreDetail;
    }

    public void setRefreshStoreDetail(boolean refreshStoreDetail) {
        isRefreshStoreDetail = refreshStoreDetail;
    }

    public boolean isLoginSuc() {
        return isLoginSuc;
    }

    public void setLoginSuc(boolean loginSuc) {
        isLoginSuc = loginSuc;
    }

    public boolean isRefreshStoreInfo() {
        return isRefreshStoreInfo;
    }

    public void setRefreshStoreInfo(boolean refreshStoreInfo) {
        isRefreshStoreInfo = refreshStoreInfo;
    }

    public boolean isRefreshUserDefineList() {
        return isRefreshUserDefineList;
    }

    public void setRefreshUserDefineList(boolean refreshUserDefineList) {
        isRefreshUserDefineList = refreshUserDefineList;
    }

    public boolean isRefreshNotice() {
        return isRefreshNotice;
    }

    public void setRefreshNotice(boolean refreshNotice) {
        isRefreshNotice = refreshNotice;
    }

    public boolean isRestart() {
        return isRestart;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    public boolean isReFreshMore() {
        return reFreshMore;
    }

    public void setReFreshMore(boolean reFreshMore) {
        this.reFreshMore = reFreshMore;
    }

    public boolean isReFreshAddress() {
        return reFreshAddress;
    }

    public void setReFreshAddress(boolean reFreshAddress) {
        this.reFreshAddress = reFreshAddress;
    }

    public boolean isReFreshHome() {
        return reFreshHome;
    }

    public void setReFreshHome(boolean reFreshHome) {
        this.reFreshHome = reFreshHome;
    }

    /**
     * shotAction is the only non-boolean field and uses the get/set naming pattern.
     */
    public int getShotAction() {
        return shotAction;
    }

    public void setShotAction(int shotAction) {
        this.shotAction = shotAction;
    }
}
