/*
 * Gson-mapped crop variety with id, name, description, timestamps and the owning crop id; the name
 * accepts variety or variety_en. The two-argument constructor sets only id and name.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class VarietyVO {

    /**
     * The blank line between the annotation and the field does not change the binding.
     */
    @SerializedName("id")

    public String  id;

    @SerializedName(value = "variety",alternate = "variety_en")
    public String variety;

    @SerializedName("description")
    public String description;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;

    @SerializedName("cropid")
    public String cropid;
    public VarietyVO(){}
    public VarietyVO(String id, String variety){
        this.id=id;
        this.variety=variety;
    }
}
