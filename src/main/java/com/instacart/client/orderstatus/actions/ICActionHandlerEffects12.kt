/*
 * Bundles four values and runs one of four unrelated side effects, chosen by the runtime type of
 * the first value, when execute is called; nothing happens at construction. Each public
 * constructor fixes the types of all four slots, and execute casts the slots back to exactly those
 * types. The branches record an order-return click and navigate to the existing return, record a
 * global tab click and update deals or education stores, send an appeasement banner analytics
 * event, or record a storefront banner dismissal and mark it in the banner cache.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.analytics.impl.R
import com.instacart.client.deals.ICDealsStore
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.globalhometabs.ICGlobalHomeTab
import com.instacart.client.globalhometabs.ICGlobalHomeTabsAnalytics
import com.instacart.client.globalhometabs.ICGlobalHomeTabsFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormula
import com.instacart.client.order.appeasement.ICOrderAppeasementBannerFormulaImpl
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.storefront.content.banner.ICStorefrontBannerInteractor
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * The slots are typed Any so one class can carry four different argument sets; second is nullable
 * for the appeasement pairing and third for the storefront pairing, and only the public
 * constructors below may fill them.
 */
class ICActionHandlerEffects12 private constructor(
    val first: Any,
    val second: Any?,
    val third: Any?,
    val fourth: Any
) : Effects {

    constructor(first: ICGlobalHomeTabsFormula,
        second: ICGlobalHomeTab, third: ICGlobalHomeTabsFormula.TabState,
        fourth: TransitionContext<*, *>) : this(
        first as Any,
        second as Any, third as Any, fourth as Any)

    constructor(first: ICActionHandler,
        second: ICOrderStatusAnalytics.ReturnSource, third: DeliveryQuery.Data,
        fourth: TransitionContext<*, *>) : this(
        first as Any,
        second as Any, third as Any, fourth as Any)


    constructor(first: ICOrderAppeasementBannerFormulaImpl,
        second: String?, third: ICOrderAppeasementBannerFormula.Input,
        fourth: ICOrderAppeasementBannerFormulaImpl.State) : this(
        first as Any,
        second as Any?, third as Any, fourth as Any)

    constructor(first: ICStorefrontBannerInteractor,
        second: String, third: String?,
        fourth: String) : this(
        first as Any,
        second as Any, third as Any?, fourth as Any)

    /**
     * The branch depends only on the type of first; the other three slots are then cast on the
     * assumption that they came from the matching constructor.
     */
    override fun execute() {
        when (first) {
        is ICActionHandler -> {
            val first = first as ICActionHandler
            val second = second as ICOrderStatusAnalytics.ReturnSource
            val third = third as DeliveryQuery.Data
            val fourth = fourth as TransitionContext<*, *>
            val state = fourth.state as ICOrderStatusFormula.State
            // A blank or null delivery id is only logged; tracking and navigation still run and
            // pass that same id on to ExistingReturn.
            if (state.deliveryId.isNullOrBlank()) ICLog.e("missing data for variant view return")
            with(first.analytics) {
                // The event name comes from the return source, Details or Instructions, and is
                // null when the layout has no actions; it is passed on as is.
                track(
                    eventName = when (second) {
                        ICOrderStatusAnalytics.ReturnSource.Details -> third.viewLayout.orderStatus.actions?.orderReturnDetailsClickTrackingEventName
                        ICOrderStatusAnalytics.ReturnSource.Instructions -> third.viewLayout.orderStatus.actions?.orderReturnInstructionsClickTrackingEventName
                    },
                    properties = third.trackingProperties
                )
            }
            val input = fourth.input as ICOrderStatusFormula.Input
            // Navigation happens after tracking, so the click event is sent before the screen
            // changes.
            input.onNavigate(ICOrderStatusFlow.Navigation.ExistingReturn(state.deliveryId))
        }
        is ICGlobalHomeTabsFormula -> {
            val first = first as ICGlobalHomeTabsFormula
            val second = second as ICGlobalHomeTab
            val third = third as ICGlobalHomeTabsFormula.TabState
            val fourth = fourth as TransitionContext<*, *>
            val state = fourth.state as ICGlobalHomeTabsFormula.State
            val analytics: ICGlobalHomeTabsAnalytics = first.analytics
            // This when covers all five tab types; a new type needs a name here and a case in the
            // when below.
            val eventName = when (second.type) {
                ICGlobalHomeTab.Type.HOME -> "global_nav.home.click"
                ICGlobalHomeTab.Type.ORDERS -> "global_nav.orders.click"
                ICGlobalHomeTab.Type.SEARCH -> "global_nav.search.click"
                ICGlobalHomeTab.Type.PICKUP -> "global_nav.pickup.click"
                ICGlobalHomeTab.Type.DEALS -> "global_nav.deals.click"
            }
            analytics.analytics.track(
                eventName,
                analytics.createEventParams(second, third.selectedTab, state.showSearchTabBadge, state.homeLoadId)
            )

            // Only Deals and Search have an extra effect; Home, Orders and Pickup fall through to
            // an empty block.
            when (second.type) {
                ICGlobalHomeTab.Type.DEALS -> {
                    first.dealsStore.onMarketplaceDealsTabVisited(ICDealsStore.Visit())
                }
                ICGlobalHomeTab.Type.SEARCH -> {
                    first.educationStore.onSearchTabBadgeSelected()
                }
                ICGlobalHomeTab.Type.HOME, ICGlobalHomeTab.Type.ORDERS, ICGlobalHomeTab.Type.PICKUP -> {
                }
            }
        }
        is ICOrderAppeasementBannerFormulaImpl -> {
            val first = first as ICOrderAppeasementBannerFormulaImpl
            val second = second as String?
            val third = third as ICOrderAppeasementBannerFormula.Input
            val fourth = fourth as ICOrderAppeasementBannerFormulaImpl.State
            // The source falls back to "order_status_details_page" when the input has none, and
            // the appeasement type falls back to an empty string.
            first.analyticsService.trackEvent(
                eventName = second,
                source = third.source ?: "order_status_details_page",
                appeasementType = R.id.appeasementType(fourth.data).orEmpty(),
                trackingProperties = R.id.trackingProperties(fourth.data).value
            )
        }
        is ICStorefrontBannerInteractor -> {
            val first = first as ICStorefrontBannerInteractor
            val second = second as String
            val third = third as String?
            val fourth = fourth as String
            // The dismissal is tracked first, then the cache manager is told, using fourth as the
            // key under "storefront-placement".
            first.trackPlacementUseCase.execute(
                TrackDismissablePlacementOperation.Dismissed(second, third, fourth)
            )
            first.bannerCacheKeyManager.bannerDismissed(fourth, "storefront-placement")
        }
        }
    }
}
