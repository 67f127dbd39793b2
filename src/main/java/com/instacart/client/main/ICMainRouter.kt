/*
 * Turns UI requests into navigation for the main screen. Routes, closes, the phone dialer and
 * Google status resolution are each wrapped in a lambda and sent through effectRelay, which hands
 * the lambda a delegate carrying the activity, so this class keeps no activity reference of its
 * own. FragmentKey routes are wrapped as ICAppRoute.Contract and funneled into
 * routeTo(ICAppRoute), while closes become ICMainNavigationEvent.Close events for the activity.
 * Item clicks are turned into an ICItemViewSelection and then either passed to actionRouter or
 * routed to an item screen.
 */
package com.instacart.client.main

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import arrow.core.Option
import com.google.android.gms.common.api.Status
import com.instacart.client.ICMainNavigationEvent
import com.instacart.client.api.action.ICModalConfiguration
import com.instacart.client.api.analytics.ICAnalyticsService
import com.instacart.client.api.analytics.ICFeaturedItemTrackingEvent
import com.instacart.client.browse.actions.ICMutableActionRouter
import com.instacart.client.browse.notification.ICLocalNotificationAction
import com.instacart.client.core.startActivitySafe
import com.instacart.client.deeplink.ICDeeplinkScheme
import com.instacart.client.deliveryhandoff.ICDeliveryHandoffType
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.itemdetail.fullscreen.ICItemDetailFlags
import com.instacart.client.items.ICItemViewSelection
import com.instacart.client.items.ICItemViewSelectionFactory
import com.instacart.client.ministoreselector.ICPostSelectionRoute
import com.instacart.client.modules.items.ICItemModuleCallbacks
import com.instacart.client.pickup.ICPickupLocationChooserKey
import com.instacart.client.receipt.orderdelivery.ICShouldPromptForRatingUseCase
import com.instacart.client.router.ICRouter
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FragmentKey
import com.jakewharton.rxrelay3.PublishRelay

/*
 * This class is in charge of providing navigation capabilities
 */
class ICMainRouter(
    val effectRelay: ICMainEffectRelay,
    val shouldPromptAppRating: ICShouldPromptForRatingUseCase,
    val deepLinkScheme: ICDeeplinkScheme,
    val analyticsService: ICAnalyticsService
) : ICRouter {
    /**
     * Item selections that carry a click action are routed through this instead of opening an item
     * screen.
     */
    internal val actionRouter = ICMutableActionRouter()

    val modalRelay: PublishRelay<Option<ICModalConfiguration>> = PublishRelay.create<Option<ICModalConfiguration>>()
    /**
     * Emits Unit each time promptAppRating passes its check; subscribers decide how the prompt is
     * shown.
     */
    val appRatingPromptRelay = PublishRelay.create<Unit>()

    /**
     * Closes made through the router interface are always immediate; call close(key, immediate =
     * false) for the other variant.
     */
    override fun close(key: FragmentKey) {
        close(key, immediate = true)
    }

    fun closeAndNavigateTo(
        current: FragmentKey,
        new: ICAppRoute
    ) {
        // The close of the current screen is sent to effectRelay before the new route, so the two
        // reach the delegate in that order.
        close(current)
        routeTo(new)
    }

    /**
     * Builds callbacks for item modules: selections go through routeToItem with the given flags,
     * low-stock notices go to effectRelay, and review requests open ProductReviews.
     */
    fun itemModuleCallbacks(
        flags: ICItemDetailFlags = ICItemDetailFlags.DEFAULT
    ): ICItemModuleCallbacks {
        return ICItemModuleCallbacks(
            onItemViewSelected = { selection ->
                routeToItem(selection, flags)
            },
            onLowStockItemAddedToCart = { lowStockInfo ->
                effectRelay.showLowStock(lowStockInfo)
            },
            onShowAllProductReviewsSelected = { showAllReviews ->
                routeTo(ICAppRoute.ProductReviews(showAllReviews))
            },
        )
    }

    fun routeToItem(
        itemViewSelection: ICItemViewSelection?,
        flags: ICItemDetailFlags = ICItemDetailFlags.DEFAULT,
        itemRouteFlag: Boolean = false
    ) {
        // A null selection or any other selection type is ignored, so a click with nothing
        // routable does nothing.
        when (itemViewSelection) {
            is ICItemViewSelection.RouteActionItemSection -> {
                actionRouter.route(itemViewSelection.clickAction)
            }
            is ICItemViewSelection.ItemSelection -> {
                routeTo(ICAppRoute.Item(itemViewSelection, flags, itemRouteFlag))
            }
            else -> {}
        }
    }

    /**
     * Converts a v4 card selection into a v3 selection so it can share routeToItem, then records
     * the featured-item click with the card's tracking params after routing.
     */
    fun onItemSelected(selected: ICItemV4Selected) {
        val flags = ICItemDetailFlags.DEFAULT
        val selection = ICItemViewSelectionFactory.toV3ItemViewSelection(
            item = selected.item,
            trackingParams = selected.trackingParams,
            quantityTypeToggleAllowed = selected.quantityTypeToggleAllowed,
            itemDetailQueryParams = selected.itemDetailQueryParams,
            imageView = selected.imageView,
        )
        routeToItem(selection, flags)
        analyticsService.trackFeaturedItemEvent(ICFeaturedItemTrackingEvent.ItemClicked(selected.trackingParams.params.all))
    }

    fun openUrl(url: String) {
        when {
            url.startsWith(deepLinkScheme.scheme + "://") -> {
                effectRelay.onDeeplinkReceived(url)
            }
            """^/[0-9a-zA-z]""".toRegex().find(url) != null -> {
                effectRelay.onDeeplinkReceived("${deepLinkScheme.scheme}:/$url")
            }
            url.startsWith("http:") || url.startsWith("https:") -> {
                routeTo(ICAppRoute.WebUrl(url))
            }
            else -> {
                effectRelay.onDeeplinkReceived(deepLinkScheme.scheme + "://" + url)
            }
        }
    }

    fun promptAppRating() {
        // Emits only while the stored timestamp is exactly 0L; any other value suppresses the
        // prompt.
        if (shouldPromptAppRating.rateAppStore.rateAppTimestamp == 0L) {
            appRatingPromptRelay.accept(Unit)
        }
    }

    fun handleResolvableGoogleStatus(status: Status) {
        effectRelay.send {
            it.let { delegate ->
                // 226 is the request code the resolution result comes back with
                status.startResolutionForResult(delegate.activity, 226)
            }
        }
    }

    fun openPhoneDialer(phoneNumber: String) {
        effectRelay.send {
            it.let { delegate ->
                val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // When startActivitySafe returns false, the user gets a long error toast instead.
                if (!delegate.activity.startActivitySafe(intent)) {
                    Toast.makeText(delegate.activity, delegate.activity.getString(R.string.ic__phone_error), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * FragmentKey routes are wrapped so that every screen change passes through the single
     * routeTo(ICAppRoute) below.
     */
    override fun routeTo(key: FragmentKey) {
        routeTo(ICAppRoute.Contract(key))
    }

    fun showPickupSelection(
        nextRetailerKey: String? = null,
        nextDeliveryOption: Class<*>? = null,
        returnKey: FragmentKey? = null,
        nextAction: ICPostSelectionRoute? = null
    ) {
        // With a retailer key, the query is limited to that retailer, so key "12" gives
        // "/v3/pickup_locations?retailer_ids[]=12&source_value=navigation"; without one, only
        // source_value is sent.
        val path = if (nextRetailerKey != null) {
            "/v3/pickup_locations?retailer_ids[]=${nextRetailerKey}&source_value=navigation"
        } else {
            "/v3/pickup_locations?&source_value=navigation"
        }
        // nextDeliveryOption travels as sourceTag and returnKey travels as onCloseContract on the
        // chooser key.
        routeTo(ICPickupLocationChooserKey(path = path, postSelectionRoute = nextAction, sourceTag = nextDeliveryOption, onCloseContract = returnKey))
    }

    /**
     * Passes any navigation event to the activity as it is, unlike the FragmentKey overloads,
     * which build a Close event.
     */
    fun close(event: ICMainNavigationEvent) {
        effectRelay.send {
            it.activity.onNavigationEvent(event)
        }
    }

    /**
     * All ICAppRoute navigation ends here; the delegate given to the lambda performs the actual
     * navigation.
     */
    fun routeTo(route: ICAppRoute) {
        effectRelay.send {
            it.navigateToRoute(route)
        }
    }

    /**
     * Opens the item combo modal's container.
     */
    fun showItemComboModal(containerPath: String) {
        routeTo(ICAppRoute.ConfigurableItemComboContainer(containerPath))
    }

    /**
     * Routes a toast action of the notification tray: the cart, the certified delivery check of
     * a delivery, or an order (with no order id nothing opens).
     */
    fun handleNotificationAction(action: ICLocalNotificationAction) {
        when (action) {
            ICLocalNotificationAction.NavigateToCart -> routeTo(ICAppRoute.Cart(false))
            is ICLocalNotificationAction.NavigateToCertifiedDelivery ->
                routeTo(ICAppRoute.DeliveryHandoff(action.deliveryId, ICDeliveryHandoffType.CertifiedDelivery()))
            is ICLocalNotificationAction.NavigateToOrder -> action.orderId?.let { orderId ->
                routeTo(ICAppRoute.Order(orderId, isMulti = action.isMulti, isPickup = action.isPickup, deliveryId = action.deliveryId.orEmpty()))
            }
        }
    }

    /**
     * Opens the storefront; by default it replaces the back stack, as ICAppRoute.Storefront does.
     */
    fun openStorefront(replaceStack: Boolean = true) {
        // preserveBackstack is the inverse of replaceStack, so openStorefront(false) keeps the
        // stack.
        routeTo(ICAppRoute.Storefront(preserveBackstack = !replaceStack))
    }

    /**
     * Same as the ICAppRoute overload, but takes a plain key, which is wrapped as Contract.
     */
    fun closeAndNavigateTo(
        current: FragmentKey,
        new: FragmentKey
    ) {
        close(current)
        routeTo(ICAppRoute.Contract(new))
    }

    /**
     * immediate is passed to the Close event unchanged, and the activity decides what it means.
     */
    fun close(contract: FragmentKey, immediate: Boolean) {
        effectRelay.send {
            it.activity.onNavigationEvent(ICMainNavigationEvent.Close(contract, immediate))
        }
    }
}
