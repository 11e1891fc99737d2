/*
 * Carries one category option between screens as a Parcel and also serves as a plain bean with
 * setters. The protected Parcel constructor and writeToParcel must handle the nine fields in one
 * order: id, name, checked, label, key, fid, type, order, ctime; CREATOR hands that constructor to
 * the platform.
 */
package com.dalsalix.dengdeng_server.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option of a store category, handed to the category screen in a Bundle. checked 1 means the
 * store has it.
 */
public class ChildrenBean implements Parcelable {
    private int id;
    private String name;
    /**
     * An int flag rather than a boolean, so code reading it compares against 1; values other than
     * 0 and 1 pass through unchanged.
     */
    private int checked;
    private String label;
    private String key;
    private int fid;
    private int type;
    private int order;
    private String ctime;

    /**
     * The empty constructor leaves ints at 0 and strings null, so an unset option reads as
     * unchecked with no name.
     */
    public ChildrenBean() {
    }

    /**
     * Mirrors writeToParcel step by step; moving one read, such as label before checked, would
     * feed a string slot the wrong bytes and misread every later field.
     */
    protected ChildrenBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        checked = in.readInt();
        label = in.readString();
        key = in.readString();
        fid = in.readInt();
        type = in.readInt();
        order = in.readInt();
        ctime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(checked);
        dest.writeString(label);
        dest.writeString(key);
        dest.writeInt(fid);
        dest.writeInt(type);
        dest.writeInt(order);
        dest.writeString(ctime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay public static final and named CREATOR for the platform to find it.
     */
    public static final Creator<ChildrenBean> CREATOR = new Creator<ChildrenBean>() {
        @Override
        public ChildrenBean createFromParcel(Parcel in) {
            return new ChildrenBean(in);
        }

        @Override
        public ChildrenBean[] newArray(int size) {
            return new ChildrenBean[size];
        }
    };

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

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
