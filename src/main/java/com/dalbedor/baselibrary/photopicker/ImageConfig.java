/*
 * Carries the picker's settings as a Parcelable so they can ride in an Intent extra: from the
 * caller to PhotoPickerActivity, and from there, with the crop fields filled in, to the crop
 * screen. Instances are rebuilt through the Parcel constructor, which CREATOR calls. That
 * constructor and writeToParcel handle every field in the same fixed order.
 */
package com.dalbedor.baselibrary.photopicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Picture settings handed to the picker and on to the crop screen. The screens that add pictures
 * set their limits here; the picker fills in the crop fields (image path, focus and output size)
 * before it starts ImageCropActivity.
 */
public class ImageConfig implements Parcelable {
    // Limits and formats set by the screens that add pictures.
    public int minWidth;
    public int minHeight;
    public int maxWidth;
    public int maxHeight;
    public int widthLimit;
    public int heightLimit;
    public int thumbWidth;
    public int thumbHeight;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public int compressWidth;
    public int compressHeight;
    public int compressMode;
    public int scaleType;
    public int mode;
    public int qulity;
    public int openCamera;
    public int selectMode;
    public int minSize;
    public int maxSize;
    public int maxFileSize;
    public int sizeLimit;
    public String[] mimeType;
    public String[] mimeTypes;
    public String[] allowFormats;

    // Crop settings read by ImageCropActivity. focusStyle 1 is a rectangle, any other value a circle.
    public String imagePath;
    /**
     * choose() in PhotoPickerActivity sets this to 2 for crop mode 2 and to 1 in every other case.
     */
    public int focusStyle;
    public int focusWidth;
    public int focusHeight;
    /**
     * Stays 0 with outputWidth when the intent gave no output size.
     */
    public int outputWidth;
    public int outputHeight;

    /**
     * Leaves every int at 0 and imagePath and the arrays null; choose() falls back to this when
     * the intent carries no config.
     */
    public ImageConfig() {
    }

    /**
     * A Parcel holds no field names, only values in sequence, so this must read exactly the order
     * writeToParcel writes. One field out of place shifts every later value.
     */
    protected ImageConfig(Parcel in) {
        minWidth = in.readInt();
        minHeight = in.readInt();
        maxWidth = in.readInt();
        maxHeight = in.readInt();
        widthLimit = in.readInt();
        heightLimit = in.readInt();
        thumbWidth = in.readInt();
        thumbHeight = in.readInt();
        thumbnailWidth = in.readInt();
        thumbnailHeight = in.readInt();
        compressWidth = in.readInt();
        compressHeight = in.readInt();
        compressMode = in.readInt();
        scaleType = in.readInt();
        mode = in.readInt();
        qulity = in.readInt();
        openCamera = in.readInt();
        selectMode = in.readInt();
        minSize = in.readInt();
        maxSize = in.readInt();
        maxFileSize = in.readInt();
        sizeLimit = in.readInt();
        // A null array written by writeStringArray comes back as null here, not as an empty array.
        mimeType = in.createStringArray();
        mimeTypes = in.createStringArray();
        allowFormats = in.createStringArray();
        imagePath = in.readString();
        focusStyle = in.readInt();
        focusWidth = in.readInt();
        focusHeight = in.readInt();
        outputWidth = in.readInt();
        outputHeight = in.readInt();
    }

    /**
     * Mirrors the constructor's order. A new field has to go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minWidth);
        dest.writeInt(minHeight);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
        dest.writeInt(widthLimit);
        dest.writeInt(heightLimit);
        dest.writeInt(thumbWidth);
        dest.writeInt(thumbHeight);
        dest.writeInt(thumbnailWidth);
        dest.writeInt(thumbnailHeight);
        dest.writeInt(compressWidth);
        dest.writeInt(compressHeight);
        dest.writeInt(compressMode);
        dest.writeInt(scaleType);
        dest.writeInt(mode);
        dest.writeInt(qulity);
        dest.writeInt(openCamera);
        dest.writeInt(selectMode);
        dest.writeInt(minSize);
        dest.writeInt(maxSize);
        dest.writeInt(maxFileSize);
        dest.writeInt(sizeLimit);
        dest.writeStringArray(mimeType);
        dest.writeStringArray(mimeTypes);
        dest.writeStringArray(allowFormats);
        dest.writeString(imagePath);
        dest.writeInt(focusStyle);
        dest.writeInt(focusWidth);
        dest.writeInt(focusHeight);
        dest.writeInt(outputWidth);
        dest.writeInt(outputHeight);
    }

    /**
     * 0: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this public static field named CREATOR; getParcelableExtra finds it by that
     * name to rebuild the object.
     */
    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
