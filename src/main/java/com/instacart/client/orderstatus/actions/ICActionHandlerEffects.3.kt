/*
 * Bundles fourteen different side effects behind one Effects type. Each constructor stores its
 * three values in arg0 to arg2 and tags the instance with a classId. execute() switches on that
 * tag, casts the slots back to the types that constructor took, and runs the matching work. That
 * work is mostly analytics calls, relay emissions and callbacks on a formula input reached through
 * a TransitionContext. Nothing is read at construction; context state and input are read only when
 * execute() runs, so the constructor that sets a tag and the branch that reads it must agree on
 * which slot holds which value.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.address.management.ICAddressManagementFormula
import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsEvent
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsParams
import com.instacart.client.authv4.onboarding.retailerchooser.ICAuthOnboardingRetailerChooserFormula
import com.instacart.client.authv4.onboarding.retailerchooser.analytics.ICAuthOnboardingRetailerChooserAnalytics
import com.instacart.client.brandpages.ICBrandPagesFormula
import com.instacart.client.brandpages.ICBrandPagesRenderModelGenerator
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFormula
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestLayout
import com.instacart.client.charity.ICCharityFormula
import com.instacart.client.collectionhub.ICCollectionHubAnalytics
import com.instacart.client.collectionhub.childcollections.ICCollectionHubChildCollectionFormula
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.events.ICModuleActionSelected
import com.instacart.client.expressusecases.publ.ExpressCharityToastQuery
import com.instacart.client.groupcart.join.ICJoinGroupCartFormula
import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.instacart.client.homenewstores.ICHomeNewStoresAnalytics
import com.instacart.client.homenewstores.ICHomeNewStoresFormula
import com.instacart.client.homenewstores.ICHomeNewStoresFormulaImpl
import com.instacart.client.infotray.ICInfoTrayFormula
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormula
import com.instacart.client.itemratings.ICItemRatingsReviewsModuleFormulaImpl
import com.instacart.client.itemratings.ICRatingsAndReviewsRenderModel
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.ordersatisfaction.OrderSatisfactionHighlightsQuery
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.pickupv4.ICPickupV4Formula
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.promocode.ICPromoCodeFormula
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

class ICActionHandlerEffects : Effects {

    // Selects which effect execute() runs; each constructor sets its own value.
    val classId: Int
    /**
     * Untyped slots whose meaning depends on classId, and not on parameter order. Where a
     * constructor takes a TransitionContext it is stored in arg1, and the other two values fill
     * arg0 and arg2. The classId 1 and 5 constructors take no context, so arg1 holds the address
     * input or the charity toast there.
     */
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(uct: UCT<Unit>, context: TransitionContext<ICAuthOnboardingRetailerChooserFormula.Input, *>, analytics: ICAuthOnboardingRetailerChooserAnalytics?) {
        // Retailer chooser result: arg0 is the mutation result whose type picks the outcome, and
        // arg2 is optional analytics whose absence only skips the event.
        this.classId = 2
        arg0 = uct
        arg1 = context
        arg2 = analytics
    }

    /**
     * Order status: the delivery data supplies the tracking URL, and the context supplies the
     * state used for tracking and the navigation callback.
     */
    constructor(handler: ICActionHandler, context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>, data: DeliveryQuery.Data) {
        classId = 0
        arg0 = handler
        arg1 = context
        arg2 = data
    }

    constructor(formula: ICAddressManagementFormula, input: ICAddressManagementFormula.Input, configuration: ICLoggedInAppConfiguration) {
        this.classId = 1
        arg0 = formula
        arg1 = input
        arg2 = configuration
    }

    /**
     * The retailer id goes to arg2 and the context to arg1, the reverse of the parameter order;
     * branch 3 reads them that way.
     */
    constructor(generator: ICBrandPagesRenderModelGenerator, retailerId: String, context: TransitionContext<ICBrandPagesFormula.Input, *>) {
        this.classId = 3
        arg0 = generator
        arg2 = retailerId
        arg1 = context
    }

    /**
     * The formula is stored in arg2 and the context in arg1, swapped against the parameters, to
     * match the casts in branch 4.
     */
    constructor(uce: UCE<ICSpecialRequestLayout>, formula: ICSpecialRequestFormula, context: TransitionContext<*, ICSpecialRequestFormula.State>) {
        this.classId = 4
        arg0 = uce
        arg2 = formula
        arg1 = context
    }

    constructor(formula: ICCharityFormula, toast: ExpressCharityToastQuery.Toast, value: String) {
        this.classId = 5
        arg0 = formula
        arg1 = toast
        arg2 = value
    }

    /**
     * The item data lands in arg0 and the formula in arg2, although the parameters list the
     * context first.
     */
    constructor(context: TransitionContext<ICCollectionHubChildCollectionFormula.Input, *>, data: ICItemCardLayoutFormula.ItemCollectionData, formula: ICCollectionHubChildCollectionFormula) {
        this.classId = 6
        arg1 = context
        arg0 = data
        arg2 = formula
    }

    constructor(uct: UCT<ICGroupCartInvitation?>, context: TransitionContext<ICJoinGroupCartFormula.Input, *>, invitation: ICGroupCartInvitation?) {
        this.classId = 7
        arg0 = uct
        arg1 = context
        arg2 = invitation
    }

    constructor(context: TransitionContext<ICHomeNewStoresFormula.Input, *>, impl: ICHomeNewStoresFormulaImpl, elementLoadId: String) {
        this.classId = 8
        arg1 = context
        arg0 = impl
        arg2 = elementLoadId
    }

    constructor(context: TransitionContext<ICInfoTrayFormula.Input, *>, router: ICActionRouter, selected: ICModuleActionSelected) {
        this.classId = 9
        arg1 = context
        arg0 = router
        arg2 = selected
    }

    constructor(context: TransitionContext<ICModuleFormula.CustomModuleInput<ICItemRatingsReviewsModuleFormula.Input>, ICItemRatingsReviewsModuleFormula.State>, model: ICRatingsAndReviewsRenderModel, impl: ICItemRatingsReviewsModuleFormulaImpl) {
        this.classId = 10
        arg1 = context
        arg0 = model
        arg2 = impl
    }

    constructor(formula: ICOrderSatisfactionHighlightsFormula, data: OrderSatisfactionHighlightsQuery.Data, context: TransitionContext<ICOrderSatisfactionHighlightsFormula.Input, *>) {
        this.classId = 11
        arg0 = formula
        arg2 = data
        arg1 = context
    }

    constructor(formula: ICPickupV4Formula, context: TransitionContext<*, *>, retailer: ICPickupV4RetailersQueryFormula.Retailer) {
        this.classId = 12
        arg0 = formula
        arg1 = context
        arg2 = retailer
    }

    constructor(context: TransitionContext<ICPromoCodeFormula.Input, *>, formula: ICPromoCodeFormula, cacheKey: String) {
        this.classId = 13
        arg1 = context
        arg0 = formula
        arg2 = cacheKey
    }

    /**
     * Runs the effect selected by classId. A cast to a generic type checks only the outer class,
     * so a slot holding the right class with the wrong type arguments fails later, when a member
     * is used. A slot of the wrong class fails at the cast with ClassCastException.
     */
    override fun execute() {
        when (classId) {
            0 -> {
                val handler = arg0 as ICActionHandler
                val context = arg1 as TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
                val data = arg2 as DeliveryQuery.Data
                val trackOrderUrl = data.orderDelivery.actions.trackOrderUrl
                // A null or blank URL is only logged. The branch still tracks and navigates,
                // passing an empty string for a null URL and a blank one unchanged.
                if (trackOrderUrl == null || trackOrderUrl.isBlank()) {
                    ICLog.e("missing data for variant " + "track order url")
                }
                val analytics = handler.analytics
                val state = context.state
                val stateData = state.data.contentOrNull()
                // Tracking needs loaded state data. Without content the click is not tracked, but
                // navigation below still happens. The event name itself can be null when the
                // layout has no actions.
                if (stateData != null) {
                    val actions = stateData.viewLayout.orderStatus.actions
                    analytics.track(
                        actions?.orderTrackOrderWithUrlClickTrackingEventName,
                        stateData.trackingProperties,
                    )
                }
                // Navigation runs last, after the optional tracking call.
                context.input.onNavigate(ICOrderStatusFlow.Navigation.Url(trackOrderUrl ?: ""))
            }
            1 -> {
                val formula = arg0 as ICAddressManagementFormula
                val input = arg1 as ICAddressManagementFormula.Input
                val configuration = arg2 as ICLoggedInAppConfiguration
                formula.analytics.trackViewManagement(input.analytics, configuration.activeAddressId())
            }
            2 -> {
                val uct = arg0 as UCT<Unit>
                val context = arg1 as TransitionContext<ICAuthOnboardingRetailerChooserFormula.Input, *>
                // Only three types are handled. Loading.UnitType does nothing, while Content and
                // Error.ThrowableType both end in proceedToLoggedInExperience. Any other type
                // throws IllegalStateException.
                val analytics = arg2 as ICAuthOnboardingRetailerChooserAnalytics?
                when (val type = uct.asLceType()) {
                    is Type.Loading.UnitType -> Unit
                    is Type.Content -> {
                        // On success, the flow-complete step event is built from the default
                        // params and the user id, and is sent only when analytics were supplied.
                        if (analytics != null) {
                            val event = ICAuthOnboardingAnalyticsEvent(
                                ICAuthOnboardingAnalyticsEvent.EventName.FlowStepView,
                                ICAuthOnboardingRetailerChooserAnalytics.DEFAULT_PARAMS
                                    .copy(ICAuthOnboardingAnalyticsParams.Step.FlowComplete),
                                analytics.userId,
                            )
                            analytics.onboardingAnalytics.trackEvent(event)
                        }
                        context.input.proceedToLoggedInExperience()
                    }
                    is Type.Error.ThrowableType -> {
                        // A failed bundle update is logged with its throwable, and the user still
                        // proceeds, so this error does not hold the chooser open.
                        ICLog.e(type.value, "Failed to update user bundle with a picked retailer.")
                        context.input.proceedToLoggedInExperience()
                    }
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
            3 -> {
                val generator = arg0 as ICBrandPagesRenderModelGenerator
                val context = arg1 as TransitionContext<ICBrandPagesFormula.Input, *>
                // Passes the retailer id from arg2 together with the current input.
                generator.retailerSelected(
                    arg2 as String,
                    context.input,
                )
            }
            4 -> {
                val layout = arg0 as UCE<ICSpecialRequestLayout>
                val formula = arg2 as ICSpecialRequestFormula
                val context = arg1 as TransitionContext<*, ICSpecialRequestFormula.State>
                // The load event is sent only once the layout has content; loading and error
                // states send nothing.
                if (layout.contentOrNull() != null) {
                    val analytics = formula.analytics
                    val pageViewId = context.state.pageViewId
                    val properties = analytics.baseProperties(pageViewId)
                    // The map from baseProperties is changed in place to tag the source before it
                    // is tracked.
                    properties["source_type"] = "search"
                    analytics.analyticsService.track("special_request.load", properties)
                }
            }
            // Forwards the toast and the string value unchanged to the charity formula.
            5 -> {
                (arg0 as ICCharityFormula).showCharitySelectionToast(
                    arg1 as ExpressCharityToastQuery.Toast,
                    arg2 as String,
                )
            }
            6 -> {
                val tileData = arg0 as ICItemCardLayoutFormula.ItemCollectionData
                val formula = arg2 as ICCollectionHubChildCollectionFormula
                val context = arg1 as TransitionContext<ICCollectionHubChildCollectionFormula.Input, *>
                val input = context.input
                val loadTrackingEvent = input.trackingEvents?.loadTrackingEvent
                // With no load tracking event on the input, no collection events are sent at all,
                // including View More.
                if (loadTrackingEvent != null) {
                    // Per sideloaded item, sends one Item event plus one QuickAdd event unless
                    // quick add is always hidden, then at most one View More event. For example,
                    // three items with visible quick add and view more enabled give 3 + 3 + 1 = 7
                    // trackLoad calls. The items carry ranks 1, 2 and 3 and a list size of 3.
                    tileData.sideloadedItems.forEachIndexed { index, item ->
                        // Ranks are 1-based.
                        val rank = index + 1
                        formula.hubAnalytics.trackLoad(
                            ICCollectionHubAnalytics.Params.Item(
                                loadTrackingEvent,
                                input.collectionHubCategory,
                                input.retailerId,
                                input.collectionId,
                                input.collectionSlug,
                                input.layoutType,
                                input.collectionElementLoadId,
                                input.pageViewId,
                                tileData.sideloadedItems.size,
                                input.sectionRank,
                                item,
                                rank,
                            )
                        )
                        // QuickAdd events mirror the Item event fields and are skipped only for
                        // AlwaysHide.
                        if (input.quickAddPriceVisibility != ICItemQuickAddAndPriceVisibility.AlwaysHide) {
                            formula.hubAnalytics.trackLoad(
                                ICCollectionHubAnalytics.Params.QuickAdd(
                                    loadTrackingEvent,
                                    input.collectionHubCategory,
                                    input.retailerId,
                                    input.collectionId,
                                    input.collectionSlug,
                                    input.layoutType,
                                    input.collectionElementLoadId,
                                    input.pageViewId,
                                    tileData.sideloadedItems.size,
                                    input.sectionRank,
                                    item,
                                    rank,
                                )
                            )
                        }
                    }
                    // Sent once after the loop, even for an empty item list, with the view more
                    // label in place of an item and rank.
                    if (input.viewMoreEnabled) {
                        formula.hubAnalytics.trackLoad(
                            ICCollectionHubAnalytics.Params.ViewMore(
                                loadTrackingEvent,
                                input.collectionHubCategory,
                                input.retailerId,
                                input.collectionId,
                                input.collectionSlug,
                                input.layoutType,
                                input.collectionElementLoadId,
                                input.pageViewId,
                                tileData.sideloadedItems.size,
                                input.sectionRank,
                                input.viewMoreString,
                            )
                        )
                    }
                }
            }
            7 -> {
                val mutation = arg0 as UCT<ICGroupCartInvitation?>
                val context = arg1 as TransitionContext<ICJoinGroupCartFormula.Input, *>
                val invitation = arg2 as ICGroupCartInvitation?
                if (mutation.isError()) {
                    // An error shows a toast only when it yields a non-blank message; the screen
                    // is not closed.
                    val message = mutation.errorOrNull()?.errorMessage()?.takeIf { it.isNotBlank() }
                    if (message != null) {
                        context.input.showAndroidToast(message)
                    }
                } else if (invitation != null && !invitation.isDifferentCart) {
                    // Without an error, the toast and close happen only for an invitation to the
                    // same cart. A null invitation or one flagged as a different cart leaves the
                    // screen unchanged.
                    context.input.showAndroidToast(invitation.text)
                    context.input.onClose()
                }
            }
            8 -> {
                val context = arg1 as TransitionContext<ICHomeNewStoresFormula.Input, *>
                val impl = arg0 as ICHomeNewStoresFormulaImpl
                val elementLoadId = arg2 as String
                val viewTrackingEvent = context.input.trackingEvents?.viewTrackingEvent
                // The ViewAll view is tracked only when the input carries a view tracking event;
                // otherwise the effect does nothing.
                if (viewTrackingEvent != null) {
                    impl.analytics.trackView(
                        context.input.homeLoadId,
                        elementLoadId,
                        viewTrackingEvent,
                        ICHomeNewStoresAnalytics.Type.ViewAll,
                    )
                }
            }
            9 -> {
                val context = arg1 as TransitionContext<ICInfoTrayFormula.Input, *>
                val router = arg0 as ICActionRouter
                val selected = arg2 as ICModuleActionSelected
                // The tray is closed before the action is routed, so if route throws, the tray is
                // already closed.
                context.input.onClose()
                router.route(selected.action)
            }
            10 -> {
                val context = arg1 as TransitionContext<ICModuleFormula.CustomModuleInput<ICItemRatingsReviewsModuleFormula.Input>, ICItemRatingsReviewsModuleFormula.State>
                val model = arg0 as ICRatingsAndReviewsRenderModel
                val impl = arg2 as ICItemRatingsReviewsModuleFormulaImpl
                val input = context.input
                // module.data is cast to ICItemRatingsData, so a module with other data throws
                // ClassCastException here. The sort order is null when none is set, and the
                // current expanded row ids travel with the request. The request is sent before,
                // and independent of, tracking.
                input.input.showMoreReviews(
                    ICShowAllProductReviews(
                        (input.module.data as ICItemRatingsData).productId,
                        context.state.orderBy?.rawValue,
                        input.module.cacheKey,
                        context.state.expandedRowIds,
                        true,
                        input.module.analytics.params.params,
                    )
                )
                val viewAllReviewsTrackingEventName = model.viewAllReviewsTrackingEventName
                // The view-all click is tracked only when the render model has an event name,
                // using the module's analytics params.
                if (viewAllReviewsTrackingEventName != null) {
                    impl.layoutAnalytics.track(
                        viewAllReviewsTrackingEventName,
                        input.module.analytics.params.params.all,
                    )
                }
            }
            11 -> {
                val formula = arg0 as ICOrderSatisfactionHighlightsFormula
                val data = arg2 as OrderSatisfactionHighlightsQuery.Data
                val context = arg1 as TransitionContext<ICOrderSatisfactionHighlightsFormula.Input, *>
                // The submit relay fires first and unconditionally; tracking follows.
                formula.submitRelay.accept(Unit)
                val analytics = formula.analytics
                val highlights = data.viewLayout.orderSatisfaction.highlights
                // The event name is null when the layout has no highlights, and it is still passed
                // to trackingData in that case.
                analytics.track(
                    analytics.trackingData(context.input, data, highlights?.submitCommentShopperTrackingEventName),
                    emptyMap(),
                )
            }
            // Delegates retailer selection to the pickup formula with the stored context and
            // retailer.
            12 -> {
                (arg0 as ICPickupV4Formula).selectAvailableRetailer(
                    context = (arg1 as TransitionContext<*, *>),
                    retailer = (arg2 as ICPickupV4RetailersQueryFormula.Retailer),
                )
            }
            else -> {
                // Reached for classId 13, the only tag set by a constructor that no earlier branch
                // matches.
                val context = arg1 as TransitionContext<ICPromoCodeFormula.Input, *>
                val formula = arg0 as ICPromoCodeFormula
                val cacheKey = arg2 as String
                // A non-empty promo code is redeemed, and only an empty one falls back to fetching
                // codes by cache key. The check is isNotEmpty, so a whitespace-only code is sent
                // for redemption.
                if (context.input.promoCode.isNotEmpty()) {
                    formula.redeemPromoCode.redeemRelay.accept(context.input.promoCode)
                } else {
                    formula.fetchPromoCodes.fetchRelay.accept(cacheKey)
                }
            }
        }
    }
}
