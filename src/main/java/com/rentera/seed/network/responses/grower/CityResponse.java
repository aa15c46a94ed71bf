/*
 * The "city" array, parsed by Gson into CityVO entries and returned unchanged; null if the reply
 * lacks it.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.CityVO;

import java.util.List;

public class CityResponse {

    @SerializedName("city")
    private List<CityVO> city;

    public List<CityVO> getCity() {
        return city;
    }
}
