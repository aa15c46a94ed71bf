/*
 * Maps the inflated profile layout's views into the binding fields and copies text from the
 * current SeedProducerVO into twelve text views. The constructor gathers 17 views, clears their
 * binding tags and calls invalidateAll, which marks everything dirty and asks for a rebind.
 * setProducerVO stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * reads and clears mDirtyFlags under the lock, then writes each producer field to its view.
 * mDirtyFlags is the state shared between the setters and the binding pass, so each access to it
 * is synchronized.
 */
package com.rentera.seed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rentera.seed.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.collapse_bar, 14);
        sViewsWithIds.put(R.id.iv_profile, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 and mboundView2 have no public field and show the producer's name and email.
     */
    @NonNull
    private final com.rentera.seed.components.mmfont.views.MMTextView mboundView1;
    @NonNull
    private final com.rentera.seed.components.mmfont.views.MMTextView mboundView2;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each view index from 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 12 go to MMTextView40 through MMTextView49 in order, and slot 3 goes to
        // tvRegisterCardno; reordering these casts would put text in the wrong views.
        super(bindingComponent, root, 0
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[4]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[5]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[6]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[7]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[8]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[9]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[10]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[11]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (com.rentera.seed.components.CircularImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.rentera.seed.components.mmfont.views.MMTextView) bindings[3]
            );
        // The tags used to find views during mapping are cleared once the views are held in
        // fields.
        this.MMTextView40.setTag(null);
        this.MMTextView41.setTag(null);
        this.MMTextView42.setTag(null);
        this.MMTextView44.setTag(null);
        this.MMTextView45.setTag(null);
        this.MMTextView46.setTag(null);
        this.MMTextView47.setTag(null);
        this.MMTextView48.setTag(null);
        this.MMTextView49.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.rentera.seed.components.mmfont.views.MMTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.rentera.seed.components.mmfont.views.MMTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvRegisterCardno.setTag(null);
        // setRootTag attaches this binding to the root view so DataBindingUtil can find it from
        // that view.
        setRootTag(root);
        // Forces a first pass so the views are filled before any producer is set; with a null
        // producer all twelve get null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial -1 with only the 0x2 bit,
                // which executeBindings treats like a producer change because it tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of producerVO
        if (1 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id 1.
            setProducerVO((com.rentera.seed.data.vos.grower.SeedProducerVO) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setProducerVO(@Nullable com.rentera.seed.data.vos.grower.SeedProducerVO ProducerVO) {
        this.mProducerVO = ProducerVO;
        synchronized(this) {
            // Bit 0x1 marks the producer as changed; OR-ing keeps a pending full refresh (0x2)
            // from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String producerVoEmail = null;
        java.lang.String producerVoCityName = null;
        java.lang.String producerVoAddress = null;
        java.lang.String producerVoContactperson = null;
        java.lang.String producerVoInvestmentName = null;
        java.lang.String producerVoTownshipName = null;
        java.lang.String producerVoAffiliation = null;
        java.lang.String producerVoRegisterCardno = null;
        java.lang.String producerVoPotentialAcresName = null;
        java.lang.String producerVoPhone = null;
        java.lang.String producerVoName = null;
        java.lang.String producerVoProducerno = null;
        // Reading mProducerVO once into a local keeps all twelve values from the same object even
        // if it is replaced during the pass.
        com.rentera.seed.data.vos.grower.SeedProducerVO producerVO = mProducerVO;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null producer every local stays null, so the views below are set to null
                // text rather than skipped.
                if (producerVO != null) {
                    // read producerVO.email
                    producerVoEmail = producerVO.email;
                    // read producerVO.cityName
                    producerVoCityName = producerVO.cityName;
                    // read producerVO.address
                    producerVoAddress = producerVO.address;
                    // read producerVO.contactperson
                    producerVoContactperson = producerVO.contactperson;
                    // read producerVO.investment_name
                    producerVoInvestmentName = producerVO.investment_name;
                    // read producerVO.townshipName
                    producerVoTownshipName = producerVO.townshipName;
                    // read producerVO.affiliation
                    producerVoAffiliation = producerVO.affiliation;
                    // read producerVO.register_cardno
                    producerVoRegisterCardno = producerVO.register_cardno;
                    // read producerVO.potential_acres_name
                    producerVoPotentialAcresName = producerVO.potential_acres_name;
                    // read producerVO.phone
                    producerVoPhone = producerVO.phone;
                    // read producerVO.name
                    producerVoName = producerVO.name;
                    // read producerVO.producerno
                    producerVoProducerno = producerVO.producerno;
                }
        }
        // Example: after only setProducerVO, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so all twelve
        // views are rewritten; there is no per-field check.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView40, producerVoProducerno);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView41, producerVoAffiliation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView42, producerVoContactperson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView44, producerVoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView45, producerVoCityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView46, producerVoTownshipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView47, producerVoAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView48, producerVoPotentialAcresName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MMTextView49, producerVoInvestmentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, producerVoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, producerVoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegisterCardno, producerVoRegisterCardno);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): producerVO
        flag 1 (0x2L): null
    flag mapping end*/
}
