/*
 * The "seed_class" array parsed by Gson into SeedClassVo entries; getSeedClassList returns that
 * list, or null when the reply omits it.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.SeedClassVo;

import java.util.List;

public class SeedClassResponse {

    @SerializedName("seed_class")
    private List<SeedClassVo> seedClassList;

    public List<SeedClassVo> getSeedClassList() {
        return seedClassList;
    }
}
