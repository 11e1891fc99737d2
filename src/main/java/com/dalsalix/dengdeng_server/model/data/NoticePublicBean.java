/*
 * Holds one reply page of notices, each DataBean giving an id, a title and a publish status.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * One page of the store's notices.
 */
public class NoticePublicBean extends BaseBean {

    /**
     * Null until setData runs; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * status 1 means published.
     */
    public static class DataBean {

        private int id;
        private String title;
        /**
         * An int flag: 1 published, while any other value, including the unset default 0, is not.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
