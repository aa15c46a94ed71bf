/*
 * The import reply's "data" value as a string; null when Gson finds no such key.
 */
package com.rentera.seed.network.responses.grower;

import com.google.gson.annotations.SerializedName;

public class CSSaleImportResponse {

    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
