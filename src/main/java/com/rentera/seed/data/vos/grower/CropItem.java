/*
 * Minimal crop entry used in a demand header's items list: an id plus a name taken from crop or
 * crop_en.
 */
package com.rentera.seed.data.vos.grower;

import com.google.gson.annotations.SerializedName;

public class CropItem {
    @SerializedName(value = "crop", alternate = "crop_en")
    public String crop;

    @SerializedName("cropid")
    public String cropid;
}
