/*
 * Drives a delivery step view that shows a map with the shopper's live location. bind creates the
 * map and, when the model has an order, subscribes to the repository's location stream for that
 * order id. unbind clears the subscriptions. The same CompositeDisposable is reused, so a
 * presenter can be bound again after unbind.
 */
package com.instacart.client.receipt.orderdelivery.deliverystep;

import com.instacart.client.api.v2.account.ICShopperLocationV2Repo;
import com.instacart.client.checkout.v2.deliveryoption.ICShopperLocationFetchConsumer;
import com.instacart.client.core.presenters.ICModelViewPresenter;
import com.instacart.client.receipt.orderdelivery.model.ICDeliveryStepModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

public class ICShopperLocationPresenter extends ICModelViewPresenter<ICDeliveryStepModel, ICDeliveryStepView> {
    public final ICShopperLocationV2Repo mShopperLocationRepo;
    public CompositeDisposable mDisposables = new CompositeDisposable();

    public ICShopperLocationPresenter(ICShopperLocationV2Repo shopperLocationRepo) {
        mShopperLocationRepo = shopperLocationRepo;
    }

    @Override
    public void bind(ICDeliveryStepModel data, ICDeliveryStepView view) {
        // The map is created before the null check, so a step with no model or no order still
        // shows an empty map.
        getView().createMap(null);
        if (data != null && data.getOrder() != null) {
            // The subscription is kept in mDisposables so that unbind can stop it. Errors go to
            // RxJava's missing-handler function, and completion does nothing.
            mDisposables.add(mShopperLocationRepo.observeShopperLocation(data.getOrder().getId(), 3000)
                    // The consumer shows the shopper's position for this delivery on the map, or
                    // the drop-off location when the response has none.
                    .subscribe(new ICShopperLocationFetchConsumer(this, data), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        }
    }

    @Override
    public void unbind(ICDeliveryStepModel data) {
        // clear disposes every subscription but keeps the container usable, unlike dispose, which
        // would reject later adds.
        mDisposables.clear();
    }
}
