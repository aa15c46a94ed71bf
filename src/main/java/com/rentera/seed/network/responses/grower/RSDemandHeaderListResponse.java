/*
 * Gson parses the "rs_demandheader" array into DemandHeaderVO records, returned unchanged by the
 * getter; null if the reply has no such array.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.DemandHeaderVO;

import java.util.List;

public class RSDemandHeaderListResponse {

    @SerializedName("rs_demandheader")
    private List<DemandHeaderVO> rsDemandheader;

    public List<DemandHeaderVO> getRsDemandheader() {
        return rsDemandheader;
    }
}
