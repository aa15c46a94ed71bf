/*
 * Gson-mapped allocation line tied to a header through allocationheaderid and to a demand line
 * through demanditemid. It gives the farm, producer, season, crop, variety, year, user and an
 * integer quantity.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class RSAllocationItemVO {

    @SerializedName("id")
    public String id;

    @SerializedName("allocationheaderid")
    public String allocationheaderid;

    @SerializedName("seedfarmid")
    public String seedfarmid;

    @SerializedName("seed_producerid")
    public String seed_producerid;

    @SerializedName("seasonid")
    public String seasonid;

    @SerializedName("cropid")
    public String cropid;

    @SerializedName("varietyid")
    public String varietyid;

    /**
     * Parsed as a long, like the header's totalqty.
     */
    @SerializedName("allocation_qty")
    public long allocation_qty;

    @SerializedName("year")
    public String year;

    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("userid")
    public String userid;

    @SerializedName("demanditemid")
    public String demanditemid;

}
