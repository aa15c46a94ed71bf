/*
 * Gson-mapped header of a seed demand for one season, seed class, year and producer. It carries
 * numeric statuses, a basket total, a crop item list and a varieties string. Season and seed class
 * names come from their plain keys or their alternates.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DemandHeaderVO {

    @SerializedName(value = "season", alternate = "season_en")
    public String season;

    @SerializedName("id")
    public String id;

    @SerializedName("seasonid")
    public String seasonid;

    /**
     * The JSON key is seedclassid, while the Java field is seed_class_id.
     */
    @SerializedName("seedclassid")
    public String seed_class_id;

    @SerializedName(value = "seed_class", alternate = "seed_class_mm")
    public String seed_class;

    @SerializedName("year")
    public String year;

    @SerializedName("seed_producerid")
    public String seed_producerid;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("status")
    public int status;
    @SerializedName("items_status")
    public int items_status;
    @SerializedName("totalbasket")
    public double totalbasket;

    /**
     * Starts as an empty list, so it stays non-null when no items key arrives; an explicit JSON
     * null still sets it to null.
     */
    @SerializedName("items")
    public List<CropItem> cropList = new ArrayList<CropItem>();

    @SerializedName("varieties")
    public String varieties;


}
