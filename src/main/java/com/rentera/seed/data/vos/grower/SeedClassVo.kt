/*
 * Describes one seedClass row that Gson can also fill from JSON, where the SerializedName keys
 * differ from the property names. The DAO queries drop rows whose action is 'Delete', and they
 * sort by seed.
 */
package com.rentera.seed.data.vos.grower

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Each field's own name is its column name. Rows are keyed by the string id.
 */
@Entity(tableName = "seedClass")
data class SeedClassVo(
    @PrimaryKey()
   @SerializedName("id")
    var id: String,
    @SerializedName("seed_class")
    var seed: String,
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
     * Builds a row from the id and both labels only. It sets description, both dates and action to
     * empty strings and status to 1, matching the defaults.
     */
    constructor(
        id: String,
        seedClass: String,
        seedClassMM: String
    ) : this(
        id, seedClass, seedClassMM, "", "", "", "", 1
    )


}
