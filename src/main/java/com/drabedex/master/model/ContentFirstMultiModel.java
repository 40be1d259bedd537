/*
 * Gson model of one titled group of content items, filled from the JSON keys title and dataList;
 * either stays null when its key is absent.
 */
package com.drabedex.master.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentFirstMultiModel {

    @SerializedName("title")
    private String title;

    @SerializedName("dataList")
    private List<ContentDataModel> dataList;

    public String getTitle() {
        return title;
    }

    public List<ContentDataModel> getDataList() {
        return dataList;
    }
}
