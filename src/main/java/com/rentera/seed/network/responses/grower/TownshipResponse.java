/*
 * The reply's "township" array, parsed by Gson into TownshipVO entries and returned as is; null
 * when missing.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.TownshipVO;

import java.util.List;

public class TownshipResponse {

    @SerializedName("township")
    private List<TownshipVO> township;

    public List<TownshipVO> getTownship() {
        return township;
    }
}
