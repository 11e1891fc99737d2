/*
 * Plain data holder for the store's settings as read from a server response: the BaseBean envelope
 * carries one DataBean, whose scalar fields hold flags, texts, contact details, address and region
 * codes, and whose type list nests categories, each with its own options. Every member is a getter
 * or setter with no validation or defaulting, so an unset int reads 0 and an unset String or List
 * reads null. Readers walk data, then type, then each TypeBean's children, then each option's
 * children.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * The store's settings and details.
 */
public class StoreInfoBean extends BaseBean {

    /**
     * Null until set, so code reading getData() must handle a response that arrived without a data
     * object.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, so a caller's changes to it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * status 1 open, is_public 1 public, is_zero 1 pads numbers with zeros; coordinate is "lat,lng".
     * type holds the eight category lists: store type, pay way, parking, barrier free, sets,
     * ambience, custom group, special.
     */
    public static class DataBean {

        /**
         * An absent value reads 0, which under the scheme above counts as not open, just as 0
         * counts as not public and as no zero padding for the two flags below.
         */
        private int status;
        private int is_public;
        private int is_zero;
        private int num_len;
        /**
         * Kept as the raw string; nothing in this class parses or checks it.
         */
        private String open_time;
        private String key;
        private String name;
        private String thumb;
        private String remark;
        private String fans_url;
        private String web_url;
        private String tel;
        private String country;
        private String province;
        private String city;
        private String address;
        /**
         * One string, not two numbers; a reader splits on the comma, so "31.2,121.4" gives
         * latitude 31.2 and longitude 121.4, and a null or comma-free value must be handled by
         * that reader.
         */
        private String coordinate;
        /**
         * The region codes are Strings rather than ints, so a code with leading zeros keeps them
         * as received.
         */
        private String country_code;
        private String province_code;
        private String city_code;
        private String area_code;
        /**
         * Null when the response carries no categories; entries are TypeBean objects and are kept
         * in the order set.
         */
        private List<TypeBean> type;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_public() {
            return is_public;
        }

        public void setIs_public(int is_public) {
            this.is_public = is_public;
        }

        public int getIs_zero() {
            return is_zero;
        }

        public void setIs_zero(int is_zero) {
            this.is_zero = is_zero;
        }

        public int getNum_len() {
            return num_len;
        }

        public void setNum_len(int num_len) {
            this.num_len = num_len;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFans_url() {
            return fans_url;
        }

        public void setFans_url(String fans_url) {
            this.fans_url = fans_url;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCoordinate() {
            return coordinate;
        }

        public void setCoordinate(String coordinate) {
            this.coordinate = coordinate;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getProvince_code() {
            return province_code;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        /**
         * Hands out the list itself, not a copy, so adding or removing entries through it changes
         * this bean.
         */
        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        /**
         * One category: an int id and the list of its options, both null or 0 until set.
         */
        public static class TypeBean {

            private int id;
            /**
             * Inside TypeBean the simple name ChildrenBean means the nested class below, so these
             * options can carry their own children list.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * An option of a category; children are the options under it (store type only).
             */
            public static class ChildrenBean extends com.dalsalix.dengdeng_server.model.data.ChildrenBean {
                /**
                 * The nested class shadows the package-level ChildrenBean of the same name, so the
                 * fully qualified name is needed here; the sub-options are therefore of the
                 * package-level type and are read through that class's members, not through this
                 * nested class.
                 */
                private List<com.dalsalix.dengdeng_server.model.data.ChildrenBean> children;

                public List<com.dalsalix.dengdeng_server.model.data.ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<com.dalsalix.dengdeng_server.model.data.ChildrenBean> children) {
                    this.children = children;
                }
            }
        }
    }
}
