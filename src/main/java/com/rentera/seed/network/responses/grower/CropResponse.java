/*
 * Gson turns the reply's "crop" array into CropVO entries; getCrop returns that list, null when
 * the key is absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.CropVO;

import java.util.List;

public class CropResponse {

    @SerializedName("crop")
    private List<CropVO> crop;

    public List<CropVO> getCrop() {
        return crop;
    }
}
