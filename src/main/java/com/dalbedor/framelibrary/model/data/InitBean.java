/*
 * Holds the answer of the init request: the status, msg and token fields from BaseBean plus a data
 * object. That object contains the list of countries, and each CountryBean carries ga_name,
 * ga_code, tel_code and store_key as plain strings.
 */
package com.dalbedor.framelibrary.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * Answer of /u/init: the country list of the client registration. The countries are also
 * stored in the local database (InitCacheStore), one row per country under store_key.
 */
public class InitBean extends BaseBean {

    /**
     * Null until set.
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
         * Null until set; the order of the list is the order it was given in.
         */
        private List<CountryBean> country;

        public List<CountryBean> getCountry() {
            return country;
        }

        public void setCountry(List<CountryBean> country) {
            this.country = country;
        }

        public static class CountryBean {

            private String ga_name;
            private String ga_code;
            private String tel_code;
            /**
             * The key whose rows in the local table belong to this country list.
             */
            private String store_key;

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

            public String getTel_code() {
                return tel_code;
            }

            public void setTel_code(String tel_code) {
                this.tel_code = tel_code;
            }

            public String getStore_key() {
                return store_key;
            }

            public void setStore_key(String store_key) {
                this.store_key = store_key;
            }
        }
    }
}
