package com.rentera.seed.network.responses.farmer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One producer with certified seed of a crop and variety in stock, as the server reports it and
 * as the available_producer table stores it. The numbers are boxed because the table lets them be
 * NULL; id is the local row key.
 */
public class CSAvailableBasket implements Serializable {

    public int id;

    @SerializedName("actions")
    public String actions;

    @SerializedName("address")
    public String address;

    @SerializedName("affiliation")
    public String affiliation;

    @SerializedName("balance")
    public Long balance;

    @SerializedName("crop")
    public String crop;

    @SerializedName("cropid")
    public String cropid;

    @SerializedName("entrytotal")
    public Long entrytotal;

    @SerializedName("latitude")
    public Double latitude;

    @SerializedName("longitude")
    public Double longitude;

    @SerializedName("name")
    public String name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("photo")
    public String photo;

    @SerializedName("salebasket")
    public Long salebasket;

    @SerializedName("season")
    public String season;

    @SerializedName("seasonid")
    public String seasonid;

    @SerializedName("seed_producerid")
    public String seed_producerid;

    @SerializedName("variety")
    public String variety;

    @SerializedName("variety_en")
    public String variety_en;

    @SerializedName("varietyid")
    public String varietyid;
}
