/*
 * Creates the render model for an item's apply-coupon button. A click records analytics and then
 * asks ICItemCouponService to clip the coupon for the item id. The button and error streams watch
 * that service's clip requests for the same id, so the button is disabled while a request runs and
 * failed requests show up as messages. Both streams deliver on the Android main thread.
 */
package com.instacart.client.itemdetail.model

import com.instacart.client.api.analytics.ICItemAnalytics
import com.instacart.client.api.analytics.ICItemPriceAnalytics
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.itemdetail.ICItemCouponService
import com.instacart.client.itemdetail.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

class ICItemCouponViewFactoryImpl(
    val analyticsService: Analytics,
    val couponService: ICItemCouponService,
    val resourceLocator: ICResourceLocator
) : ICItemCouponViewFactory {
    override fun createRenderModel(item: ICV3Item, price: ICItemPrice, analytics: ICItemAnalytics): ICItemCouponRenderModel {
        return ICItemCouponRenderModel(
            price = price,
            onApplyCouponSelected = OnApplyCouponSelected(
                analyticsService = analyticsService,
                couponService = couponService,
                itemAnalytics = analytics,
                itemId = item.id,
                itemPrice = price
            ),
            stateObservableProvider = StateObservableProviderImpl(
                itemId = item.id,
                couponService = couponService,
                resourceLocator = resourceLocator
            )
        )
    }

    data class StateObservableProviderImpl(
        val itemId: String,
        val couponService: ICItemCouponService,
        val resourceLocator: ICResourceLocator
    ) : ICItemCouponRenderModel.StateObservableProvider {
        /**
         * Emits an enabled button first through startWithItem(false), then one model per request
         * update. A request still in flight gives isLoading true and a disabled button; a
         * completed one gives an enabled button again.
         */
        override fun buttonModelStream(): Observable<ICItemCouponRenderModel.ButtonRenderModel> {
            return couponService
                .getClipCouponRequestStream(itemId)
                // The button shows as loading while a clip request is in flight
                .map { request -> !request.isCompleted() }
                .startWithItem(false)
                .map { isLoading ->
                    ICItemCouponRenderModel.ButtonRenderModel(
                        text = resourceLocator.getString(R.string.ic__item_coupon_apply),
                        enabled = !isLoading
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
        }

        override fun errorStream(): Observable<CharSequence> {
            // Emits only for completed requests whose response reports isSuccess false. A null
            // response is dropped, because null == false is not true. A null error message is sent
            // as an empty string.
            return couponService
                .getClipCouponRequestStream(itemId)
                .filter { it.isCompleted() && it.response?.isSuccess == false }
                .map<CharSequence> { response -> response.response?.errorMessage ?: "" }
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    data class OnApplyCouponSelected(
        val analyticsService: Analytics,
        val couponService: ICItemCouponService,
        val itemAnalytics: ICItemAnalytics,
        val itemPrice: ICItemPrice,
        val itemId: String
    ) : () -> Unit {
        /**
         * The click is recorded before the request is sent. The !! throws if fromItemPrice returns
         * null, and in that case no clip request is sent.
         */
        override fun invoke() {
            analyticsService.trackApplyCouponClick(
                itemAnalytics,
                ICItemPriceAnalytics.fromItemPrice(itemPrice)!!)

            couponService.sendClipCouponRequest(itemId)
        }
    }

    /**
     * Called once per apply-coupon click, with the item price already converted by
     * ICItemPriceAnalytics.fromItemPrice.
     */
    interface Analytics {
        fun trackApplyCouponClick(itemAnalytics: ICItemAnalytics, itemPriceAnalytics: ICItemPriceAnalytics)
    }
}
