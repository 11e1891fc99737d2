/*
 * Carries the merchant login answer's data as a ServerUserDataBean from the frame library's model
 * package.
 */
package com.dalsalix.dengdeng_login.model.data;

import com.dalbedor.framelibrary.model.BaseBean;
import com.dalbedor.framelibrary.model.data.ServerUserDataBean;

/**
 * Answer of the merchant login /m/login.
 */
public class ServerLoginBean extends BaseBean {

    /**
     * Null until set.
     */
    private ServerUserDataBean data;

    public ServerUserDataBean getData() {
        return data;
    }

    public void setData(ServerUserDataBean data) {
        this.data = data;
    }
}
