/*
 * Bundles one of twelve deferred side effects into a single Effects object, so several formula
 * transitions can hand back an action that runs later. Each secondary constructor stores a fixed
 * classId and three values in first, second and third. execute() switches on classId, casts those
 * slots back to their real types and runs the matching branch: tracking analytics, navigating,
 * publishing a card event, fetching module data or fetching prices. Several branches also read the
 * input or state of the TransitionContext they were given. Nothing runs until execute() is called.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.account.ICPaymentMethodEvent
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormula
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.api.payment.ICCreatePaymentMethodResponse
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormulaEvaluateLambda
import com.instacart.client.collectionhub.data.ICRetailerQuickAddDelegate
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactoryHandleQuickAddForRetailerLambda
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.containeritem.modules.items.ICItemCollectionData
import com.instacart.client.containeritem.modules.items.core.ICAsyncItemManager
import com.instacart.client.containeritem.modules.items.network.ICFetchItemModuleDataRequest
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.home.buyitagain.AvailableRetailerServicesQuery
import com.instacart.client.home.buyitagain.ICHomeBuyItAgainFormulaImpl
import com.instacart.client.home.buyitagain.ICHomeBuyItAgainViewLayoutFetchFormula
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.homeonloadmodal.impl.ICHomeOnLoadModalFormulaImpl
import com.instacart.client.inspirationtab.data.ICInspirationFeedDataFormula
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.replacements.ICReplacementsSatisfactionFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.orderstatus.isOrderChangesV4
import com.instacart.client.pickupv4.ICPickupV4Formula
import com.instacart.client.reorderincentive.ICReorderIncentiveData
import com.instacart.client.reorderincentive.ICReorderIncentiveFormula
import com.instacart.client.replacements.ReplacementsQuery
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.starmarket.R
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Effects shared by several formulas; [classId] selects which effect runs.
 */
class ICActionHandlerExternalSyntheticLambda8 private constructor(
    val classId: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : Effects {

    /**
     * Stores the delegate in second and the context in third, which is the reverse of the
     * parameter order; branch 3 casts the slots in that stored order.
     */
    constructor(
        params: ICCollectionHubItemCardLayoutFactory.Params,
        context: TransitionContext<*, *>,
        delegate: ICRetailerQuickAddDelegate
    ) : this(3, params, delegate, context)

    /**
     * Builds classId 4: manager, request key and item collection data, used to fetch the
     * collection's next page.
     */
    constructor(
        manager: ICAsyncItemManager,
        key: ICModuleDataRequestKey,
        data: ICItemCollectionData
    ) : this(4, manager, key, data)

    constructor(
        impl: ICHomeBuyItAgainFormulaImpl,
        output: ICHomeBuyItAgainViewLayoutFetchFormula.Output,
        retailer: AvailableRetailerServicesQuery.Retailer
    ) : this(5, impl, output, retailer)

    constructor(
        impl: ICHomeOnLoadModalFormulaImpl,
        sheet: ICRetailerIntroSheet,
        context: TransitionContext<*, *>
    ) : this(6, impl, sheet, context)

    constructor(
        output: ICInspirationFeedDataFormula.Output,
        formula: ICInspirationFeedFormula,
        context: TransitionContext<*, *>
    ) : this(7, output, formula, context)

    constructor(
        formula: ICReplacementsSatisfactionFormula,
        data: ReplacementsQuery.Data,
        context: TransitionContext<*, *>
    ) : this(8, formula, data, context)

    constructor(
        data: DeliveryQuery.Data,
        handler: ICActionHandler,
        context: TransitionContext<*, *>
    ) : this(0, data, handler, context)

    /**
     * The String goes into second and the context into third, matching what branch 9 casts.
     */
    constructor(
        formula: ICPickupV4Formula,
        context: TransitionContext<*, *>,
        s: String
    ) : this(9, formula, s, context)

    constructor(
        formula: ICReorderIncentiveFormula,
        data: ICReorderIncentiveData,
        context: TransitionContext<*, *>
    ) : this(10, formula, data, context)

    /**
     * Builds classId 11, the only id that reaches the else branch, since the primary constructor
     * is private and the other constructors use 0 to 10.
     */
    constructor(
        formula: ICSearchFormula,
        s: String,
        list: List<*>
    ) : this(11, formula, s, list)

    constructor(
        uct: UCT<*>,
        formula: ICAccountAddEbtCardFormula,
        context: TransitionContext<*, *>
    ) : this(1, uct, formula, context)

    /**
     * Like the classId 1 constructor, this swaps the last two arguments when storing them: formula
     * goes into second and context into third.
     */
    constructor(
        uct: UCT<*>,
        context: TransitionContext<*, *>,
        formula: ICReviewFormula
    ) : this(2, uct, formula, context)

    /**
     * Each branch's casts must match the slot order its constructor used, or the cast throws
     * ClassCastException at run time.
     */
    override fun execute() {
        when(classId) {
            0-> {
                val data = first as DeliveryQuery.Data
                val handler = second as ICActionHandler
                val context = third as TransitionContext<*, *>
                // A null or blank delivery id is only logged, and the navigation below still runs.
                val id = data.orderDelivery.id
                if (id.isNullOrBlank()) {
                    ICLog.e("missing data for variant " + "orderChanges - id")
                }
                // A null id becomes an empty string, so OrderChanges always gets a non-null
                // delivery id.
                val deliveryId = id ?: ""
                val obfuscatedId = ICObfuscatedDeliveryId(data.orderDelivery.obfuscatedId)
                val value = obfuscatedId.value
                if (value.isNullOrBlank()) {
                    ICLog.e("missing data for variant " + "orderChanges - obfuscatedId")
                }
                val analytics = handler.analytics
                // The context must come from ICOrderStatusFormula, since both its state and its
                // input are cast to that formula's types.
                val state = context.state as ICOrderStatusFormula.State
                val stateData = state.data.contentOrNull()
                if (stateData != null) {
                    val contextualPrompt = stateData.viewLayout.orderStatus.contextualPrompt
                    // Tracking is skipped when the state holds no content, but navigation still
                    // happens. A null contextualPrompt passes a null event name to track.
                    analytics.track(contextualPrompt?.orderChangeClickTrackingEventName, stateData.trackingProperties)
                }
                val onNavigate = (context.input as ICOrderStatusFormula.Input).onNavigate
                // The navigation target carries the delivery id, the wrapped id and the
                // isOrderChangesV4 flag read from the same query data.
                val orderChangesV4 = data.isOrderChangesV4
                onNavigate.invoke(ICOrderStatusFlow.Navigation.OrderChanges(deliveryId, obfuscatedId, orderChangesV4))
            }
            1-> {
                val event = first as UCT<*>
                val formula = second as ICAccountAddEbtCardFormula
                val context = third as TransitionContext<*, *>
                // Loading does nothing, content finishes the flow, a throwable error shows a
                // snack, and any other Type throws IllegalStateException.
                when (val type = event.asLceType()) {
                    is Type.Loading.UnitType -> Unit
                    is Type.Content<*> -> {
                        // The success payload must be an ICCreatePaymentMethodResponse. Its
                        // payment method is wrapped as Content in an EbtCardEvent and published
                        // before the UI callbacks run.
                        val response = type.value as ICCreatePaymentMethodResponse
                        val methodCreatedUseCase = formula.methodCreatedUseCase
                        methodCreatedUseCase.publishCreateCardEvent(
                            ICPaymentMethodEvent.EbtCardEvent(Type.Content(response.paymentMethod))
                        )
                        // After the event is published, the "card added" snack is shown and then
                        // onClose is called, in that order.
                        val string = formula.resources.getString(R.string.ic__account_ebt_card_added)
                        (context.input as ICAccountAddEbtCardFormula.Input).onShowSnack.invoke(string)
                        (context.input as ICAccountAddEbtCardFormula.Input).onClose.invoke()
                    }
                    is Type.Error.ThrowableType -> {
                        // The default error string is passed to errorMessage on the throwable, and
                        // the result is shown as a snack. The form is not closed.
                        val string = formula.resources.getString(R.string.ic__core_text_default_error)
                        (context.input as ICAccountAddEbtCardFormula.Input).onShowSnack
                            .invoke(type.value.errorMessage(string))
                    }
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
            // Hands off to the review formula's event handler. The arguments are cast in stored
            // slot order (event, context, formula).
            2-> ICReviewFormulaEvaluateLambda.handleEvent((first as UCT<*>), (third as TransitionContext<*, *>), (second as ICReviewFormula))
            // Hands the quick-add action to the layout factory's handler, with params, context and
            // delegate cast from first, third and second.
            3-> ICCollectionHubItemCardLayoutFactoryHandleQuickAddForRetailerLambda.handleQuickAdd((first as ICCollectionHubItemCardLayoutFactory.Params), (third as TransitionContext<*, *>), (second as ICRetailerQuickAddDelegate))
            4-> {
                val manager = first as ICAsyncItemManager
                val requestKey = second as ICModuleDataRequestKey
                val data = third as ICItemCollectionData
                val moduleService = manager.moduleService
                // The next-page value from the collection data is used as the page to request,
                // together with the module service's v3 server and API.
                val nextPage = data.nextPage
                ICFetchItemModuleDataRequest(moduleService.serverV3, moduleService.moduleDataV3Api, requestKey, nextPage).execute()
            }
            // Tracks the fetch output's view event together with the name of the retailer that was
            // passed in.
            5-> (first as ICHomeBuyItAgainFormulaImpl).trackWithRetailerName((second as ICHomeBuyItAgainViewLayoutFetchFormula.Output).viewTrackingEvent, (third as AvailableRetailerServicesQuery.Retailer).name)
            6-> {
                val impl = first as ICHomeOnLoadModalFormulaImpl
                val sheet = second as ICRetailerIntroSheet
                val context = third as TransitionContext<*, *>
                // Records a Viewed placement for the current user, the sheet's modal id and its
                // retailer id.
                val userId = (context.input as ICHomeOnLoadModalFormula.Input).userId
                impl.trackPlacementUseCase.execute(
                    TrackDismissablePlacementOperation.Viewed(userId, sheet.modalData.id, sheet.retailerId)
                )
            }
            7-> {
                val feedOutput = first as ICInspirationFeedDataFormula.Output
                val formula = second as ICInspirationFeedFormula
                val context = third as TransitionContext<*, *>
                val previousResponse = feedOutput.previousResponse
                // A reload is tracked only when there is a previous response and that response has
                // a reload event name. On a first load nothing is sent.
                if (previousResponse != null) {
                    val reloadTrackingEventName = previousResponse.reloadTrackingEventName
                    if (reloadTrackingEventName != null) {
                        formula.analytics.trackReload(
                            (context.input as ICInspirationFeedFormula.Input).pageViewId,
                            (context.state as ICInspirationFeedFormula.State).sessionId,
                            reloadTrackingEventName
                        )
                    }
                }
            }
            8-> {
                val formula = first as ICReplacementsSatisfactionFormula
                val data = second as ReplacementsQuery.Data
                val context = third as TransitionContext<*, *>
                val analytics = formula.analytics
                val input = context.input as ICReplacementsSatisfactionFormula.Input
                // replacementRating may be null, in which case trackingData receives a null event
                // name.
                val replacementRating = data.viewLayout.orderSatisfaction.replacementRating
                analytics.track(
                    analytics.trackingData(input, data, replacementRating?.submitReplacementRatingTrackingEventName)
                )
            }
            9-> {
                val formula = first as ICPickupV4Formula
                val context = third as TransitionContext<*, *>
                // This string is sent as element_load_id. The pickup selector load id comes from
                // the formula input.
                val elementLoadId = second as String
                val analytics = formula.analytics
                val pickupLoadId = (context.input as ICPickupV4Formula.Input).pickupLoadId
                // Sends one engagement event whose element_type is always "dismiss".
                analytics.analyticsInterface.track(
                    "pickup_selector.engagement",
                    mapOf(
                        "pickup_selector_load_id" to pickupLoadId,
                        "element_load_id" to elementLoadId,
                        "element_type" to "dismiss"
                    )
                )
            }
            10-> {
                val formula = first as ICReorderIncentiveFormula
                val rawData = second as ICReorderIncentiveData
                val context = third as TransitionContext<*, *>
                val analytics = formula.analytics
                // If trackingParams has no product_flow, the event is built with an empty product
                // flow string.
                val productFlow = rawData.trackingParams.getString("product_flow") ?: ""
                // The event reuses the full trackingParams as its properties, and onBackTap is
                // invoked only after tracking.
                val event = ICV3AnalyticsEvent(productFlow, "reorder_incentive_back_click", rawData.trackingParams)
                analytics.v3AnalyticsTracker.trackV3Event(event)
                (context.input as ICReorderIncentiveFormula.Input).onBackTap.invoke()
            }
            else -> {
                // Reached only for classId 11. It fetches prices for the given key and the list of
                // ids.
                val formula = first as ICSearchFormula
                val key = second as String
                val ids = third as List<*>
                formula.pricingUseCase.fetchPrices(key, ids)
            }
        }
    }
}
