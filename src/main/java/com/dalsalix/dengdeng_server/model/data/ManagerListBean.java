/*
 * Holds one reply listing a store's managers, each DataBean giving an id, an account name and a
 * lock status.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * One page of the store's managers.
 */
public class ManagerListBean extends BaseBean {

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
     * status 1 means the manager is locked.
     */
    public static class DataBean {

        /**
         * An int id that reads as 0 when never set.
         */
        private int id;
        private String account;
        /**
         * An int flag: 1 locked, so any other value, including the default 0, reads as not locked.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
