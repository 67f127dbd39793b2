/*
 * Bundles two values and runs one side effect, chosen by the runtime type of the first value, when
 * execute is called. Each public constructor fixes the pair of types and execute casts back to
 * them; some constructors take their arguments in reversed order but still store the dispatch
 * value as first. The branches cover tracking and navigating to reschedule, closing address
 * management, tracking an auth tab view, opening an item, opening a collection hub, showing an
 * item detail dialog, opening a full-screen video and relaying a pickup locations response.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.address.management.ICAddressManagementFormula
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.authv4.analytics.ICAuthAnalyticsParams
import com.instacart.client.authv4.login.ICAuthLoginFormula
import com.instacart.client.collections.ICCollectionsDepartmentsAndAislesFormula
import com.instacart.client.home.ICHomeFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.modules.items.details.ICItemDetailFormula
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.storefront.content.video.ICVideoCardContentFactory
import com.instacart.client.storefront.fragment.Videos
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.pickup.location.chooser.ui.ICPickupLocationChooserFormula
import com.pelvora.lce.CE
import com.pelvora.lce.UCT

/**
 * first is nullable only for the auth source pairing; every other constructor stores a non-null
 * first.
 */
class ICActionHandlerEffects2 private constructor(
    val first: Any?,
    val second: Any
) : Effects {

    constructor(first: ICActionHandler,
        second: TransitionContext<*, *>) : this(
        first as Any,
        second as Any)


    constructor(first: CE<*, *>,
        second: TransitionContext<*, *>) : this(
        first as Any,
        second as Any)


    constructor(first: ICAuthAnalyticsParams.Source?,
        second: ICAuthLoginFormula) : this(
        first as Any?,
        second as Any)


    /**
     * The context is the first parameter here but is stored as second, so dispatch happens on the
     * selected item.
     */
    constructor(second: TransitionContext<*, *>,
        first: ICItemV4Selected) : this(
        first as Any,
        second as Any)


    constructor(second: TransitionContext<*, *>,
        first: ICAnnouncementBannerNavigationEvent) : this(
        first as Any,
        second as Any)


    constructor(second: TransitionContext<*, *>,
        first: ICDialogRenderModel) : this(
        first as Any,
        second as Any)


    constructor(first: ICVideoCardContentFactory,
        second: Videos) : this(
        first as Any,
        second as Any)


    constructor(first: ICPickupLocationChooserFormula,
        second: UCT<*>) : this(
        first as Any,
        second as Any)


    override fun execute() {
        when (first) {
        is ICActionHandler -> {
            val first = first as ICActionHandler
            val second = second as TransitionContext<*, *>
            val state = second.state as ICOrderStatusFormula.State
            // Tracking happens only when the state's data has content; without content it is
            // skipped, but navigation below still runs.
            state.data.contentOrNull()?.let { data ->
                first.analytics.track(
                    eventName = data.viewLayout.orderStatus.actions?.orderRescheduleClickTrackingEventName,
                    properties = data.trackingProperties + ("source1" to "order_management")
                )
            }

            val input = second.input as ICOrderStatusFormula.Input
            // The order id comes from the formula input and the delivery id from current state.
            input.onNavigate(
                ICOrderStatusFlow.Navigation.Reschedule(
                    orderId = input.orderId,
                    deliveryId = state.deliveryId
                )
            )
        }
        is CE<*, *> -> {
            val first = first as CE<*, *>
            val second = second as TransitionContext<*, *>
            if (first.isContent()) {
                val input = second.input as ICAddressManagementFormula.Input
                // close the address management screen once the result is content
                input.close()
            }
        }
        is ICAuthAnalyticsParams.Source? -> {
            // A null first also lands here, because is Source? matches null and no earlier branch
            // does; then nothing is tracked.
            val first = first as ICAuthAnalyticsParams.Source?
            val second = second as ICAuthLoginFormula
            first?.let {
                second.analytics.trackTabView(first)
            }
        }
        is ICItemV4Selected -> {
            val first = first as ICItemV4Selected
            val second = second as TransitionContext<*, *>
            val input = second.input as ICCollectionsDepartmentsAndAislesFormula.Input
            input.navigateToItem(first)
        }
        is ICAnnouncementBannerNavigationEvent -> {
            val first = first as ICAnnouncementBannerNavigationEvent
            val second = second as TransitionContext<*, *>
            val input = second.input as ICHomeFormula.Input
            // Only the CollectionHub event is handled, passing its category with null as the
            // second argument.
            input.onNavigateToCollectionHub(
                (first as ICAnnouncementBannerNavigationEvent.CollectionHub).category,
                null
            )
        }
        is ICDialogRenderModel -> {
            val first = first as ICDialogRenderModel
            val second = second as TransitionContext<*, *>
            // The module input wraps the item detail input, and the dialog goes to that inner
            // input.
            val input = second.input as ICModuleFormula.CustomModuleInput<*>
            (input.input as ICItemDetailFormula.Input).onDialog(first)
        }
        is ICVideoCardContentFactory -> {
            val first = first as ICVideoCardContentFactory
            val second = second as Videos
            // A missing video URL is passed as an empty string.
            first.router.navigateToFullScreenVideo(
                second.videoUrl.orEmpty(),
                0
            )
        }
        is ICPickupLocationChooserFormula -> {
            val first = first as ICPickupLocationChooserFormula
            val second = second as UCT<Nothing>
            // The response is pushed into the formula's relay, so whatever observes that relay
            // receives it.
            first.pickupLocationsResponseRelay.accept(second)
        }
        }
    }
}
