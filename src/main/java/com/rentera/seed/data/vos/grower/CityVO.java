/*
 * Gson-mapped city row with a numeric id, description, name and timestamps. The name comes from
 * the city key or the cityen alternate.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class CityVO {

      /**
       * Numeric id; a missing key leaves it at 0.
       */
      @SerializedName("id")
      public long id;

      @SerializedName("description")
      public String description;

      @SerializedName(value = "city",alternate = "cityen")
      public String city;

      @SerializedName("createddate")
      public String createddate;

      @SerializedName("updateddate")
      public String updateddate;
}
