/*
 * Gson-mapped, serializable record of one entry with its basket total, producer, year, season,
 * crop and variety. Crop, variety and season names come from either the plain JSON key or the _en
 * alternate; ids and dates stay as strings.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CSEntryVO implements Serializable
{
    @SerializedName("id")
     public String id;
    @SerializedName("entryno")
     public String entryno;
    @SerializedName("entrydate")
     public String entrydate;
    /**
     * Parsed as a double, so fractional basket counts are kept.
     */
    @SerializedName("totalbasket")
     public double totalbasket;
    @SerializedName("createddate")
     public String createddate;
    @SerializedName("updateddate")
     public String updateddate;
    @SerializedName("seed_producerid")
     public String seed_producerid;
    @SerializedName("year")
     public String year;

    @SerializedName("seasonid")
     public String seasonid;

    @SerializedName("cropid")
     public String cropid;

    @SerializedName("varietyid")
     public String varietyid;

    /**
     * Gson accepts either key; if both are present, the last one read wins.
     */
    @SerializedName(value = "crop",alternate = "crop_en")
     public String crop;

    @SerializedName(value = "variety", alternate = "variety_en")
     public String variety;

    @SerializedName(value = "season", alternate = "season_en")
     public String season;

}
