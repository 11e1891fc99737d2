/*
 * Holds the reply for one notice being edited: data carries its title, link, body and thumbnail as
 * plain strings.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

/**
 * A notice being edited.
 */
public class NoticeDetailBean extends BaseBean {

    /**
     * Null until setData runs; check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike MessageDetailBean.DataBean there is no time field; each string stays null until
         * its setter runs.
         */
        private String title;
        private String url;
        private String content;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
