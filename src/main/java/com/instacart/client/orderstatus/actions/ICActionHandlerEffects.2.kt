/*
 * Packs many unrelated side effects into a single Effects type. Each secondary constructor stores
 * a fixed kind code and its three arguments in the untyped fields first, second and third, and
 * execute later switches on kind and casts those fields back to the types that constructor took.
 * The casts line up only because each kind code is set by exactly one constructor, with the
 * argument order that its branch expects. The private primary constructor keeps callers from
 * pairing a kind with arguments of other types. No instance changes after construction, and
 * instances share no state.
 */
package com.instacart.client.orderstatus.actions

import arrow.core.Either
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardFormula
import com.instacart.client.account.payments.ebt.ICAccountAddEbtCardScreen
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.announcementbanner.ICAnnouncementBannerFormula
import com.instacart.client.announcementbanner.ICAnnouncementBannerNavigationEvent
import com.instacart.client.api.account.ICAddEbtFormModule
import com.instacart.client.api.action.ICSendRequestData
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.checkout.v3.heavydelivery.items.ICReviewFormula
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactory
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubItemCardLayoutFactoryNavigateToItemDetailsCallback
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.couponredemption.ICCouponRedemptionFormula
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.express.account.nonmember.ICExpressNonMemberAccountFormula
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.homeonloadmodal.impl.ICHomeOnLoadModalFormulaImpl
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.item.cards.ICItemV4Selected
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.items.pricing.ICItemPricingFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICChangeRetailerFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.ministoreselector.ICMiniStoreSelectorPostSelectionAction
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.pickupv4.ICPickupV4Formula
import com.instacart.client.pickupv4.ICPickupV4FormulaPickupMapRenderModelCallback
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderModel
import com.instacart.client.replacements.choice.ICPickReplacementEffect
import com.instacart.client.replacements.choice.ICReplacementChoiceModuleFormula
import com.instacart.client.replacements.choice.delegates.ICPickReplacementFooter
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.storefront.ICStorefrontEventBus
import com.instacart.client.storefront.ICStorefrontFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.UCE

/**
 * Effects shared by several formulas; [kind] selects which effect runs on the captured values.
 */
@Suppress("UNCHECKED_CAST")
class ICActionHandlerEffects private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Effects {

    /**
     * Each branch casts first, second and third before it acts. A kind paired with arguments of
     * other types would therefore fail with ClassCastException before any effect happens.
     */
    override fun execute() {
        when (kind) {
            0 -> {
                val handler = first as ICActionHandler
                val data = second as DeliveryQuery.Data
                val relay = third as Relay<DeliveryQuery.Data>
                val analytics: ICOrderStatusAnalytics = handler.analytics
                val actions = data.viewLayout.orderStatus.actions
                // The click is tracked before the data is emitted on the relay. When the order
                // status has no actions, the event name passed to track is null rather than the
                // branch being skipped.
                analytics.track(actions?.orderAddAllItemsToCartClickTrackingEventName, data.trackingProperties)
                relay.accept(data)
            }
            1 -> {
                val formula = first as ICAccountAddEbtCardFormula
                val context = second as TransitionContext<*, *>
                val formInput = third as ICAccountAddEbtCardScreen.FormInput
                // Completion is tracked on every submit, before validation, so invalid or
                // incomplete forms are still counted.
                formula.analytics.trackV3event("complete_ebt_form", (context.input as ICAccountAddEbtCardFormula.Input).tracking)
                val state = context.state as ICAccountAddEbtCardFormula.State
                var payload: ICAccountAddEbtCardFormula.Payload? = null
                // Both names must be non-blank and the card number must be 16 to 19 characters
                // inclusive. For example, a 15-character number or a blank last name leaves
                // payload null, so nothing is emitted and nothing is logged.
                if (!formInput.firstName.isBlank() && !formInput.lastName.isBlank() && formInput.cardNumber.length in 16..19) {
                    // A null module or null module data also leaves payload null without logging.
                    val formModule = state.module?.data as ICAddEbtFormModule?
                    if (formModule != null) {
                        // The safe cast yields null when the action carries some other data type;
                        // that case logs and emits nothing.
                        val tokenizationData = formModule.vendorTokenizationAction.data as? ICSendRequestData
                        if (tokenizationData == null) {
                            ICLog.e("missing action")
                        } else {
                            val creationData = formModule.paymentMethodCreationAction.data as? ICSendRequestData
                            if (creationData == null) {
                                ICLog.e("missing action")
                            } else {
                                // The card number is added only to the tokenization request's
                                // params, and the first and last names only to the payment-method
                                // creation request's params.
                                payload = ICAccountAddEbtCardFormula.Payload(
                                    tokenizationData.copy(params = tokenizationData.params + Pair("CardNumber", formInput.cardNumber)),
                                    creationData.copy(params = creationData.params + Pair("first_name", formInput.firstName) + Pair("last_name", formInput.lastName)),
                                )
                            }
                        }
                    }
                }
                // Only a payload that passed validation and found both request actions reaches the
                // tokenization relay.
                if (payload != null) {
                    formula.tokenizationRequestRelay.accept(payload)
                }
            }
            2 -> {
                val context = first as TransitionContext<*, *>
                val retailerIds = second as List<String>
                val postSelectionAction = third as ICMiniStoreSelectorPostSelectionAction?
                val input = context.input as ICAnnouncementBannerFormula.Input
                // The selector is opened with the banner input's current homeLoadId value and the
                // given retailers. A null postSelectionAction is passed on unchanged.
                input.navigate.invoke(
                    ICAnnouncementBannerNavigationEvent.OpenMiniStoreSelector(
                        input.homeLoadId.value,
                        retailerIds,
                        postSelectionAction = postSelectionAction,
                    )
                )
            }
            // Sends the chosen item and its new quantity to the review formula's picker relay as
            // one update.
            3 -> {
                (first as ICReviewFormula).pickerRelay.accept(ICReviewFormula.ItemUpdate(second as ICV3Item, third as ICItemQuantity))
            }
            4 -> {
                // Delegates to the item-details navigation callback in the same argument order the
                // constructor received.
                ICCollectionHubItemCardLayoutFactoryNavigateToItemDetailsCallback.navigateToItemDetails(first as ICCollectionHubItemCardLayoutFactory.Params, second as ICItemV4Selected, third as TransitionContext<*, *>)
            }
            5 -> {
                val account = first as ICCouponRedemptionData.LoggedInWithEligibleAccount
                val input = second as ICCouponRedemptionFormula.Input
                val analytics = third as ICLayoutAnalytics
                val ctaTapped: TrackingEvent? = account.tracking.ctaTapped
                // The CTA tap is tracked only when the account's tracking carries that event; the
                // screen closes either way.
                if (ctaTapped != null) {
                    analytics.track(ctaTapped)
                }
                input.closeScreen.invoke()
            }
            6 -> {
                val formula = first as ICExpressNonMemberAccountFormula
                val module = second as ICComputedModule<*>
                val context = third as TransitionContext<*, *>
                // The router is built for this module and the formula input's delegate. It then
                // routes the action of whichever plan the state marks as selected when this runs.
                val router: ICActionRouter = formula.actionRouterFactory.buildRouter(module, (context.input as ICExpressNonMemberAccountFormula.Input).delegate)
                router.route((context.state as ICExpressNonMemberAccountFormula.State).selectedPlan.action)
            }
            7 -> {
                val impl = first as ICHomeOnLoadModalFormulaImpl
                val sheet = second as ICRetailerIntroSheet
                val context = third as TransitionContext<*, *>
                // Order matters here: the dismissal is recorded first, using the input's user id,
                // the modal id and the retailer id. Next the banner is marked dismissed for that
                // retailer under a fixed placement key, and only then is onModalEngaged called.
                impl.trackPlacementUseCase.execute(TrackDismissablePlacementOperation.Dismissed((context.input as ICHomeOnLoadModalFormula.Input).userId, sheet.modalData.id, sheet.retailerId))
                impl.bannerCacheKeyManager.bannerDismissed(sheet.retailerId, "home-on-load-placement")
                (context.input as ICHomeOnLoadModalFormula.Input).onModalEngaged.invoke()
            }
            8 -> {
                val formula = first as ICInspirationFeedFormula
                val context = second as TransitionContext<*, *>
                val scrollValue = third as String
                // Scroll tracking combines the page view id from the input with the session id
                // from the state, plus the scroll value captured at construction.
                formula.analytics.trackScroll((context.input as ICInspirationFeedFormula.Input).pageViewId, (context.state as ICInspirationFeedFormula.State).sessionId, scrollValue)
            }
            9 -> {
                val formula = first as ICItemPricingFormula
                val context = second as TransitionContext<*, *>
                val itemIdsToFetch = third as List<String>
                // Prices are fetched under the key taken from the pricing formula's input; kind 13
                // does the same with a key passed in directly.
                formula.itemPriceUseCase.fetchPrices((context.input as ICItemPricingFormula.Input).key, itemIdsToFetch)
            }
            10 -> {
                val selection = first as Either<*, *>?
                val data = second as UCE<*, *>
                val formula = third as ICOrderSatisfactionThumbsFormula
                // A null selection means nothing was chosen, so the branch does nothing.
                if (selection != null) {
                    // The loaded content is expected to be an Either whose right value is the
                    // satisfaction data. orNull yields null for a left value, and missing content
                    // also gives null.
                    val content = data.contentOrNull() as Either<*, *>?
                    val satisfactionData = content?.orNull() as ICOrderSatisfactionDataFormula.Data?
                    if (satisfactionData != null) {
                        formula.selectionMadeRelay.accept(ICOrderSatisfactionThumbsFormula.Selection(satisfactionData, selection))
                    } else {
                        // Reached when content is not loaded yet or holds a left value; the
                        // selection is dropped after logging.
                        ICLog.e("Unexpected null data")
                    }
                }
            }
            11 -> {
                // Delegates store navigation to the pickup map callback with the formula, context
                // and chosen store.
                ICPickupV4FormulaPickupMapRenderModelCallback.navigateToStore(first as ICPickupV4Formula, second as TransitionContext<*, *>, third as ICPickupV4MapRenderModel.Store)
            }
            12 -> {
                val formula = first as ICReplacementChoiceModuleFormula
                val context = second as TransitionContext<*, *>
                val footer = third as ICPickReplacementFooter
                // Two effects go out on the same relay in this order: first the rejection carrying
                // the module taken from the context input, then the save carrying the footer
                // payload.
                formula.relay.relay.accept(ICPickReplacementEffect.RejectedReplacement(context.input as ICComputedModule<*>))
                formula.relay.relay.accept(ICPickReplacementEffect.SaveReplacementChoice(footer.payload))
            }
            13 -> {
                val formula = first as ICSearchFormula
                val key = second as String
                val itemIdsToFetch = third as List<String>
                // Same price fetch as kind 9, except that the key comes from the constructor
                // rather than from a formula input.
                formula.pricingUseCase.fetchPrices(key, itemIdsToFetch)
            }
            else -> {
                // Reached only by kind 14, the code passed by the change-retailer constructor.
                val output = first as ICChangeRetailerFormula.Output
                val event = second as ICStorefrontEventBus.Event
                val formula = third as ICStorefrontFormula
                // The event must be a ChangeRetailer event; any other event subtype makes this
                // cast throw before the retailer change or the consume runs.
                val changeRetailer = event as ICStorefrontEventBus.Event.ChangeRetailer
                // Forwards the retailer id and the onRetailerLoaded callback, with forceReload
                // fixed to false.
                output.onChangeRetailerEvent.invoke(
                    ICChangeRetailerFormula.ChangeRetailerEvent(
                        retailerId = changeRetailer.retailerId,
                        forceReload = false,
                        onRetailerLoaded = changeRetailer.onRetailerLoaded,
                    )
                )
                // The event is consumed on the storefront bus only after the change-retailer
                // callback has returned.
                formula.storefrontEventBus.consume(event)
            }
        }
    }

    /**
     * Kind 10. The selection may be null, which makes execute a no-op.
     */
    constructor(either: Either<*, *>?, data: UCE<*, *>, formula: ICOrderSatisfactionThumbsFormula) : this(10, either, data, formula)

    /**
     * Kind 1. The context is read at execute time for its input tracking and its state module.
     */
    constructor(formula: ICAccountAddEbtCardFormula, context: TransitionContext<*, *>, input: ICAccountAddEbtCardScreen.FormInput) : this(1, formula, context, input)

    /**
     * Kind 3.
     */
    constructor(formula: ICReviewFormula, item: ICV3Item, quantity: ICItemQuantity) : this(3, formula, item, quantity)

    /**
     * Kind 4.
     */
    constructor(params: ICCollectionHubItemCardLayoutFactory.Params, selected: ICItemV4Selected, context: TransitionContext<*, *>) : this(4, params, selected, context)

    /**
     * Kind 5.
     */
    constructor(account: ICCouponRedemptionData.LoggedInWithEligibleAccount, input: ICCouponRedemptionFormula.Input, analytics: ICLayoutAnalytics) : this(5, account, input, analytics)

    /**
     * Kind 6.
     */
    constructor(formula: ICExpressNonMemberAccountFormula, module: ICComputedModule<*>, context: TransitionContext<*, *>) : this(6, formula, module, context)

    /**
     * Kind 7.
     */
    constructor(impl: ICHomeOnLoadModalFormulaImpl, sheet: ICRetailerIntroSheet, context: TransitionContext<*, *>) : this(7, impl, sheet, context)

    /**
     * Kind 8.
     */
    constructor(formula: ICInspirationFeedFormula, context: TransitionContext<*, *>, value: String) : this(8, formula, context, value)

    /**
     * Kind 9.
     */
    constructor(formula: ICItemPricingFormula, context: TransitionContext<*, *>, itemIds: List<String>) : this(9, formula, context, itemIds)

    /**
     * Kind 14. It has no numbered branch and is handled by the else branch of execute.
     */
    constructor(output: ICChangeRetailerFormula.Output, event: ICStorefrontEventBus.Event, formula: ICStorefrontFormula) : this(14, output, event, formula)

    /**
     * Kind 0.
     */
    constructor(handler: ICActionHandler, data: DeliveryQuery.Data, relay: Relay<DeliveryQuery.Data>) : this(0, handler, data, relay)

    /**
     * Kind 11.
     */
    constructor(formula: ICPickupV4Formula, context: TransitionContext<*, *>, store: ICPickupV4MapRenderModel.Store) : this(11, formula, context, store)

    /**
     * Kind 12.
     */
    constructor(formula: ICReplacementChoiceModuleFormula, context: TransitionContext<*, *>, footer: ICPickReplacementFooter) : this(12, formula, context, footer)

    /**
     * Kind 13.
     */
    constructor(formula: ICSearchFormula, key: String, itemIds: List<String>) : this(13, formula, key, itemIds)

    /**
     * Kind 2. The context is the first argument here, unlike most other constructors, which take
     * the context second or third.
     */
    constructor(context: TransitionContext<*, *>, retailerIds: List<String>, action: ICMiniStoreSelectorPostSelectionAction?) : this(2, context, retailerIds, action)
}
