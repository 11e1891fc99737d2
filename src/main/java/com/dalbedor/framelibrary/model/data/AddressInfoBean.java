/*
 * Models a response that carries a list of region entries under data, with each entry as a
 * DataBean. Most DataBean fields are the server's ga_ and create/update fields and are held as
 * plain values. sortLetters, isSel and save_key are extra per-entry fields that screens can set
 * for grouping, selection and storage. The class itself does no parsing or validation, so any
 * formatting or lookup is left to the code that reads it.
 */
package com.dalbedor.framelibrary.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

public class AddressInfoBean extends BaseBean {

    /**
     * This is null until setData is called, or until the data is filled in from a response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each instance is one region entry. Its int fields default to 0 and its String fields default
     * to null when a value is never set.
     */
    public static class DataBean {

        private int id;
        private String ga_name;
        private String ga_code;
        /**
         * The level and sort order are kept as raw ints, and no range is enforced here.
         */
        private int ga_level;
        private String ga_parentcode;
        private String ga_islower;
        private int ga_sort;
        /**
         * The create and update times are stored as raw strings and are never parsed into dates.
         */
        private String create_time;
        private String create_creator;
        private String update_time;
        private String update_creator;

        //首字母
        private String sortLetters;
        //是否选择
        boolean isSel;
        /**
         * Nothing in this class sets save_key, so it stays null unless a caller assigns it.
         */
        private String save_key;

        public String getSave_key() {
            return save_key;
        }

        public void setSave_key(String save_key) {
            this.save_key = save_key;
        }

        /**
         * Follows the JavaBean boolean pattern, so the field isSel is read through isSel and
         * written through setSel.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        /**
         * sortLetters is never computed here; a caller must set it before the entries are grouped
         * or sorted by letter.
         */
        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGa_name() {
            return ga_name;
        }

        public void setGa_name(String ga_name) {
            this.ga_name = ga_name;
        }

        public String getGa_code() {
            return ga_code;
        }

        public void setGa_code(String ga_code) {
            this.ga_code = ga_code;
        }

        public int getGa_level() {
            return ga_level;
        }

        public void setGa_level(int ga_level) {
            this.ga_level = ga_level;
        }

        public String getGa_parentcode() {
            return ga_parentcode;
        }

        public void setGa_parentcode(String ga_parentcode) {
            this.ga_parentcode = ga_parentcode;
        }

        public String getGa_islower() {
            return ga_islower;
        }

        public void setGa_islower(String ga_islower) {
            this.ga_islower = ga_islower;
        }

        public int getGa_sort() {
            return ga_sort;
        }

        public void setGa_sort(int ga_sort) {
            this.ga_sort = ga_sort;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCreate_creator() {
            return create_creator;
        }

        public void setCreate_creator(String create_creator) {
            this.create_creator = create_creator;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_creator() {
            return update_creator;
        }

        public void setUpdate_creator(String update_creator) {
            this.update_creator = update_creator;
        }

    }
}
