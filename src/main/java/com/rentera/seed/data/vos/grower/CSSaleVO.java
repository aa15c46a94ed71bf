/*
 * Gson-mapped, serializable sale record holding the sale number and date, basket count, amount,
 * producer, year, season, crop and variety, plus customer name, phone and address. As in the entry
 * record, display names take either the plain key or the _en alternate.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CSSaleVO implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("saleno")
    public String saleno;
    @SerializedName("saledate")
    public String saledate;
    /**
     * A double, unlike amount, so fractional baskets survive parsing.
     */
    @SerializedName("salebasket")
    public double salebasket;
    /**
     * Declared long, so a JSON amount with a fractional part fails to parse.
     */
    @SerializedName("amount")
    public long amount;
    @SerializedName("createddate")
    public String createddate;
    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("seed_producerid")
    public String seed_producerid;
    @SerializedName("year")
    public String year;

    @SerializedName("seasonid")
    public String seasonid;

    @SerializedName("cropid")
    public String cropid;

    @SerializedName("varietyid")
    public String varietyid;

    @SerializedName(value = "crop",alternate = "crop_en")
    public String crop;

    @SerializedName(value = "variety", alternate = "variety_en")
    public String variety;

    @SerializedName(value = "season", alternate = "season_en")
    public String season;

    @SerializedName("customername")
    public String customername;
    @SerializedName("customerphone")
    public String customerphone;
    @SerializedName("customeraddress")
    public String customeraddress;

}
