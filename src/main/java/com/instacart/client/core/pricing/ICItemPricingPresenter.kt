/*
 * Shows an item's price in a view and keeps it current while the view is attached. Binding
 * subscribes to the update manager's event stream for the item, maps each event to a loading state
 * or to updated content, and pushes the result to the view. Unbinding disposes that subscription.
 * The subscription field links the two calls, so unbind relies on bind having run first.
 */
package com.instacart.client.core.pricing

import com.instacart.client.api.items.ICV3ItemHelper
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.core.presenters.ICModelViewPresenter
import com.instacart.client.items.pricing.ICItemPriceUpdateManager
import com.instacart.client.items.pricing.ICItemPricingChangeEvent
import com.instacart.client.items.pricing.ICItemPricingUpdatedEvent
import com.pelvora.lce.Type
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class ICItemPricingPresenter(
    private val priceUpdateManager: ICItemPriceUpdateManager
) : ICModelViewPresenter<ICItem, ICItemPricingPresenter.View>() {

    interface View {
        fun showPriceLoadingIndicator()
        fun showItemPrice(item: ICItem)
    }

    private var subscription: Disposable? = null

    override fun bind(model: ICItem, view: View) {
        val updates = with(priceUpdateManager) {
            when {
                // Items whose pricing cannot change get an empty stream, so the view receives only
                // the initial price emitted below.
                canHavePriceUpdates(model.pricing) -> {
                    getLastEventStream(ICV3ItemHelper.syntheticV3ItemId(model.v2Id))
                        .observeOn(mMainThreadScheduler)
                }
                else -> Observable.empty<ICItemPricingChangeEvent>()
            }
        }.map { change ->
            when (change) {
                is ICItemPricingUpdatedEvent -> {
                    // The new pricing is written into the bound model in place, so the model
                    // object handed to the view carries the update.
                    model.pricing = change.update.pricing
                    Type.Content(model)
                }
                else -> {
                    Type.Loading.UnitType
                }
            }
        }

        // startWith emits the current model first, so the price appears right away, before any
        // update arrives.
        subscription = updates
            .startWith(Observable.fromCallable { Type.Content(model) })
            .subscribe { type ->
                when (type) {
                    is Type.Content -> view.showItemPrice(type.value)
                    else -> view.showPriceLoadingIndicator()
                }
            }
    }

    override fun unbind(model: ICItem) {
        subscription!!
            .dispose()
        subscription = null
    }
}
