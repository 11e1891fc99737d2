/*
 * Holds the message types list: each DataBean names a type and carries its newest message's title,
 * time and a read flag, all set through setters.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * The message types, each with its latest message.
 */
public class MessageBean extends BaseBean {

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
     * type 1 is a system notice; look 0 means unread.
     */
    public static class DataBean {

        /**
         * An int code; a type other than 1 is simply not a system notice, and the bean names no
         * other codes.
         */
        private int type;
        private String name;
        private String title;
        /**
         * Time kept as text; compare or sort it only after parsing.
         */
        private String ctime;
        private int look;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }
    }
}
