/*
 * Serializable, Gson-mapped line of a seed demand, linked to its header by demandheaderid. It
 * gives season, year, crop, variety, seed class, village and village tract, planned acres,
 * demanded baskets and a numeric status. Several Java field names differ from their JSON keys, so
 * the annotations set the wire names.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DemandItemVO implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("demandheaderid")
    public String demandheaderid;

    @SerializedName(value = "season", alternate = "season_en")
    public String season;
    @SerializedName("seasonid")
    public String seasonid;

    @SerializedName("year")
    public String year;

    @SerializedName("mid")
    public long mid;

    @SerializedName("cropid")
    public String cropid;

    @SerializedName(value = "crop", alternate = "crop_en")
    public String crop;

    @SerializedName(value = "variety", alternate = "variety_en")
    public String variety;

    @SerializedName(value = "seed_class", alternate = "seed_class_mm")
    public String seedClass;

    /**
     * Planned acres arrive as a string, unlike demand_basket, which is parsed as a double.
     */
    @SerializedName("plan_acres")
    public String plan_acres;

    /**
     * Bound to the JSON key village, not villageId.
     */
    @SerializedName("village")
    public String villageId;

    @SerializedName("village_tract")
    public String villageTractId;

    @SerializedName("varietyid")
    public String varietyid;

    @SerializedName("demand_basket")
    public double demand_basket;

    /**
     * Bound to seed_class_id, whereas the header class uses seedclassid.
     */
    @SerializedName("seed_class_id")
    public String seedClassId;

    @SerializedName("status")
    public int status;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;



}
