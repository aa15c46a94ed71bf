/*
 * Serializable, Gson-mapped allocation header for one season, year and producer, with an
 * allocation date, total quantity, status and remark.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RSAllocationHeaderVO implements Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName(value = "season", alternate = "season_en")
    public String season;

    @SerializedName("year")
    public String year;

    @SerializedName("allocationdate")
    public String allocationdate;

    @SerializedName("seasonid")
    public String seasonid;

    @SerializedName("seed_producerid")
    public String seed_producerid;

    @SerializedName("totalqty")
    public long totalqty;

    /**
     * Status is a string here, while demand records use an int.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("remark")
    public String remark;


}
