/*
 * Gathers the tracking interfaces that feature modules declare into one service type, so a single
 * implementation satisfies all of them. Beyond those, it adds the service's own entry points:
 * Facebook and Firebase events, user registration, super properties, the cart item count and a
 * debug log stream. Callers in other modules depend only on their narrow interface.
 */
package com.instacart.client.api.analytics

import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.callout.ICCalloutTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.auth.core.analytics.ICLoggedOutAnalyticsService
import com.instacart.client.browse.orders.ICOrderService
import com.instacart.client.callout.ICCalloutAnalytics
import com.instacart.client.itemdetail.fullscreen.ICItemQuantityChangeAnalytics
import com.instacart.client.itemdetail.model.ICItemCouponViewFactoryImpl
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.mainstore.ICMainTabFormula
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.Currency

/**
 * Members declared in more than one parent, such as reset, resolve to a single method in the
 * implementation.
 */
interface ICAnalyticsService :
    ICV3AnalyticsTracker,
    ICAnalyticsInterface,
    ICLoggedOutAnalyticsService,
    ICCalloutAnalytics,
    ICOrderService.Analytics,
    ICItemCouponViewFactoryImpl.Analytics,
    ICItemQuantityChangeAnalytics.Analytics,
    ICTrackableAnalytics,
    ICMainTabFormula.Analytics,
    ICTrackReferrer {

    override fun applyLoggedOutBundle(flag: Boolean, bundle: Map<String, String>)

    override fun applyLoggedOutTrackingParams(params: ICTrackingParams)

    /**
     * Emits lists of ICAnalyticsLog entries, each an event name with string properties, an id and
     * a time.
     */
    fun debugLogs(): Observable<List<ICAnalyticsLog>>

    override fun itemRemovedFromCart(itemId: ICLegacyItemId)

    /**
     * Receives the user id together with the logged-in app configuration, as bundled in
     * ICAnalyticsUserData.
     */
    fun registerUser(data: ICAnalyticsUserData)

    override fun reset()

    override fun trackApplyCouponClick(item: ICItemAnalytics, itemPrice: ICItemPriceAnalytics)

    override fun trackCalloutEvent(trackingParams: ICCalloutTrackingParams, event: String)

    /**
     * itemPrice is nullable here, so implementations must handle an add to cart with no price.
     */
    override fun trackCartAddItem(
        flag: Boolean,
        item: ICItemAnalytics,
        itemPrice: ICItemPriceAnalytics?,
        quantity: ICItemQuantity,
        source: String
    )

    fun trackClickedLogout()

    override fun trackStorePageView(pageName: String)
    override fun trackStoreView()
    override fun trackCancelOrder(orderId: String)

    fun setCartItemCount(cartItemCount: Int)
    override fun trackExistingOrderAddItem(orderId: String)

    /**
     * facebook
     */
    fun trackFacebookEvent(name: String, eventProperties: Map<String, *>)

    /**
     * The subtotal is a BigDecimal so money stays exact. The currency may be null, and
     * trackAnalyticsEvents passes the result of data.toCurrency() straight through.
     */
    fun trackFacebookPurchase(subtotal: BigDecimal, currency: Currency?, eventProperties: Map<String, *>)

    /**
     * firebase
     */
    fun trackFirebaseEvent(name: String, eventProperties: Map<String, *>)

    /**
     * Takes a non-null ICItemPrice, unlike trackCartAddItem, which takes the nullable
     * ICItemPriceAnalytics.
     */
    fun trackStoreViewItem(
        item: ICItemAnalytics,
        itemPrice: ICItemPrice
    )

    /**
     * The value is typed as non-null Any, so a property cannot be set to null through this method.
     */
    fun trackSuperProperty(
        property: String,
        value: Any
    )

    override fun trackTabClick(trackingParams: ICTrackingParams)

    override fun trackV3Event(event: ICV3AnalyticsEvent)

    override fun trackViewPortEvent(event: ICViewPortEvent)
}
