/*
 * Holds one news item as parsed by Gson, each field filled from the JSON key named in its
 * annotation; every value, dates and status included, stays the string the server sent.
 */
package com.rentera.seed.data.vos.farmer;

import com.google.gson.annotations.SerializedName;

public class NewsVO {

    @SerializedName("id")
    public String id;

    @SerializedName("actions")
    public String actions;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("description")
    public String description;

    /**
     * Path of the picture on the server, relative to its address.
     */
    @SerializedName("image")
    public String image;

    @SerializedName("status")
    public String status;

    @SerializedName("title")
    public String title;

    @SerializedName("updateddate")
    public String updateddate;
}
