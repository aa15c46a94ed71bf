/*
 * Gson fills the list from the response's "news" array of NewsVO items; it stays null when that
 * key is missing.
 */
package com.rentera.seed.network.responses.farmer;

import com.google.gson.annotations.SerializedName;
import com.rentera.seed.data.vos.farmer.NewsVO;

import java.util.List;

public class NewsResponse {

    @SerializedName("news")
    private List<NewsVO> news;

    public List<NewsVO> getNews() {
        return news;
    }
}
