/*
 * Unlike SeasonResponse, "season" here is a single object, parsed into one SeasonVO; null when
 * missing.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.SeasonVO;

public class CurrentSeasonResponse {

    @SerializedName("season")
    private SeasonVO season;

    public SeasonVO getSeason() {
        return season;
    }
}
