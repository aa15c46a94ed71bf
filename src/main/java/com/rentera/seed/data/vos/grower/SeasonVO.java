/*
 * Gson-mapped season with id, name, description and timestamps, plus a from-to range held both as
 * longs and as the Fromasit and Toasit strings. The name accepts season or season_en; the
 * two-argument constructor fills only id and name.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class SeasonVO {

    @SerializedName(value = "season", alternate = "season_en")
    public String season;

    @SerializedName("id")
    public String id;

    @SerializedName("description")
    public String description;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("from")
    public long from;

    /**
     * Gson matches keys case-sensitively, so Fromasit and Toasit must be spelled exactly this way.
     */
    @SerializedName("Fromasit")
    public String Fromasit;

    @SerializedName("Toasit")
    public String Toasit;

    @SerializedName("to")
    public long to;
    public SeasonVO(){}
    public SeasonVO(String id, String season){
        this.id=id;
        this.season=season;
    }

}
