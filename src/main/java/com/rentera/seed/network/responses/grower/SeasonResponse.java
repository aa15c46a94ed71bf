/*
 * Gson fills this from the "season" array of SeasonVO entries; CurrentSeasonResponse reads the
 * same key as one object instead.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.SeasonVO;

import java.util.List;

public class SeasonResponse {

    @SerializedName("season")
    private List<SeasonVO> season;

    public List<SeasonVO> getSeason() {
        return season;
    }
}
