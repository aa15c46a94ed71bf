/*
 * Gson reads the "availableproducer" array into CSAvailableBasket objects; the getter returns that
 * list as is, null when the key is absent.
 */
package com.rentera.seed.network.responses.farmer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CSAvailableBasketResponse {

    @SerializedName("availableproducer")
    private List<CSAvailableBasket> csAvailableBasket;

    public List<CSAvailableBasket> getCSAvailableBasket() {
        return csAvailableBasket;
    }
}
