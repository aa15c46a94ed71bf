/*
 * Gson-mapped seed producer profile. It holds identity, registration card number, requirement,
 * proposed location and plan, affiliation and contact details, and location ids from city down to
 * village with city and township names. It also holds coordinates, potential acres and investment
 * with their display names, a photo, the linked user id and timestamps. Each JSON key matches its
 * field name exactly, with no alternates.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class SeedProducerVO {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("name")
    public String name;

    @SerializedName("register_cardno")
    public String register_cardno;

    @SerializedName("requirement")
    public String requirement;

    @SerializedName("proposed_location")
    public String proposed_location;

    @SerializedName("proposed_plan")
    public String proposed_plan;

    @SerializedName("affiliation")
    public String affiliation;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("producerno")
    public String producerno;

    @SerializedName("cityid")
    public String cityid;

    /**
     * cityName and townshipName are camel case while the other keys are lower case, and Gson
     * matches them case-sensitively.
     */
    @SerializedName("cityName")
    public String cityName;

    @SerializedName("townshipid")
    public String townshipid;

    @SerializedName("townshipName")
    public String townshipName;

    @SerializedName("villagetractid")
    public String villagetractid;

    @SerializedName("villageid")
    public String villageid;

    @SerializedName("address")
    public String address;

    @SerializedName("contactperson")
    public String contactperson;

    /**
     * Coordinates are doubles here, whereas village records keep latitude and longitude as
     * strings.
     */
    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    @SerializedName("potential_acres")
    public double potential_acres;

    @SerializedName("potential_acres_name")
    public String potential_acres_name;

    /**
     * Investment is a long with separate investment_name text, just as potential_acres pairs with
     * potential_acres_name.
     */
    @SerializedName("investment")
    public long investment;

    @SerializedName("investment_name")
    public String investment_name;

    @SerializedName("photo")
    public String photo;

    @SerializedName("userid")
    public String userid;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;


}
