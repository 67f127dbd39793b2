/*
 * Gathers the user's feedback for one order issue option: the chosen order items, the selected
 * deliveries stored by id, a comment and a resolution choice. Adding or removing items, changing
 * the delivery selection and setting the comment each push this object to a relay, which
 * getChangeStream exposes. The other setters change state without notifying anyone. Equality and
 * hash code rest only on the issue option, so two feedbacks with different items or comments are
 * equal when their options are equal.
 */
package com.instacart.client.api.receipt.rate;

import com.instacart.client.api.orders.v2.ICOrderDelivery;
import com.instacart.client.api.orders.v2.ICOrderItem;
import com.instacart.client.api.utils.ICModelUtils;
import com.instacart.library.util.ILT;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ICIssueFeedback implements Serializable {
    /**
     * Shared default instance that carries the no-argument constructor's values.
     */
    public static final ICIssueFeedback EMPTY = new ICIssueFeedback();
    private String mComment;
    private boolean mIsEnabled;
    private List<ICOrderDelivery> mOrderDeliveryOptions;
    private List<ICOrderItem> mOrderItems;
    private ICOrderIssueOption mOrderIssueOption;
    private List<ICResolutionOption> mResolutionOptions;
    /**
     * Holds delivery ids rather than deliveries. getSelectedOrderDeliveries maps these ids back
     * onto mOrderDeliveryOptions.
     */
    private List<String> mSelectedOrderDeliveries;
    private String mSelectedResolutionId;
    private boolean mShowOtherIssues;
    /**
     * Transient, so it is not serialized and is null after deserialization.
     * ensureUpdateSubjectExists rebuilds it on next use, and earlier subscribers are not carried
     * over.
     */
    private transient PublishRelay<ICIssueFeedback> mUpdateRelay;

    /**
     * Creating the relay first avoids a null relay when no one has called getChangeStream yet. A
     * PublishRelay delivers only to current subscribers, so changes made before anyone subscribes
     * are not replayed.
     */
    private void updateSubscribers() {
        ensureUpdateSubjectExists();
        mUpdateRelay.accept(this);
    }

    private void ensureUpdateSubjectExists() {
        if (mUpdateRelay == null) {
            mUpdateRelay = PublishRelay.create();
        }
    }

    public ICIssueFeedback() {
        mComment = "";
        mIsEnabled = true;
        mOrderDeliveryOptions = new ArrayList<>();
        mOrderItems = new ArrayList<>();
        mOrderIssueOption = new ICOrderIssueOption();
        // Starts as an immutable empty list. setResolutionOptions replaces it instead of adding to
        // it.
        mResolutionOptions = Collections.emptyList();
        mSelectedOrderDeliveries = new ArrayList<>();
        mSelectedResolutionId = "";
        mShowOtherIssues = true;
    }

    public void addOrderItem(ICOrderItem item) {
        mOrderItems.add(item);
        updateSubscribers();
    }

    public void addSelectedOrderDelivery(ICOrderDelivery orderDelivery) {
        // Adding the same delivery twice stores its id twice. removeSelectedOrderDelivery drops
        // one copy per call, and getResponseCount counts every stored id.
        mSelectedOrderDeliveries.add(orderDelivery.getId());
        updateSubscribers();
    }

    public boolean containsOrderItem(ICOrderItem orderItem) {
        // The item counts as present when ICModelUtils.find, given its id, returns non-null.
        return ICModelUtils.find(mOrderItems, orderItem.getId()) != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ICIssueFeedback that = (ICIssueFeedback) o;

        return mOrderIssueOption.equals(that.mOrderIssueOption);
    }

    @Deprecated
    public Observable<ICIssueFeedback> getChangeStream() {
        ensureUpdateSubjectExists();
        return mUpdateRelay;
    }

    public String getComment() {
        return mComment;
    }

    public ICOrderIssueOption getOrderIssueOption() {
        return mOrderIssueOption;
    }

    public List<ICOrderItem> getOrderItems() {
        return mOrderItems;
    }

    public List<ICResolutionOption> getResolutionOptions() {
        return mResolutionOptions;
    }

    /**
     * Adds the item count to a comment term. The comment term is 0 when the comment is empty.
     * Otherwise it is the number of selected delivery ids when there is more than one delivery
     * option, and 1 when there are fewer. For example, 3 items, a non-empty comment and 2 options
     * with 1 selected give 3 + 1 = 4. With 2 options and none selected, the comment adds 0, giving
     * 3.
     */
    public int getResponseCount() {
        int selectedOrderDeliveriesCount;
        if (mOrderDeliveryOptions.size() > 1) {
            selectedOrderDeliveriesCount = mSelectedOrderDeliveries.size();
        } else {
            selectedOrderDeliveriesCount = 1;
        }
        return mOrderItems.size() + (ILT.isEmpty(mComment) ? 0 : selectedOrderDeliveriesCount);
    }

    public List<ICOrderDelivery> getSelectedOrderDeliveries() {
        // Keeps the delivery options, in their own order, whose id is among the selected ids.
        // Selected ids that match no option are left out.
        return CollectionsKt.filter(mOrderDeliveryOptions, delivery -> mSelectedOrderDeliveries.contains(delivery.getId()));
    }

    public String getSelectedResolutionId() {
        return mSelectedResolutionId;
    }

    @Override
    public int hashCode() {
        return mOrderIssueOption.hashCode();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public boolean isInputOptional() {
        return mOrderIssueOption.isInputOptional();
    }

    public boolean isItemSpecific() {
        return mOrderIssueOption.getItemSpecific();
    }

    public boolean isNoProblemIssueOption() {
        return mOrderIssueOption.isNoProblemIssueOption();
    }

    public boolean isShowOtherIssues() {
        return mShowOtherIssues;
    }

    public void removeOrderItem(ICOrderItem orderItem) {
        // Removal goes through ICModelUtils using the item's id, not the item object.
        ICModelUtils.remove(mOrderItems, orderItem.getId());
        updateSubscribers();
    }

    public void removeSelectedOrderDelivery(ICOrderDelivery orderDelivery) {
        mSelectedOrderDeliveries.remove(orderDelivery.getId());
        updateSubscribers();
    }

    public void setComment(String comment) {
        mComment = comment;
        updateSubscribers();
    }

    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    public void setOrderDeliveries(List<ICOrderDelivery> list) {
        mOrderDeliveryOptions = list;
    }

    public void setOrderIssueOption(ICOrderIssueOption orderIssueOption) {
        mOrderIssueOption = orderIssueOption;
    }

    public void setResolutionOptions(List<ICResolutionOption> list) {
        mResolutionOptions = list;
    }

    public void setSelectedResolutionId(String resolutionId) {
        mSelectedResolutionId = resolutionId;
    }

    public void setShowOtherIssues(boolean showOtherIssues) {
        mShowOtherIssues = showOtherIssues;
    }
}
