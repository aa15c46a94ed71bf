/*
 * The "villagetract" array, parsed by Gson into VillageTractVO entries stored in villageTracts;
 * getVillageTracts returns it, or null when absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.VillageTractVO;

import java.util.List;

public class VillageTractResponse {

    @SerializedName("villagetract")
    private List<VillageTractVO> villageTracts;

    public List<VillageTractVO> getVillageTracts() {
        return villageTracts;
    }
}
