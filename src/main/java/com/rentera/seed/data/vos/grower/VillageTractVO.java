/*
 * Gson-mapped village tract with a numeric id, name, timestamps and parent township id. The name
 * is read from villagetract or vtname_en, not from a vtname key. The two-argument constructor sets
 * only id and name.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class VillageTractVO {

    @SerializedName("id")
    public long id;

    @SerializedName(value = "villagetract",alternate = "vtname_en")
    public String vtname;

    @SerializedName("createddate")
    public String createddate;

    @SerializedName("updateddate")
    public String updateddate;
    @SerializedName("townshipid")
    public long townshipid;
    public VillageTractVO() {}

    public VillageTractVO(long id, String vtname){
        this.id=id;
        this.vtname=vtname;
    }
}
