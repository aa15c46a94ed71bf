/*
 * Gson reads the "seed_producer" array into SeedProducerVO records; getSeedProducer returns the
 * list unchanged, or null when the key is absent.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.SeedProducerVO;

import java.util.List;

public class SeedProducerResponse {

    @SerializedName("seed_producer")
    private List<SeedProducerVO> seedProducer;

    public List<SeedProducerVO> getSeedProducer() {
        return seedProducer;
    }
}
