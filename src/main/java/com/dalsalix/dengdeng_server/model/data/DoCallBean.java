/*
 * Holds the reply to a call: a list with one DataBean per group, giving its current number,
 * waiting count and colour string.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * Answer of a call: the current number of each group after the call.
 */
public class DoCallBean extends BaseBean {

    /**
     * Null until setData runs; check it before use.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int group_id;
        /**
         * A String, so padding such as "007" survives intact.
         */
        private String num;
        /**
         * An int count set straight from the reply; the bean applies no range check.
         */
        private int wait_num;
        private String color;

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getWait_num() {
            return wait_num;
        }

        public void setWait_num(int wait_num) {
            this.wait_num = wait_num;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
