package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.DemandItemVO;

import java.util.List;

/**
 * The server's answer to an uploaded or updated demand item: its id there.
 */
public class RSDemandItemResponse {

    @SerializedName("id")
    private String rsDemandItemId;

    public String getRsDemandItemId() {
        return rsDemandItemId;
    }

    /**
     * The demand items the server holds for a header.
     */
    public static class Load {

        @SerializedName("rs_demanditem")
        private List<DemandItemVO> rsDemanditem;

        public List<DemandItemVO> getRsDemanditem() {
            return rsDemanditem;
        }
    }
}
