/*
 * The "rs_allocationitem" array parsed by Gson into RSAllocationItemVO records;
 * getRsAllocationitem returns it as parsed, or null when the key is missing.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;

import java.util.List;

public class RSAllocationItemResponse {

    @SerializedName("rs_allocationitem")
    private List<RSAllocationItemVO> rsAllocationitem;

    public List<RSAllocationItemVO> getRsAllocationitem() {
        return rsAllocationitem;
    }
}
