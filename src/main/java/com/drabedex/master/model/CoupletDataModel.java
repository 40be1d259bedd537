/*
 * Holds the strings of a three-title item (left, middle and right) plus body, background colour
 * and image size. Gson fills it from JSON keys, and it travels as a Parcelable. Stored fields may
 * stay null or empty. Title and body getters return an empty string in that case, and image-size
 * getters return a StringTable default. The backgroundColor getter is the one accessor that passes
 * its field through untouched.
 */
package com.drabedex.master.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import unnamed.StringTable;

public class CoupletDataModel implements Parcelable {

    @SerializedName("rightTitle")
    private String rightTitle;

    @SerializedName("leftTitle")
    private String leftTitle;

    @SerializedName("midTitle")
    private String midTitle;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("body")
    private String body;

    @SerializedName("imageWidth")
    private String imageWidth;

    @SerializedName("imageHeight")
    private String imageHeight;

    /**
     * Leaves every field null; Gson can use this constructor before setting fields by reflection.
     */
    public CoupletDataModel() {

    }

    /**
     * Returns the raw field with no fallback, so callers may receive null or empty.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        if (TextUtils.isEmpty(body)) {
            return "";
        }
        return body;
    }

    /**
     * Null or empty height is replaced by the same StringTable value that getImageWidth uses for a
     * missing width.
     */
    public String getImageHeight() {
        if (TextUtils.isEmpty(imageHeight)) {
            return StringTable.get("FQ==");
        }
        return imageHeight;
    }

    public String getImageWidth() {
        if (TextUtils.isEmpty(imageWidth)) {
            return StringTable.get("FQ==");
        }
        return imageWidth;
    }

    public String getLeftTitle() {
        if (TextUtils.isEmpty(leftTitle)) {
            return "";
        }
        return leftTitle;
    }

    public String getMidTitle() {
        if (TextUtils.isEmpty(midTitle)) {
            return "";
        }
        return midTitle;
    }

    public String getRightTitle() {
        if (TextUtils.isEmpty(rightTitle)) {
            return "";
        }
        return rightTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order here, starting with rightTitle, must mirror the Parcel constructor, because
        // Parcel strings are read back by position. Raw fields are written, so nulls are preserved
        // and defaults come only from the getters.
        dest.writeString(rightTitle);
        dest.writeString(leftTitle);
        dest.writeString(midTitle);
        dest.writeString(backgroundColor);
        dest.writeString(body);
        dest.writeString(imageWidth);
        dest.writeString(imageHeight);
    }

    public static final Creator<CoupletDataModel> CREATOR = new Creator<CoupletDataModel>() {
        @Override
        public CoupletDataModel createFromParcel(Parcel source) {
            return new CoupletDataModel(source);
        }

        @Override
        public CoupletDataModel[] newArray(int size) {
            return new CoupletDataModel[size];
        }
    };

    /**
     * These reads match writeToParcel line for line. Reordering either side shifts every later
     * value, for example moving leftTitle into rightTitle.
     */
    public CoupletDataModel(Parcel in) {
        this.rightTitle = in.readString();
        this.leftTitle = in.readString();
        this.midTitle = in.readString();
        this.backgroundColor = in.readString();
        this.body = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();
    }
}
