/*
 * Builds deferred Effects blocks for several formulas. Each function captures its arguments and
 * returns an Effects whose body runs only when the formula runtime executes it, not when the
 * function is called. The order status block tracks an items click, then navigates to the items
 * screen using the input's order id and the state's delivery id. The other functions pass a
 * retailer change, expansion or action on to their generator, delegate, router or callback, or
 * send a view tracking event with load ids and a timestamp. No function here changes state; each
 * only calls out.
 */
package com.instacart.client.orderstatus

import com.google.android.gms.internal.recaptcha.zzho
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICOpenPickupLocationChooserData
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.brandpages.ICBrandPagesFormula
import com.instacart.client.brandpages.ICBrandPagesRenderModelGenerator
import com.instacart.client.categorysurface.ICCategorySurfaceFormulaEvaluateRetailerCollections2
import com.instacart.client.collectionhub.ICCollectionHubFormulaCreateFlashSaleRowOutput2
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchPartialClickEvent
import com.instacart.client.crossretailersearch.ICCrossRetailerSearchRenderModelGenerator
import com.instacart.client.deliveryhandoff.v4.ICDeliveryHandoffV4Formula
import com.instacart.client.flashsale.ICFlashSaleRowFormula
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateAnalytics
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateFormula
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateFormulaImpl
import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateTrackingEvents
import com.instacart.client.homestoresopenlate.network.ICHomeStoresOpenLateModulesFormula
import com.instacart.client.item.cards.ICQuickAddDelegate
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.retailercollections.ICRetailerCollection
import com.instacart.client.storefront.actions.ICStorefrontRouter
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

/**
 * State and input are read from the context the caller passes, and the source picks which click
 * event name is tracked.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun ICOrderStatusFormulaEffects(
    context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>,
    formula: ICOrderStatusFormula,
    source: ICOrderStatusAnalytics.ViewItemsSource
): Effects {
    return Effects {
        val state = context.state
        val input = context.input

        // The label is checked here, not the value, so these logs only fire for a blank label
        val orderId = input.orderId
        val orderIdLabel = "view items" + " orderId"
        if (orderIdLabel.isBlank()) {
            ICLog.e("missing data for variant $orderId")
        }
        val deliveryId = state.deliveryId
        val deliveryIdLabel = "view items" + " deliveryId"
        if (deliveryIdLabel.isBlank()) {
            ICLog.e("missing data for variant $deliveryId")
        }

        val analytics = formula.analytics
        // Tracking needs loaded combined data, so when contentOrNull gives null no event is sent,
        // yet the navigation below still happens.
        val data = context.state.combinedData.contentOrNull()
        if (data != null) {
            val eventName = when (source) {
                ICOrderStatusAnalytics.ViewItemsSource.ItemsPreview -> "order_status.order_items_click"
                // For a prompt click, the event name comes from the contextual prompt and is null
                // when the layout has no prompt.
                ICOrderStatusAnalytics.ViewItemsSource.Prompt -> data.viewLayout.orderStatus.contextualPrompt?.warningClickTrackingEventName
            }
            analytics.track(eventName, data.trackingProperties)
        }

        // Runs last and unconditionally, so the items screen opens after any tracking call.
        context.input.onNavigate.invoke(ICOrderStatusFlow.Navigation.ItemsScreen(orderId = context.input.orderId, deliveryId = context.state.deliveryId))
    }
}

internal fun ICBrandPagesRetailerSelectedEffects(
    generator: ICBrandPagesRenderModelGenerator,
    retailerId: String,
    context: TransitionContext<ICBrandPagesFormula.Input, *>
): Effects {
    return Effects {
        generator.retailerSelected(retailerId, context.input)
    }
}

internal fun ICCategorySurfaceChangeRetailerEffects(
    collection: ICRetailerCollection,
    output: ICChangeRetailerFormula.Output,
    context: TransitionContext<*, *>
): Effects {
    return Effects {
        ICCategorySurfaceFormulaEvaluateRetailerCollections2.changeRetailer(collection, output, context)
    }
}

internal fun ICCollectionHubFlashSaleRowEffects(
    delegate: ICQuickAddDelegate,
    output: ICChangeRetailerFormula.Output,
    input: ICFlashSaleRowFormula.Input
): Effects {
    return Effects {
        ICCollectionHubFormulaCreateFlashSaleRowOutput2.changeRetailerAndAdd(delegate, output, input)
    }
}

internal fun ICCrossRetailerSearchChangeRetailerEffects(
    retailer: ICRetailerServices,
    results: ICCrossRetailerResults,
    input: ICCrossRetailerSearchRenderModelGenerator.Input
): Effects {
    return Effects {
        // The event pairs the chosen retailer's id with the results passed through
        // zzho.asTrackable, and goes to the input's onChangeRetailer callback.
        val event = ICCrossRetailerSearchPartialClickEvent(retailer.id, zzho.asTrackable(results))
        input.onChangeRetailer.invoke(event)
    }
}

internal fun ICDeliveryHandoffTrackExpansionEffects(
    formula: ICDeliveryHandoffV4Formula,
    id: String,
    context: TransitionContext<*, ICDeliveryHandoffV4Formula.State>
): Effects {
    return Effects {
        formula.trackExpansion(id, context.state)
    }
}

internal fun ICHomeStoresOpenLateViewEffects(
    context: TransitionContext<ICHomeStoresOpenLateFormula.Input, *>,
    impl: ICHomeStoresOpenLateFormulaImpl,
    output: ICHomeStoresOpenLateModulesFormula.Output
): Effects {
    return Effects {
        val trackingEvents: ICHomeStoresOpenLateTrackingEvents? = context.input.trackingEvents
        val viewTrackingEvent: TrackingEvent? = trackingEvents?.viewTrackingEvent
        // Nothing is tracked when the input has no tracking events or no view event among them.
        if (viewTrackingEvent != null) {
            val analytics: ICHomeStoresOpenLateAnalytics = impl.analytics
            val homeLoadId = context.input.homeLoadId
            // The element id joins the output's load id and the retailer id; for example, load id
            // "abc" and retailer "42" give "abc_retailer_42".
            val elementLoadId = output.elementLoadId + "_retailer_" + output.data.retailer.id
            val pageAnalytics: ICPageAnalytics = analytics.pageAnalytics
            // Each run sends a fresh System.currentTimeMillis timestamp along with fixed element,
            // engagement and section types.
            pageAnalytics.track(
                viewTrackingEvent,
                properties = mapOf(
                    "home_load_id" to homeLoadId,
                    "element_load_id" to elementLoadId,
                    "timestamp" to System.currentTimeMillis(),
                    "element_type" to "retailer",
                    "engagement_type" to "viewable",
                    "section_type" to "stores_open_late"
                )
            )
        }
    }
}

internal fun ICStorefrontActionEffects(
    action: ICAction,
    onUpdateBundleAction: (ICUpdateBundleData) -> Unit,
    router: ICStorefrontRouter
): Effects {
    return Effects {
        // Empty actions do nothing; any other action is dispatched on its type string, and an
        // unknown type is only logged as a warning.
        if (!action.isEmpty()) {
            // update_bundle uses a hard cast, so data of another type throws ClassCastException
            // inside the effect.
            when (action.type) {
                "change_zip_code" -> router.navigateToAddressManagement()
                "update_bundle" -> onUpdateBundleAction(action.data as ICUpdateBundleData)
                "open_pickup_location_chooser" -> {
                    // Here the cast is nullable, so missing or other-typed data still navigates,
                    // with the path falling back to an empty string.
                    val data = action.data as? ICOpenPickupLocationChooserData
                    router.navigateToPickupLocationChooser(data?.pickupLocationsPath ?: "")
                }
                else -> ICLog.w("unhandled action: $action")
            }
        }
    }
}
