/*
 * Holds the customer record of the user info answer: an int id and four strings. Each field has a
 * getter and setter under its own name, back_img and getBack_img included.
 */
package com.dalsalix.dengdeng_login.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

/**
 * Answer of /u/user/getInfo: the logged-in customer.
 */
public class UserInfoBean extends BaseBean {

    /**
     * Null until set, so getData() may return null.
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
         * An int, so an unset id reads as 0, while the unset strings below read as null.
         */
        private int id;
        private String name;
        private String account;
        private String back_img;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getBack_img() {
            return back_img;
        }

        public void setBack_img(String back_img) {
            this.back_img = back_img;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
