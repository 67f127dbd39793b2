/*
 * Builds checkout analytics events and sends them through an analytics interface. Most methods
 * look up a tracking event name in the map of a module, action or trackable, merge tracking params
 * with those of the stored container bundle, prefix the name with a product flow and call track.
 * The container bundle is shared state that ObservePerformEffect sets when a computed container
 * arrives; until then params come only from the passed values and the prefix falls back to
 * "checkout". Sets of confirmed step ids and viewed keys keep some events from being sent twice.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import androidx.collection.ArraySet
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.api.analytics.ICTrackable
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.checkout.v3.placements.ICCheckoutExpressPlacement
import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.analytics.ICAnalyticsBundle
import com.instacart.client.containers.analytics.ICContainerAnalyticsEventType
import com.instacart.client.containers.analytics.ICContainerAnalyticsService
import com.instacart.client.models.util.putNotNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Locale

class ICCheckoutAnalyticsService(
    val analyticsService: ICAnalyticsInterface,
    val containerAnalyticsService: ICContainerAnalyticsService,
) {
    /**
     * Null until ObservePerformEffect.apply runs; buildParams, buildEventName and
     * trackSubComponentEvent all read it, so events sent earlier carry no container params.
     */
    var containerAnalyticsBundle: ICAnalyticsBundle? = null
    /**
     * Filled by trackStepConfirm on every call, but checked only when distinctByStep is true.
     */
    val confirmedStepIds: MutableSet<String> = ArraySet()
    val viewedStepIds: MutableSet<String> = ArraySet()
    /**
     * Keys whose view event has already been sent; add returns false on a duplicate, which
     * suppresses the repeat.
     */
    val viewedKeys: MutableSet<String> = ArraySet()

    /**
     * Prefixes the event name with the product flow, falling back to "checkout".
     */
    fun buildEventName(eventName: String, params: Map<String, Any?>): String {
        // The cast ignores a non-String product_flow. Example: params without product_flow and a
        // bundle whose productFlow is "x" give "x.eventName"; with no bundle,
        // "checkout.eventName".
        val productFlow = params["product_flow"] as? String ?: containerAnalyticsBundle?.productFlow ?: "checkout"
        return "$productFlow.$eventName"
    }

    fun buildParams(vararg extras: ICTrackingParams): ICTrackingParams {
        // With a bundle the extras are merged onto its params; without one they are merged only
        // with each other.
        return containerAnalyticsBundle?.params?.merge(*extras)?.params
                ?: ICTrackingParamMerger(extras.toList()).params
    }

    /**
     * The id is recorded even when distinctByStep is false, so a later call with distinctByStep
     * true for the same step sends nothing.
     */
    fun trackStepConfirm(step: ICCheckoutStep<*, *>, distinctByStep: Boolean = false) {
        if (distinctByStep && confirmedStepIds.contains(step.id)) {
            return
        }
        confirmedStepIds.add(step.id)

        val extraParams = mutableMapOf<String, Any>()
        when (step) {
            is ICCheckoutStep.Payment -> {
                // Google Pay is reported under the source_type value "android_pay".
                if (step.confirmedValue?.paymentMethod?.isGooglePay() == true) {
                    extraParams["source_type"] = "android_pay"
                }
            }
            is ICCheckoutStep.PaymentSplitTender -> {
                // For split tender, a single Google Pay method among the confirmed ones is enough
                // to tag the event.
                if (step.confirmedValue?.any { it.isGooglePay() } == true) {
                    extraParams["source_type"] = "android_pay"
                }
            }
            is ICCheckoutStep.TieredDeliveryOption -> {
                // Only a tier with a non-null trackingEventSource adds source_value.
                step.confirmedValue?.tier?.trackingEventSource?.let {
                    extraParams.putNotNull("source_value", it)
                }
            }
            else -> Unit
        }

        // Sends one event per required param name, for example "selected_address"; a name with no
        // entry in the module's trackingEventNames sends nothing.
        for (type in step.module.requiredParamNames) {
            trackStepEvent(step, "selected_${type}", extraParams)
        }
    }

    fun trackStepEvent(
            step: ICCheckoutStep<*, *>,
            eventName: String,
            extraParams: Map<String, Any> = emptyMap()
    ) {
        trackModuleEvent(step.module, eventName, extraParams)
    }

    fun trackModuleEvent(
            module: ICModule.Data,
            eventName: String,
            extraParams: Map<String, Any> = emptyMap()
    ) {
        // An event name the module does not map leaves the call as a no-op.
        val trackingEventName = module.trackingEventNames[eventName]
        if (trackingEventName != null) {
            // Map plus lets a key in extraParams replace the same key from the merged params.
            val params = buildParams(module.trackingParams).all + extraParams
            val name = buildEventName(trackingEventName, params)
            analyticsService.track(name, params)
        }
    }

    fun trackSubComponentView(key: String, moduleParams: ICTrackingParams, subComponent: ICTrackable, vararg extras: ICTrackingParams) {
        // Each key's view is tracked at most once per instance of this service.
        if (viewedKeys.add(key)) {
            trackSubComponentEvent(moduleParams, subComponent, "view", *extras)
        }
    }

    fun trackCheckoutAction(eventName: String, action: ICAction.Data) {
        val trackingEventName = action.trackingEventNames[eventName]
        if (trackingEventName != null) {
            val params = buildParams(action.trackingParams).all
            val name = buildEventName(trackingEventName, params)
            analyticsService.track(name, params)
        }
    }

    fun trackAction(module: ICModule.Data, action: ICAction.Data, eventName: String) {
        val trackingEventName = action.trackingEventNames[eventName]
        if (trackingEventName != null) {
            val params = buildParams(
                    module.trackingParams,
                    action.trackingParams
            ).all
            val name = buildEventName(trackingEventName, params)
            analyticsService.track(name, params)
        }
    }

    fun trackSubComponentEvent(
            moduleParams: ICTrackingParams,
            subComponent: ICTrackable,
            eventName: String,
            vararg extras: ICTrackingParams
    ) {
        val trackingEventName = subComponent.trackingEventNames[eventName]
        if (trackingEventName != null) {
            // With no bundle the EMPTY merger is the base, so the module, sub-component and extra
            // params are still merged in that order.
            val params = (containerAnalyticsBundle?.params ?: ICTrackingParamMerger.EMPTY).merge(
                    moduleParams,
                    subComponent.trackingParams,
                    *extras
            ).params.all
            val name = buildEventName(trackingEventName, params)
            analyticsService.track(name, params)
        }
    }

    fun trackExpressPlacementView(moduleParams: ICTrackingParams, placement: ICCheckoutExpressPlacement) {
        trackSubComponentView("express placement $placement.type", moduleParams, placement)
    }

    fun trackExpressPlacementEvent(moduleParams: ICTrackingParams, placement: ICCheckoutExpressPlacement, eventName: String) {
        trackSubComponentEvent(moduleParams, placement, eventName)
    }

    fun trackViewDeliveryTiers(tiers: List<ICTieredServiceOptions.Tier>) {
        // Skips the event-name lookup and sends a fixed name, adding each tier's
        // trackingEventSource as a list under source_values.
        val params = buildParams().all + mapOf("source_values" to tiers.map { it.trackingEventSource })
        analyticsService.track(buildEventName("view_delivery_tiers", params), params)
    }

    fun trackUnexpected(name: String) {
        // Uses a fixed name with no product-flow prefix and no bundle params.
        analyticsService.track("checkout.found_unexpected_module", mapOf(
                "name" to name
        ))
    }

    fun trackToggleCheckbox(step: ICCheckoutStep<*, *>) {
        // A null DeliveryInstructions checkbox state is reported as false; other step types send
        // no event.
        val extras = when(step) {
            is ICCheckoutStep.DeliveryInstructions -> mapOf("source_value" to (step.input.checkbox.checked ?: false))
            is ICCheckoutStep.CertifiedDelivery -> mapOf("source_value" to step.input.certified)
            else -> null
        }
        if (extras != null) {
            trackStepEvent(step, "toggled_checkbox", extras)
        }
    }

    fun trackViewPaymentEditor(step: ICCheckoutStep<*, *>) {
        trackStepEvent(step, "view_credit_card_form")
    }

    fun trackCancelPaymentEditor(step: ICCheckoutStep<*, *>) {
        trackStepEvent(step, "cancel_credit_card_form")
    }

    fun trackPaymentEditorError(step: ICCheckoutStep<*, *>) {
        trackStepEvent(step, "credit_card_form_error")
    }

    fun trackAddPayPalFailure(hasPromoText: Boolean, errorMessage: String?) {
        // The empty map makes the prefix come from the bundle's productFlow or "checkout"; the
        // sent params leave out the bundle params.
        val eventName = buildEventName("add_payment_method_failed", emptyMap())
        analyticsService.track(
                eventName,
                mapOf(
                        "payment_method" to "paypal",
                        "has_promo_text" to hasPromoText,
                        "error_message" to errorMessage
                )
        )
    }

    fun trackPayPalCheckoutFailed(hasPromoText: Boolean, splitTender: String, payPalErrorCode: String) {
        val eventName = buildEventName("paypal_checkout_failed", emptyMap())
        analyticsService.track(
                eventName,
                mapOf(
                        "has_promo_text" to hasPromoText,
                        "split_tender" to splitTender,
                        "paypal_error_code" to payPalErrorCode
                )
        )
    }

    fun trackViewAddressEditor(checkoutStep: ICCheckoutStep.Address) {
        trackStepEvent(checkoutStep, "view_address_form")
    }

    /**
     * Tracks an event on the tip screen, tagged with source_type "tip".
     */
    fun trackTipScreenEvent(trackable: ICTrackable, params: ICTrackingParams, eventName: String, extraParams: Map<String, Any>) {
        trackable.trackingEventNames[eventName]?.let { trackingEventName ->
            val allParams = buildParams(params, trackable.trackingParams).all + mapOf("source_type" to "tip") + extraParams
            val name = buildEventName(trackingEventName, allParams)
            analyticsService.track(name, allParams)
        }
    }

    /**
     * Used to track the save button on the tip screen.
     */
    fun trackTipScreenSave(trackable: ICTrackable, params: ICTrackingParams, amount: Any) {
        // The amount is passed through as source_value under the "save" event name.
        trackTipScreenEvent(trackable, params, eventName = "save", extraParams = mapOf("source_value" to amount))
    }

    /**
     * Used to log when user checks either payment on checkout page.
     */
    fun trackCheckedPayment(paymentMethod: String) {
        // Lowercased with the default locale and always prefixed "checkout."; for example "PayPal"
        // gives "checkout.check_paypal_payment".
        analyticsService.track("checkout.check_${paymentMethod.lowercase(Locale.getDefault())}_payment")
    }

    /**
     * Used to log when user unchecks either payment on checkout page.
     */
    fun trackUncheckedPayment(paymentMethod: String) {
        // Same naming as trackCheckedPayment, with "uncheck" instead of "check".
        analyticsService.track("checkout.uncheck_${paymentMethod.lowercase(Locale.getDefault())}_payment")
    }

    fun trackGooglePayError(extraProperties: Map<String, Any>) {
        // The bundle-merged params are wrapped once more so that extraProperties can be merged on
        // top of them.
        val params = ICTrackingParamMerger(buildParams())
                .merge(ICTrackingParams.create(extraProperties))
                .params
                .all
        val name = buildEventName("android_pay_error", params)
        analyticsService.track(name, params)
    }

    /**
     * Stores the container's analytics bundle and tracks the container view.
     */
    inner class ObservePerformEffect : Function<ICComputedContainer<*>, Observable<Any>> {
        override fun apply(t: ICComputedContainer<*>): Observable<Any> {
            // Every container's analytics get api_version "3" before being stored and before the
            // VIEW event uses them.
            containerAnalyticsBundle = t.analytics.merge(ICTrackingParams.create(mapOf("api_version" to "3")))
            containerAnalyticsBundle?.let {
                containerAnalyticsService.trackContainerEvent(it, ICContainerAnalyticsEventType.VIEW)
            }
            // Emits no items; the work happens only through the side effects above.
            return Observable.empty()
        }
    }
}
