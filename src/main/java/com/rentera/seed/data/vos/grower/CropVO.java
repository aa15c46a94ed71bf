/*
 * Gson-mapped crop with id, name, description, photo and timestamps; the name accepts crop or
 * crop_en. The two-argument constructor builds an id-and-name entry and leaves the other fields
 * null.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class CropVO{

    @SerializedName("id")
    public String id;

    @SerializedName(value = "crop",alternate = "crop_en")
    public String crop;

    @SerializedName("description")
    public String description;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("photo")
    public String photo;

    /**
     * No-arg constructor that Gson uses to create instances.
     */
    public CropVO(){}
    public CropVO(String id, String crop){
        this.id=id;
        this.crop=crop;
    }
}
