/*
 * Holds the list of rights a manager can hold, each DataBean pairing a display name with a label
 * key and a checked flag.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * The rights a manager can be given.
 */
public class ManagerRightListBean extends BaseBean {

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
     * label is the key sent back when saving; checked 1 means granted.
     */
    public static class DataBean {

        private String name;
        private String label;
        /**
         * An int flag: 1 granted, any other value, including the unset default 0, not granted.
         */
        private int checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
