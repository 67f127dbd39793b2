/*
 * Drives the self-service issue screen: it shows the issue options, the chosen issue's
 * description, a list of affected items and deliveries, and a footer button that is enabled once
 * submission is allowed. The selected feedback lives in a BehaviorRelay seeded with
 * ICIssueFeedback.EMPTY. A choice in the options view reaches onIssueFeedbackSelected, which calls
 * setSelectedOrderIssue to push the choice to the relay and refresh the child views, then tells
 * the Listener. Checking an item or delivery changes the selected feedback object in place. Child
 * views are bound in onFinishInflate, so init and the setters must run after inflation.
 */
package com.instacart.client.receipt.rate.selfservice;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instacart.client.api.orders.v2.ICOrderDelivery;
import com.instacart.client.api.orders.v2.ICOrderItem;
import com.instacart.client.api.receipt.rate.ICIssueFeedback;
import com.instacart.client.core.views.ICFooterButtonView;
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor;
import com.instacart.client.receipt.rate.models.ICOrderDeliveryIssueAdaptor;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILT;
import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Collections;
import java.util.List;

public class ICSelfServiceView extends ConstraintLayout implements
        ICIssueOptionsView.Listener,
        ICItemIssueAdapter.Listener {

    /**
     * The Function0 wrappers in this package call onSelfServiceFeedbackDone and onUpPressed on
     * this listener.
     */
    public interface Listener {

        void onIssueFeedbackSelected(ICIssueFeedback issueFeedback);

        void onIssueFeedbackIdSelected(long issueFeedbackId);

        void showSimpleEditTextDialog(String headerText, String hintText, int maxCharacters);

        void onSelfServiceFeedbackDone();

        void onUpPressed();
    }

    public ICIssueOptionsView mOrderIssueOptionsView;
    public RecyclerView mRecyclerView;
    public ICFooterButtonView mFooterView;
    public ICItemIssueAdapter mOrderItemIssueAdapter;
    public View mAddProblemShadeView;
    public View mSelfServiceTopView;
    public Toolbar mToolbar;
    public TextView mDescriptionView;
    /**
     * Must be set before the user picks an option, because onIssueFeedbackSelected calls it with
     * no null check.
     */
    public Listener mListener;
    public List<ICOrderItem> mOrderItems = Collections.emptyList();
    public List<ICIssueFeedback> mIssueFeedbacks = Collections.emptyList();
    public List<ICOrderDelivery> mOrderDeliveries = Collections.emptyList();
    /**
     * Seeding with EMPTY means getValue never returns null in isSubmissionReady or in the
     * check-change handlers.
     */
    public BehaviorRelay<ICIssueFeedback> mSelectedIssueFeedbackRelay = BehaviorRelay.createDefault(ICIssueFeedback.EMPTY);
    /**
     * Holds the relay subscription made on attach; it is cleared on detach.
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();

    public ICSelfServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds the item issue list from the given factory; call once, after inflation.
     */
    public void init(ICSelfServiceListFactory listFactory) {
        // Passing this view as the adapter's listener routes item and delivery check changes back
        // into onOrderItemCheckedChanged and onOrderDeliveryIssueChanged.
        mOrderItemIssueAdapter = new ICItemIssueAdapter(listFactory, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mOrderItemIssueAdapter);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setOrderIssueOptions(List<ICIssueFeedback> issueFeedbacks) {
        mIssueFeedbacks = issueFeedbacks;
        // The options view gets the same list and is rebuilt while keeping its current selection.
        mOrderIssueOptionsView.mIssueFeedbacks = mIssueFeedbacks;
        mOrderIssueOptionsView.ensureViews(mIssueFeedbacks, mOrderIssueOptionsView.mSelectedIssueFeedback);
        // The footer is checked again because a new list may hold an option with responses.
        mFooterView.setEnabled(isSubmissionReady());
    }

    public void setSelectedOrderIssue(ICIssueFeedback feedback,
                                      List<ICOrderItem> orderItems,
                                      List<ICOrderDelivery> orderDeliveries) {
        // feedback must be non-null, since the relay takes it and its option's description is read
        // a few lines below.
        mSelectedIssueFeedbackRelay.accept(feedback);
        mOrderDeliveries = orderDeliveries;
        mOrderItems = orderItems;

        mOrderIssueOptionsView.setSelectedIssueFeedback(feedback);
        mDescriptionView.setText(feedback.getOrderIssueOption().getDescription());
        mOrderItemIssueAdapter.setItems(feedback, orderItems, orderDeliveries);
        mFooterView.setEnabled(isSubmissionReady());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-evaluate whether the footer can be enabled whenever the selected feedback changes
        mDisposables.add(mSelectedIssueFeedbackRelay
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(feedback -> Observable.just(feedback))
                .subscribe(feedback -> mFooterView.setEnabled(isSubmissionReady()),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    /**
     * Submission is allowed when any option has a responseCount above zero, or when the selected
     * feedback's input is optional. For example, with counts 0, 0, 2 the loop stops at the third
     * option and returns true. With all counts at 0, the result depends only on the selected
     * feedback.
     */
    public final boolean isSubmissionReady() {
        boolean submissionReady = false;
        for (int i = 0; i < mIssueFeedbacks.size(); i++) {
            if (mIssueFeedbacks.get(i).getResponseCount() > 0) {
                submissionReady = true;
                break;
            }
        }
        // The relay value is read only when no option has responses, because || stops at the first
        // true.
        submissionReady = submissionReady || mSelectedIssueFeedbackRelay.getValue().isInputOptional();
        return submissionReady;
    }

    @Override
    public void onDetachedFromWindow() {
        // clear(), unlike dispose(), keeps the container usable, so the next attach can add a new
        // subscription.
        mDisposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor preview the lookups are skipped, so every child field stays null.
        if (isInEditMode()) {
            return;
        }

        // The inflated layout must contain all of these ids, because later methods use the fields
        // with no null checks.
        mRecyclerView = findViewById(R.id.ic__rate_list_itemissues);
        mFooterView = findViewById(R.id.ic__rate_view_footer);
        mOrderIssueOptionsView = findViewById(R.id.ic__rate_view_issues);
        mToolbar = findViewById(R.id.ic__rate_toolbar);
        mAddProblemShadeView = findViewById(R.id.ic__rate_view_addproblemshade);
        mDescriptionView = findViewById(R.id.ic__rate_description_issue);
        mSelfServiceTopView = findViewById(R.id.ic__rate_view_selfservicetop);
    }

    @Override
    public void onIssueFeedbackSelected(ICIssueFeedback issueFeedback) {
        // Scrolling to the top before rebinding makes the new issue's list start at its first row.
        mRecyclerView.scrollToPosition(0);
        setSelectedOrderIssue(issueFeedback, mOrderItems, mOrderDeliveries);
        showAddAnotherProblemView(false);
        // The listener is told last, so it sees the view already updated and the shade already
        // hidden.
        mListener.onIssueFeedbackSelected(issueFeedback);
    }

    public final void showAddAnotherProblemView(final boolean show) {
        // The list is scrolled to the top only when the shade is shown; hiding it leaves the
        // scroll position alone.
        if (show) {
            mRecyclerView.scrollToPosition(0);
        }

        ViewKt.setVisible(mAddProblemShadeView, show);

        int backgroundColorId = show ? R.color.ic__rate_bg_topsectionhighlighted : R.color.ic__rate_bg_topsection;
        mSelfServiceTopView.setBackgroundResource(backgroundColorId);
    }

    @Override
    public void onOrderDeliveryIssueChanged(ICOrderDeliveryIssueAdaptor orderDeliveryIssue, boolean isSelected) {
        // Changes the selected feedback in place without emitting to the relay, so the
        // subscription in onAttachedToWindow does not run and the footer is not checked again
        // here.
        ICIssueFeedback issueFeedback = mSelectedIssueFeedbackRelay.getValue();
        if (isSelected) {
            issueFeedback.addSelectedOrderDelivery(orderDeliveryIssue.mOrderDelivery);
        } else {
            issueFeedback.removeSelectedOrderDelivery(orderDeliveryIssue.mOrderDelivery);
        }
    }

    @Override
    public void onOrderItemCheckedChanged(ICItemIssueAdaptor orderIssueAdaptor, boolean checked) {
        ICOrderItem orderItem = orderIssueAdaptor.orderItem;
        ICIssueFeedback issueFeedback = mSelectedIssueFeedbackRelay.getValue();
        if (checked) {
            issueFeedback.addOrderItem(orderItem);
        } else {
            issueFeedback.removeOrderItem(orderItem);
        }

        // Unlike a delivery change, an item change checks the footer state again.
        mFooterView.setEnabled(isSubmissionReady());
    }

    /*START STATE SAVING*/
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Only the selected feedback is saved; items, deliveries and the options list must be
        // supplied again after the view is recreated.
        return new SavedState(parcelable, mSelectedIssueFeedbackRelay.getValue());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from this class's onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        // The saved feedback is passed with EMPTY as the null fallback before it reaches the
        // relay, which takes no null values.
        mSelectedIssueFeedbackRelay.accept(ILT.ifNull(savedState.mFeedback, ICIssueFeedback.EMPTY));
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    public static class SavedState extends View.BaseSavedState {
        public ICIssueFeedback mFeedback;

        SavedState(Parcelable superState, ICIssueFeedback feedback) {
            super(superState);
            mFeedback = feedback;
        }

        SavedState(Parcel in) {
            super(in);
            // The feedback travels by Java serialization, so it is read back in the same place
            // writeToParcel wrote it, after the superclass fields.
            mFeedback = (ICIssueFeedback) in.readSerializable();
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSerializable(mFeedback);
        }

        /**
         * The framework uses CREATOR to rebuild SavedState from a Parcel through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
    /*END STATE SAVING*/

}
