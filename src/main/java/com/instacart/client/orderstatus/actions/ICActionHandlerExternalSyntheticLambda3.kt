/*
 * Bundles six unrelated deferred actions into one Effects object. Each secondary constructor fixes
 * a tag and stores its two arguments, and execute later casts them back and runs the branch for
 * that tag. The tag and the argument types must match, because a mismatched pair fails with a
 * ClassCastException only when execute runs, not at construction. Nothing is shared between
 * branches, and each execute call runs exactly one branch.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.authv4.home.R
import com.instacart.client.authv4.login.email.ICAuthLoginEmailContentFactory
import com.instacart.client.authv4.sso.ICAuthSsoButtonRenderModel
import com.instacart.client.collections.ICCollectionImageLoaded
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.collections.buildPathMetricsExtraProperties
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.details.ICItemDetailFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.pelvora.lce.UCT

/**
 * One effect class shared by several callers; [classId] selects which action runs
 * and [first] / [second] hold the captured values for that action.
 */
class ICActionHandlerExternalSyntheticLambda3 private constructor(
    val classId: Int,
    val first: Any,
    val second: Any
) : Effects {

    constructor(model: ICAuthSsoButtonRenderModel, factory: ICAuthLoginEmailContentFactory) : this(1, model, factory)

    constructor(formula: ICItemDetailFormula, item: ICV3Item) : this(4, formula, item)

    /**
     * Tag 0 starts a return from the order status screen, reading state and input from the
     * captured context.
     */
    constructor(handler: ICActionHandler, context: TransitionContext<*, *>) : this(0, handler, context)

    /**
     * The context comes in first but is stored in second, so execute reads the context from second
     * for tag 3, as it does for tags 0 and 2.
     */
    constructor(context: TransitionContext<*, *>, event: ICAnnouncementBannerNavigationEvent) : this(3, event, context)

    /**
     * Same argument swap as tag 3: the loaded event is stored in first and the context in second.
     */
    constructor(context: TransitionContext<*, *>, loaded: ICCollectionImageLoaded) : this(2, loaded, context)

    constructor(formula: ICPickupLocationChooserFormula, uct: UCT<*>) : this(5, formula, uct)

    override fun execute() {
        // Any tag other than 0 to 4 falls to the else branch and is handled as tag 5. Every public
        // constructor uses a tag from 0 to 5.
        when (classId) {
            0 -> {
                val handler = first as ICActionHandler
                val context = second as TransitionContext<*, *>
                val deliveryId = (context.state as ICOrderStatusFormula.State).deliveryId
                // A null or blank delivery id is only logged. The branch still tracks the click
                // and navigates, passing that same id to NewReturn.
                if (deliveryId == null || deliveryId.isBlank()) {
                    ICLog.e("missing data for variant " + "start return")
                }
                val analytics = handler.analytics
                val state = context.state as ICOrderStatusFormula.State
                // Tracking is skipped while the combined data has no content, so analytics depends
                // on load state but navigation does not.
                val data = state.combinedData.contentOrNull() as DeliveryQuery.Data?
                if (data != null) {
                    val actions = data.viewLayout.orderStatus.actions
                    // When the order status has no actions, null is passed as the event name.
                    analytics.track(actions?.orderStartReturnClickTrackingEventName, data.trackingProperties)
                }
                (context.input as ICOrderStatusFormula.Input).onNavigate.invoke(
                    ICOrderStatusFlow.Navigation.NewReturn((context.state as ICOrderStatusFormula.State).deliveryId)
                )
            }
            1 -> {
                val model = first as ICAuthSsoButtonRenderModel
                val factory = second as ICAuthLoginEmailContentFactory
                val onTap = model.onTap
                // The tap callback is optional, and the two SSO analytics events below are
                // recorded whether or not it is set.
                if (onTap != null) {
                    onTap.invoke()
                }
                factory.analytics.trackFacebookSsoButtonPress()
                factory.analytics.trackFacebookSsoFormSubmit()
            }
            2 -> {
                val context = second as TransitionContext<*, *>
                val loaded = first as ICCollectionImageLoaded
                val state = context.state as ICCollectionsDepartmentsAndAislesFormula.State
                // Records the shop item image metric against this page view, with the scroll flag
                // and the hub category from the input as extra properties.
                state.pathMetrics.trackShopItemImage(
                    R.fraction.pathMetricsEndpoint(state.pageViewId, ICPathSurface.COLLECTIONS),
                    loaded.scrolled,
                    buildPathMetricsExtraProperties((context.input as ICCollectionsDepartmentsAndAislesFormula.Input).collectionHubCategory)
                )
            }
            3 -> {
                val context = second as TransitionContext<*, *>
                val event = first as ICAnnouncementBannerNavigationEvent
                (context.input as ICHomeFormula.Input).openMiniStoreSelector.invoke(event)
            }
            4 -> {
                val formula = first as ICItemDetailFormula
                val item = second as ICV3Item
                // Requests prices for just this one item by wrapping its id in a single-element
                // list.
                formula.priceUpdatesRepo.fetchPricesForItems(listOf(item.id))
            }
            else -> {
                val formula = first as ICPickupLocationChooserFormula
                val uct = second as UCT<*>
                // Pushes the captured response into the formula's relay, so that relay's
                // subscribers receive it.
                formula.pickupLocationsResponseRelay.accept(uct)
            }
        }
    }
}
