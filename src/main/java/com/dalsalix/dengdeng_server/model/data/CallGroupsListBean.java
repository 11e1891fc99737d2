/*
 * Holds a reply whose data is a list of call groups, each carried as an id, a name and a colour
 * string, read through plain getters and setters.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * One page of call groups.
 */
public class CallGroupsListBean extends BaseBean {

    /**
     * Stays null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A call group; color is a "#RRGGBB" string.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * Kept as text; drawing with it needs a parse such as Color.parseColor.
         */
        private String color;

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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
