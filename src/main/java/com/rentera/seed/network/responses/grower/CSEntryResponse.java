/*
 * Holds the "cs_entry" array Gson parses into CSEntryVO records; the getter hands back that same
 * list, null without the key.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.grower.CSEntryVO;

import java.util.List;

public class CSEntryResponse {

    @SerializedName("cs_entry")
    private List<CSEntryVO> csEntry;

    public List<CSEntryVO> getCSEntry() {
        return csEntry;
    }
}
