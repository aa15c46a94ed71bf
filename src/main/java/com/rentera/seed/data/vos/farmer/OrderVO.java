/*
 * Serializable order choice naming a crop and, optionally, a variety; a null variety id marks a
 * crop-only order.
 */
package com.rentera.seed.data.vos.farmer;

import java.io.Serializable;

public class OrderVO implements Serializable {
    public String cropId, varietyId;

    public OrderVO(String cropId) {
        this.cropId = cropId;
        this.varietyId = null;
    }

    public OrderVO(String cropId, String varietyId) {
        this.cropId = cropId;
        this.varietyId = varietyId;
    }

    /**
     * True after the one-argument constructor, or whenever varietyId is null.
     */
    public boolean isCropOnly() {
        return varietyId == null;
    }
}
