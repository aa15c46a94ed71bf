/*
 * Gson-mapped township with a numeric id, name, description, timestamps and its parent city id as
 * a long; the name takes township or townshipen.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class TownshipVO {

    @SerializedName("id")
    public long id;

    @SerializedName(value = "township",alternate = "townshipen")
    public String township;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("description")
    public String description;

    @SerializedName("updateddate")
    public String updateddate;
    /**
     * A missing cityid key leaves this at 0.
     */
    @SerializedName("cityid")
    public long cityid;
}
