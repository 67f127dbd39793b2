/*
 * Rating-screen data for one order, cached through ICCachable. It holds the ICRateOrder, the issue
 * options and sections, the resolution options, tipping flags, tip-reduction reasons and a list of
 * API modules. The two tip modules have no fields of their own. Their getters search mModules by a
 * type string and fall back to EMPTY constants, and their setters swap in a module whose type
 * matches an existing entry. @JsonIgnore keeps those accessors out of Jackson mapping, so only
 * mModules carries the modules in JSON. The cache source and update time are plain stored values.
 */
package com.instacart.client.api.receipt.rate;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.instacart.client.api.ICApiModule;
import com.instacart.client.api.ICApiModuleUtilKt;
import com.instacart.client.api.checkout.v2.tip.ICTipV2ApiModule;
import com.instacart.client.api.rate.ICRatingTipModule;
import com.instacart.client.core.cache.ICCacheSource;
import com.instacart.client.persistence.ICCachable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ICRatingDetails implements Serializable, ICCachable {
    /**
     * Stays 0 until setCacheUpdatedAt is called.
     */
    private long mCacheUpdatedAt;
    private boolean mDisplayTipping;
    private boolean mIsEditable;
    private boolean mIsTippingEnabled;
    private boolean mIsTippingVisible;
    private ICTipReductionReasonModalData mLoweredTipReason;
    private List<ICApiModule> mModules;
    private ICOrderIssueOption mNoProblemOption;
    private ICRateOrder mOrder;
    private List<ICOrderIssueOption> mOrderIssueOptions;
    private List<ICOrderIssuesSection> mOrderIssuesSections;
    private List<ICResolutionOption> mResolutionOptions;
    private ICCacheSource mSource;
    private ICTipReductionReasonModalData mZeroTipReason;

    /**
     * Builds a new list in the same order, putting the given module in place of every entry with
     * an equal type. If no entry matches, the module is not added, so calling a tip-module setter
     * before setModules changes nothing. For example, [A, R1] with R1 of type
     * "checkout_rating_tip" and a new R2 of that type becomes [A, R2]. Because a new list is
     * assigned, lists returned earlier by getModules keep the old entries.
     */
    private void replaceModule(ICApiModule module) {
        List<ICApiModule> newList = new ArrayList<>();

        for (ICApiModule m : mModules) {
            if (!m.getType().equals(module.getType())) {
                newList.add(m);
            } else {
                newList.add(module);
            }
        }

        mModules = newList;
    }

    public ICRatingDetails() {
        mOrder = new ICRateOrder();
        mOrderIssueOptions = new ArrayList<>();
        mResolutionOptions = new ArrayList<>();
        mModules = new ArrayList<>();
        // The EMPTY constants give non-null defaults for the source, the no-problem option and
        // both tip reasons.
        mSource = ICCacheSource.EMPTY;
        mNoProblemOption = ICOrderIssueOption.EMPTY;
        mZeroTipReason = ICTipReductionReasonModalData.EMPTY;
        mLoweredTipReason = ICTipReductionReasonModalData.EMPTY;
        mOrderIssuesSections = new ArrayList<>();
    }

    public boolean displayTipping() {
        return mDisplayTipping;
    }

    public ICCacheSource getCacheSource() {
        return mSource;
    }

    public long getCacheUpdatedAt() {
        return mCacheUpdatedAt;
    }

    public ICTipReductionReasonModalData getLoweredTipReason() {
        return mLoweredTipReason;
    }

    public List<ICApiModule> getModules() {
        return mModules;
    }

    public ICOrderIssueOption getNoProblemOption() {
        return mNoProblemOption;
    }

    public ICRateOrder getOrder() {
        return mOrder;
    }

    public List<ICOrderIssueOption> getOrderIssueOptions() {
        return mOrderIssueOptions;
    }

    public List<ICOrderIssuesSection> getOrderIssuesSections() {
        return mOrderIssuesSections;
    }

    @JsonIgnore
    public ICRatingTipModule getRatingTipModule() {
        // Asks findApiModule for the module with type "checkout_rating_tip", passing
        // ICRatingTipModule.EMPTY as the fallback value.
        return ICApiModuleUtilKt.findApiModule(mModules, "checkout_rating_tip", ICRatingTipModule.EMPTY);
    }

    public List<ICResolutionOption> getResolutionOptions() {
        return mResolutionOptions;
    }

    @JsonIgnore
    public ICTipV2ApiModule getTipModule() {
        // Same lookup as getRatingTipModule, but for type "checkout_circle_tip", with the
        // companion's EMPTY module as the fallback.
        return ICApiModuleUtilKt.findApiModule(mModules, "checkout_circle_tip", ICTipV2ApiModule.Companion.getEMPTY());
    }

    public ICTipReductionReasonModalData getZeroTipReason() {
        return mZeroTipReason;
    }

    public boolean isEditable() {
        return mIsEditable;
    }

    public boolean isTippingEnabled() {
        return mIsTippingEnabled;
    }

    public boolean isTippingVisible() {
        return mIsTippingVisible;
    }

    @Override
    public void setCacheSource(ICCacheSource source) {
        mSource = source;
    }

    public void setCacheUpdatedAt(long timestamp) {
        mCacheUpdatedAt = timestamp;
    }

    public void setDisplayTipping(boolean shouldShow) {
        mDisplayTipping = shouldShow;
    }

    public void setIsEditable(boolean editable) {
        mIsEditable = editable;
    }

    public void setIsTippingEnabled(boolean isTippingEnabled) {
        mIsTippingEnabled = isTippingEnabled;
    }

    public void setIsTippingVisible(boolean isTippingVisible) {
        mIsTippingVisible = isTippingVisible;
    }

    public void setLoweredTipReason(ICTipReductionReasonModalData loweredTipReason) {
        // A null argument leaves the current value in place, so this setter cannot make
        // getLoweredTipReason return null.
        if (loweredTipReason != null) {
            mLoweredTipReason = loweredTipReason;
        }
    }

    public void setModules(List<ICApiModule> modules) {
        // filterNotNull builds a new list without null entries, so replaceModule and the lookups
        // see only non-null modules.
        mModules = CollectionsKt.filterNotNull(modules);
    }

    public void setNoProblemOption(ICOrderIssueOption noProblemOption) {
        mNoProblemOption = noProblemOption;
    }

    public void setOrder(ICRateOrder order) {
        mOrder = order;
    }

    public void setOrderIssueOptions(List<ICOrderIssueOption> list) {
        mOrderIssueOptions = list;
    }

    public void setOrderIssuesSections(List<ICOrderIssuesSection> orderIssuesSections) {
        mOrderIssuesSections = orderIssuesSections;
    }

    @JsonIgnore
    public void setRatingTipModule(ICRatingTipModule module) {
        // Takes effect only if mModules already holds a module of the same type. See
        // replaceModule.
        replaceModule(module);
    }

    public void setResolutionOptions(List<ICResolutionOption> list) {
        mResolutionOptions = list;
    }

    @JsonIgnore
    public void setTipModule(ICTipV2ApiModule module) {
        replaceModule(module);
    }

    public void setZeroTipReason(ICTipReductionReasonModalData zeroTipReason) {
        // Ignores null in the same way as setLoweredTipReason, so the EMPTY default or the last
        // non-null value stays in place.
        if (zeroTipReason != null) {
            mZeroTipReason = zeroTipReason;
        }
    }
}
