/*
 * Shows a horizontal strip of service days as a single row of an outer delegating list. onCreate
 * builds a ViewHolder that wires its own inner adapter and a Presenter. onBind seeds that inner
 * adapter with the selector's start value and hands the selector to the presenter, whose
 * subscription pushes later day lists into the same adapter as changes on the main thread. A tap
 * on a day goes from ICDeliveryDayAdapterDelegate to the ViewHolder, which records the day and
 * forwards its delivery option group to the outer Listener.
 */
package com.instacart.client.checkout.v2.deliveryoption;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.instacart.client.api.delivery.ICDeliveryOptionGroup;
import com.instacart.client.checkout.v2.deliveryoption.model.ICServiceDay;
import com.instacart.client.core.ICViewGroups;
import com.instacart.client.core.presenters.ICModelViewPresenter;
import com.instacart.client.core.presenters.ICPresenterUtils;
import com.instacart.client.core.recycler.ICAdapterDelegate;
import com.instacart.client.core.recycler.ICSpaceItemDecoration;
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter;
import com.instacart.client.core.recycler.diff.ICDiffer;
import com.instacart.client.starmarket.R;
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ICDaySelectorAdapterDelegate extends ICAdapterDelegate<ICDaySelectorAdapterDelegate.ViewHolder, ICServiceDaySelector> {
    public final Listener mListener;

    public ICDaySelectorAdapterDelegate(Listener listener) {
        mListener = listener;
    }

    @Override
    public boolean isForObject(Object item) {
        return item instanceof ICServiceDaySelector;
    }

    @Override
    public ICDiffer<ICServiceDaySelector> itemDiffer() {
        return ICServiceDaySelector.Companion.getDiffer();
    }

    @Override
    public ViewHolder onCreate(ViewGroup parent) {
        View view = ICViewGroups.inflate(parent, R.layout.ic__deliverytime_recycler_days);
        return new ViewHolder(view, mListener);
    }

    @Override
    public void onBind(ViewHolder holder, ICServiceDaySelector item, int position) {
       holder.mPresenter.bind(item);
       holder.mDaysAdapter.setItems(item.getStartValue());
    }

    public static class Presenter extends ICModelViewPresenter<ICServiceDaySelector, ViewHolder> {

        /**
         * Each presenter owns its own container, so unbinding one row disposes only that row's
         * subscription.
         */
        public CompositeDisposable mDisposables = new CompositeDisposable();

        @Override public void bind(ICServiceDaySelector data, ViewHolder view) {
            mDisposables.add(data.getDaysStream()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(days -> view.mDaysAdapter.applyChanges(days, true)));
        }

        @Override public void unbind(ICServiceDaySelector data) {
            // clear, unlike dispose, disposes the current subscriptions but leaves the container
            // usable, so a later bind can add a new one. After dispose, any subscription added
            // later would be disposed immediately.
            mDisposables.clear();
        }
    }

    public interface Listener {
        void onDeliveryDaySelected(ICDeliveryOptionGroup day);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements ICDeliveryDayAdapterDelegate.Listener {
        public final Listener mListener;
        public final ICSimpleDelegatingAdapter mDaysAdapter;
        public final Presenter mPresenter;

        public ICServiceDay mSelectedDay;

        public ViewHolder(View view,
                          Listener listener) {
            super(view);
            RecyclerView daysView = view.findViewById(R.id.ic__deliverytime_view_days);
            int margin = view.getResources().getDimensionPixelSize(R.dimen.il__displays_keyline_1);

            mListener = listener;

            Context context = view.getContext();
            mDaysAdapter = new ICSimpleDelegatingAdapter();
            // The holder is itself the inner delegate's listener, so day taps come back to
            // onDeliveryDaySelected below.
            mDaysAdapter.registerDelegate(new ICDeliveryDayAdapterDelegate(this));
            daysView.addItemDecoration(new ICSpaceItemDecoration(0, margin));
            daysView.setLayoutManager(new ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            daysView.setAdapter(mDaysAdapter);

            mPresenter = new Presenter();
            // The presenter is tied to the row view's attach state through
            // ICPresenterUtils.AttachListener, with this holder passed as its view.
            view.addOnAttachStateChangeListener(new ICPresenterUtils.AttachListener<>(mPresenter, this));
        }

        @Override
        public void onDeliveryDaySelected(ICServiceDay day) {
            mSelectedDay = day;
            mListener.onDeliveryDaySelected(day.getDeliveryOptionGroup());
        }
    }
}
