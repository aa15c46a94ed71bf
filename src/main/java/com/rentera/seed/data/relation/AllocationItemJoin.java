package com.rentera.seed.data.relation;

import androidx.room.Embedded;
import androidx.room.Ignore;

import com.rentera.seed.data.vos.grower.CropVO;
import com.rentera.seed.data.vos.grower.RSAllocationItemVO;
import com.rentera.seed.data.vos.grower.SeasonVO;
import com.rentera.seed.data.vos.grower.VarietyVO;

import java.util.List;

public class AllocationItemJoin {

    /**
     * The DAO fills these lists itself; each is empty, never null, when nothing matches.
     */
    @Ignore
    public List<SeasonVO> seasons;

    @Ignore
    public List<CropVO> crops;

    @Ignore
    public List<VarietyVO> varieties;

    /**
     * The seed class of the demand item the allocation answers (demanditemid), as stored locally.
     */
    @Ignore
    public List<String> seedClasses;

    @Embedded
    public RSAllocationItemVO allocationItem;
}
