/*
 * Gson parses the "variety" array into VarietyVO entries; getVariety returns that list unchanged,
 * or null if the key is absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.VarietyVO;

import java.util.List;

public class VarietyResponse {

    @SerializedName("variety")
    private List<VarietyVO> variety;

    public List<VarietyVO> getVariety() {
        return variety;
    }
}
