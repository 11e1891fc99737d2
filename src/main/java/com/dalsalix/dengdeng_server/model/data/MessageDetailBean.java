/*
 * Holds one reply page of messages, each DataBean a title, body, time, thumbnail and link, all
 * plain strings filled through setters.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * One page of the messages of a type.
 */
public class MessageDetailBean extends BaseBean {

    /**
     * Null until setData runs, which differs from an empty page; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * Time kept as text; parse it before comparing or sorting.
         */
        private String ctime;
        /**
         * thumb and url are stored as given; nothing here checks that they are usable addresses.
         */
        private String thumb;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
