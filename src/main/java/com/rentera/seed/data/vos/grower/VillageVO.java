/*
 * Gson-mapped village row with numeric ids for the village, its tract, township and city, names
 * for the village, tract, township and state or region, two Pcode strings and coordinates as text.
 * The name accepts village or Village_mm; the remaining keys must match their mixed-case spellings
 * exactly.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class VillageVO {

     @SerializedName("id")
     public long id;

     @SerializedName(value = "village", alternate = "Village_mm")
     public String village;

     @SerializedName("Village_Tract")
     public String villagetract;

     @SerializedName("villagetractid")
     public long villagetractid;

     @SerializedName("Township")
     public String township;

     @SerializedName("townshipid")
     public long townshipid;

     @SerializedName("cityid")
     public long cityid;

     @SerializedName("TS_Pcode")
     public String TS_Pcode;

     @SerializedName("SR_Pcode")
     public String SR_Pcode;

     @SerializedName("State_Region")
     public String State_Region;

     /**
      * Latitude and Longitude are kept as strings, so any numeric use needs a parse first.
      */
     @SerializedName("Latitude")
     public String latitude;

     @SerializedName("Longitude")
     public String longitude;

     public VillageVO() {}

     /**
      * Sets only id and name; the tract, township and city ids stay 0.
      */
     public VillageVO(long id, String village){
          this.id=id;
          this.village=village;
     }
}
