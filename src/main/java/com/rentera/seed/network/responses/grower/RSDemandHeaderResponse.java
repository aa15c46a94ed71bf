/*
 * Reads only the reply's "id" field, as a string, into rsDemandHeaderId; null when absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;

public class RSDemandHeaderResponse {

    @SerializedName("id")
    private String rsDemandHeaderId;

    public String getRsDemandHeaderId() {
        return rsDemandHeaderId;
    }
}
