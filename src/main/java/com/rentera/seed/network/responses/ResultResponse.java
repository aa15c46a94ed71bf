package com.rentera.seed.network.responses;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a call that only reports how it went: "success" or "fail".
 */
public class ResultResponse {

    @SerializedName("res")
    private String res;

    public String getRes() {
        return res;
    }
}
