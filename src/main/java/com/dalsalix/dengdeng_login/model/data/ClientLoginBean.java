/*
 * Holds the data part of the customer login answer, with the account of the logged-in customer.
 */
package com.dalsalix.dengdeng_login.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

/**
 * Answer of the customer login /u/login.
 */
public class ClientLoginBean extends BaseBean {

    /**
     * Null until set, as is account inside it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
