package com.dalbedor.framelibrary.model;

/**
 * The server's answer envelope: status (200 ok, 400 login expired), msg, and a token that
 * replaces the stored one when present. Beans built from the local cache carry status 1000.
 */
public class BaseBean {

    private int status;
    private String msg;
    private String token;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
