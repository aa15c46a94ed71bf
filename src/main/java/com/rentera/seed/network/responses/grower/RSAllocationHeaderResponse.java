/*
 * Gson reads the "rs_allocationheader" array into RSAllocationHeaderVO records; the getter returns
 * that list unchanged, or null when the reply carries no such key.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.RSAllocationHeaderVO;

import java.util.List;

public class RSAllocationHeaderResponse {

    @SerializedName("rs_allocationheader")
    private List<RSAllocationHeaderVO> rsAllocationheader;

    public List<RSAllocationHeaderVO> getRsAllocationheader() {
        return rsAllocationheader;
    }
}
