/*
 * Describes one row of an editable introduction and lets Android pass rows between components as a
 * Parcel. writeToParcel and the protected Parcel constructor must handle the eight fields in one
 * order, and CREATOR is how the platform reaches that constructor.
 */
package com.dalsalix.dengdeng_server.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

/**
 * A row of the store introduction: type 0 picture (path), 1 article or 2 title (content with its
 * colour, size in sp, gravity and weight). edit marks the row being moved in edit mode. Parcelable
 * so that the preview screen gets the rows.
 */
public class TextBean implements Parcelable {
    private int type;
    private String content;
    private String path;
    /**
     * These three defaults hold only for rows made with the empty constructor; a row rebuilt from
     * a Parcel takes every value from the stream instead.
     */
    private int color = Color.BLACK;
    private float size = 16;
    private int gravity = Gravity.LEFT;
    private boolean bold;
    private boolean edit;

    public TextBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later read, so for example content would come back holding path.
     */
    protected TextBean(Parcel in) {
        type = in.readInt();
        content = in.readString();
        path = in.readString();
        color = in.readInt();
        size = in.readFloat();
        gravity = in.readInt();
        // Each boolean travels as one byte, and any nonzero byte reads back as true.
        bold = in.readByte() != 0;
        edit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(path);
        dest.writeInt(color);
        dest.writeFloat(size);
        dest.writeInt(gravity);
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeByte((byte) (edit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR, so it must stay public, static and
     * final.
     */
    public static final Creator<TextBean> CREATOR = new Creator<TextBean>() {
        @Override
        public TextBean createFromParcel(Parcel in) {
            return new TextBean(in);
        }

        @Override
        public TextBean[] newArray(int size) {
            return new TextBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
