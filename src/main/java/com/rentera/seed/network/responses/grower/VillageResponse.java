/*
 * Gson maps the reply's "village" array into VillageVO entries held in villages; the getter
 * returns null when the key is absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.VillageVO;

import java.util.List;

public class VillageResponse {

    @SerializedName("village")
    private List<VillageVO> villages;

    public List<VillageVO> getVillages() {
        return villages;
    }
}
