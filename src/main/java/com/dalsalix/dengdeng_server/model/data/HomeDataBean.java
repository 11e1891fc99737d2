/*
 * Models the home screen reply: data holds the store name, an unread count, the numbering rules
 * and a list of groups, each group a ListBean with its current number, waiting count and colour
 * string. The numbering fields only carry values; the bean itself pads or checks nothing.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * The home screen: store name, unread notices, number rules and the groups.
 */
public class HomeDataBean extends BaseBean {

    /**
     * Null until setData runs, so every read of the nested fields needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * num_len is the most digits of a number, num_max the first number not allowed;
     * is_zero 1 pads numbers with zeros to num_len.
     */
    public static class DataBean {

        private String store_name;
        /**
         * An int count; 0 reads as no unread notices.
         */
        private int notice;
        /**
         * Under the rule stated above, num_len 3 with is_zero 1 shows 7 as "007", and num_max 1000
         * makes 999 the highest number allowed.
         */
        private int num_len;
        private int num_max;
        private int is_zero;
        /**
         * Null until setList runs, which is distinct from a reply with zero groups.
         */
        private List<ListBean> list;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public int getNotice() {
            return notice;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }

        public int getNum_len() {
            return num_len;
        }

        public void setNum_len(int num_len) {
            this.num_len = num_len;
        }

        public int getNum_max() {
            return num_max;
        }

        public void setNum_max(int num_max) {
            this.num_max = num_max;
        }

        public int getIs_zero() {
            return is_zero;
        }

        public void setIs_zero(int is_zero) {
            this.is_zero = is_zero;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A group with its current number and how many wait.
         */
        public static class ListBean {

            private int group_id;
            private String name;
            /**
             * Kept as a String so padded forms such as "007" keep their zeros.
             */
            private String num;
            private int wait_num;
            /**
             * Colour as text; it must be parsed before drawing.
             */
            private String color;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
}
