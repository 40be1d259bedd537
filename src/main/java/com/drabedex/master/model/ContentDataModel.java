/*
 * Holds one content item's strings, filled from JSON by Gson through the SerializedName keys, and
 * it can be written to and rebuilt from a Parcel. Fields keep whatever was parsed or unparcelled,
 * including null, and defaults are applied only when a value is read. The text getters turn null
 * or empty into an empty string, and the image-size getters turn it into a StringTable value.
 * getBackgroundColor returns the raw field.
 */
package com.drabedex.master.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import unnamed.StringTable;

public class ContentDataModel implements Parcelable {

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("desc")
    private String desc;

    @SerializedName("title")
    private String title;

    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("body")
    private String body;

    @SerializedName("imageWidth")
    private String imageWidth;

    @SerializedName("imageHeight")
    private String imageHeight;

    /**
     * Gives an instance whose fields all start null, for example when Gson deserializes, since
     * Gson uses a no-arg constructor when one exists.
     */
    public ContentDataModel() {

    }

    /**
     * No default is applied here, unlike the other getters, so the result may be null or empty.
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
     * Null or empty falls back to the same StringTable value that getImageWidth uses, so width and
     * height defaults match.
     */
    public String getImageHeight() {
        if (TextUtils.isEmpty(imageHeight)) {
            return StringTable.get("FQ==");
        }
        return imageHeight;
    }

    public String getImageUrl() {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        return imageUrl;
    }

    public String getImageWidth() {
        if (TextUtils.isEmpty(imageWidth)) {
            return StringTable.get("FQ==");
        }
        return imageWidth;
    }

    public String getDesc() {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        return desc;
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The raw fields are written, not getter results, so a null survives the round trip and
        // the getter defaults still apply after unparcelling.
        dest.writeString(imageUrl);
        dest.writeString(desc);
        dest.writeString(title);
        dest.writeString(backgroundColor);
        dest.writeString(body);
        dest.writeString(imageWidth);
        dest.writeString(imageHeight);
    }

    public static final Creator<ContentDataModel> CREATOR = new Creator<ContentDataModel>() {
        @Override
        public ContentDataModel createFromParcel(Parcel source) {
            return new ContentDataModel(source);
        }

        @Override
        public ContentDataModel[] newArray(int size) {
            return new ContentDataModel[size];
        }
    };

    /**
     * The reads must follow writeToParcel's order exactly. Parcel strings come back by position,
     * so swapping two lines here would, for instance, put the desc into title.
     */
    public ContentDataModel(Parcel in) {
        this.imageUrl = in.readString();
        this.desc = in.readString();
        this.title = in.readString();
        this.backgroundColor = in.readString();
        this.body = in.readString();
        this.imageWidth = in.readString();
        this.imageHeight = in.readString();
    }
}
