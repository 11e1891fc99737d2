/*
 * Holds one reply of call log entries; each DataBean pairs a called number with its group id and
 * time, all set through setters.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * One page of the call log of a group.
 */
public class CallRecordBean extends BaseBean {

    /**
     * Null until setData runs, so a missing list and an empty page are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A called number and when it was called.
     */
    public static class DataBean {

        /**
         * A String, so a padded number such as "007" keeps its leading zeros.
         */
        private String num;
        private int group_id;
        private String ctime;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
