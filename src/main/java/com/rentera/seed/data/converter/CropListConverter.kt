/*
 * Converts a list of CropItem to and from one JSON string so Room can store it in a single column.
 * Each call builds its own Gson and TypeToken.
 */
package com.rentera.seed.data.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rentera.seed.data.vos.grower.CropItem

class CropListConverter {

    @TypeConverter
    fun fromCropList(value: List<CropItem>): String {
        val gson = Gson()
        val type = object : TypeToken<List<CropItem>>() {}.type
        return gson.toJson(value, type)
    }

    @TypeConverter
    fun toCropList(value: String): List<CropItem> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the List<CropItem> element type, so Gson builds
        // CropItem objects rather than generic maps.
        val type = object : TypeToken<List<CropItem>>() {}.type

        return gson.fromJson(value, type)
    }
}
