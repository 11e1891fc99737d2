package com.dalsalix.dengdeng_server.model;

import com.dalbedor.framelibrary.model.BaseBean;

/**
 * Answer of the version check: the newest version, its notes and whether updating is forced.
 */
public class UpdateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_force 1 means the update cannot be skipped.
     */
    public static class DataBean {

        private String version;
        private String tip_text;
        private int is_force;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getTip_text() {
            return tip_text;
        }

        public void setTip_text(String tip_text) {
            this.tip_text = tip_text;
        }

        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }
    }
}
