/*
 * Gson parses the "cs_sale" array into CSSaleVO records; getCSSale returns that list unchanged, or
 * null when the key is absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.CSSaleVO;

import java.util.List;

public class CSSaleResponse {

    @SerializedName("cs_sale")
    private List<CSSaleVO> csSale;

    public List<CSSaleVO> getCSSale() {
        return csSale;
    }
}
