package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform (not served on Maven Central). Sharing goes through Android's
 * own share sheet, where the target is picked after the content is set, so no platform object is
 * ever handed out; this class keeps the share types and the content of a share.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /**
     * What is shared: title, text, picture file and link, and which of them leads (share type).
     */
    public static class ShareParams {
        String title;
        String text;
        String imagePath;
        String url;
        int shareType = SHARE_TEXT;

        public ShareParams(String title, String text, String imagePath, String url) {
            this.title = title;
            this.text = text;
            this.imagePath = imagePath;
            this.url = url;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
