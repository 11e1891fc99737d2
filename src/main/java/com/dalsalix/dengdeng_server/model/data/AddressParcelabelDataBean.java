/*
 * Carries one record of three ints and nine strings between Android components as a Parcelable.
 * writeToParcel writes the ints and then the strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is the hook Android uses to reach that constructor.
 * The other methods are plain getters and setters with no checks.
 */
package com.dalsalix.dengdeng_server.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressParcelabelDataBean implements Parcelable {
    /**
     * Declared first, but written and read last in the parcel.
     */
    private String sortLetters;
    private int id;
    private int ga_sort;
    private int ga_level;
    private String ga_name;
    private String ga_code;
    private String ga_parentcode;
    private String ga_islower;
    private String create_time;
    private String create_creator;
    private String update_time;
    private String update_creator;

    /**
     * Reads must mirror writeToParcel exactly: three readInt calls for id, ga_sort and ga_level,
     * then nine readString calls ending with sortLetters. Adding a field to only one side shifts
     * every value after it into the wrong field.
     */
    public AddressParcelabelDataBean(Parcel parcel) {
        this.id = parcel.readInt();
        this.ga_sort = parcel.readInt();
        this.ga_level = parcel.readInt();
        this.ga_name = parcel.readString();
        this.ga_code = parcel.readString();
        this.ga_parentcode = parcel.readString();
        this.ga_islower = parcel.readString();
        this.create_time = parcel.readString();
        this.create_creator = parcel.readString();
        this.update_time = parcel.readString();
        this.update_creator = parcel.readString();
        this.sortLetters = parcel.readString();
    }

    /**
     * Lets code build instances directly; the ints start at 0 and the strings at null.
     */
    public AddressParcelabelDataBean() {

    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.ga_sort);
        parcel.writeInt(this.ga_level);
        parcel.writeString(this.ga_name);
        parcel.writeString(this.ga_code);
        parcel.writeString(this.ga_parentcode);
        parcel.writeString(this.ga_islower);
        parcel.writeString(this.create_time);
        parcel.writeString(this.create_creator);
        parcel.writeString(this.update_time);
        parcel.writeString(this.update_creator);
        parcel.writeString(this.sortLetters);
    }

    /**
     * Android finds this public static field by name when it unparcels the class, so renaming or
     * removing it breaks reading.
     */
    public static final Creator<AddressParcelabelDataBean> CREATOR = new Creator<AddressParcelabelDataBean>() {
        @Override
        public AddressParcelabelDataBean createFromParcel(Parcel parcel) {
            return new AddressParcelabelDataBean(parcel);
        }

        @Override
        public AddressParcelabelDataBean[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new AddressParcelabelDataBean[i];
        }
    };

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
