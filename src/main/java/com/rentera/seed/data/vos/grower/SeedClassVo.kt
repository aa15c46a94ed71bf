package com.rentera.seed.data.vos.grower

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Fields without ColumnInfo, such as action, use their own names as column names. Rows are keyed
 * by the string id.
 */
@Entity(tableName = "seed_class")
data class SeedClassVo(
    @PrimaryKey()
    @ColumnInfo(name = "_id")
   @SerializedName("id")
    var id: String,
    @ColumnInfo(name = "seed_class")
    @SerializedName("seed_class")
    var seed: String,
    @ColumnInfo(name = "seed_class_mm")
    @SerializedName("seed_class_mm")
    var seedMM: String = "",

    @SerializedName("description")
    var description: String = "",
    @SerializedName("createddate")
    var createdDate: String = "",
    @SerializedName("updateddate")
    var updatedDate: String = "",
    @SerializedName("action")
    var action: String? = "",
    @SerializedName("status")
    var status: Int? = 1


) {

    /**
     * Leaves description and dates empty, action "" and status 1, so the DAO queries still list
     * the row.
     */
    constructor(
        id: String,
        seedClass: String,
        seedClassMM: String
    ) : this(
        id, seedClass, seedClassMM, "", "", "", "", 1
    )


}
