/*
 * Holds many deferred side effects under one sealed type; each subclass captures three values, and
 * execute() pulls them back out of args by position, casting each to its declared type before
 * acting. The branches cover closing the promo-code screen after a redemption, viewport, banner,
 * variant-group, recipe-box and order-satisfaction analytics, cart instruction updates, scheduled
 * delivery selection, image-load notices, closing after an express subscription, deferred
 * deeplinks, retailer and recipe navigation, order-issue completion, delivery-instruction results
 * and hero banner clicks. Most branches read from a TransitionContext or Input and then call its
 * callbacks, often right after an analytics call, so the order of steps inside a branch decides
 * what has happened before a screen closes or navigates.
 */
package com.instacart.client.addpromocode

import androidx.collection.ArrayMap
import arrow.core.Option
import com.instacart.client.analytics.ICTrackingParamMerger
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.express.modules.ICExpressSubscriptionResponse
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.promocode.ICRedeemPromoCodesResponse
import com.instacart.client.api.v2.ICSaveOrderResponse
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.browse.items.ICItemFormula
import com.instacart.client.cart.drawer.instructions.ICCartItemInstructionsDialogFormula
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.steps.ICTierSelection
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsFormula
import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory
import com.instacart.client.core.accessibility.ICAccessibilityMessage
import com.instacart.client.core.func.into
import com.instacart.client.crossretailerproductimages.ICCrossRetailerImagesLoadEvent
import com.instacart.client.crossretailerproductimages.ICCrossRetailerProductImagesFormula
import com.instacart.client.crossretailerproductimages.ICCrossRetailerResults
import com.instacart.client.express.placement.paid.ICExpressPaidPlacementFormula
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.deferreddeeplink.ICFirebaseAnalyticsDeferredDeeplinkFormula
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.homeonloadmodal.impl.ICHomeOnLoadModalFormulaImpl
import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.items.ICItemState
import com.instacart.client.itemvariants.ICItemVariantsFormula
import com.instacart.client.itemvariants.ICItemVariantsFormulaImpl
import com.instacart.client.itemvariants.ItemVariantGroupQuery
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import com.instacart.client.orderissues.ICOrderIssuesFormula
import com.instacart.client.orderissues.ICOrderIssuesFormulaImpl
import com.instacart.client.orderissues.ICOrderIssuesStep
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.orderstatus.deliverydetails.ICDeliveryDetailsFormula
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormula
import com.instacart.client.recipes.recipebox.ICRecipeBoxFormulaImpl
import com.instacart.client.recipes.recipebox.ICUserRecipesFormula
import com.instacart.client.retailercollections.ICRetailerCollectionsFormula
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.content.ICStorefrontPlacementTrackingProperties
import com.instacart.client.storefront.content.banner.ICImageOnlyHeroBannerContentFactory
import com.instacart.client.storefront.fragment.StorefrontPlacementAction
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

// Several effects share this type; each subclass passes its captured values in order through [args].
sealed class ICAddPromoCodeEffects1(
        private vararg val args: Any?
) : Effects {
    override fun execute() {
    // Cursor into args that every branch advances through 0, 1 and 2; it must follow the order in
    // which the subclass constructor passed its values.
    var index = 0
        when (this) {
            is CloseOnRedeemed -> {
                val arg0 = (args[index++] as ICAddPromoCodeFormula)
                val arg1 = (args[index++] as TransitionContext<ICAddPromoCodeFormula.Input, ICAddPromoCodeFormula.State>)
                val arg2 = (args[index++] as ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription)

                // The accessibility announcement is posted first and onExit runs only afterwards
                // through also, so the message goes out before the screen is closed; this matches
                // the content branch in ICAddPromoCodeFormula.
                arg0.resourceLocator.getString(R.string.ic__promo_code_text_added).let { message ->
                  arg1.input.onAccessibilityMessage(ICAccessibilityMessage("add promo code screen", message))
                }.also {
                  // The redeemed promo description travels with the exit event, unlike a plain
                  // close, which passes null.
                  arg1.input.onExit(ICCloseAddPromoCodeScreen(promo = arg2))
                }
            }
            is TrackViewPort -> {
                val arg0 = (args[index++] as TransitionContext<*, ICItemState>)
                val arg1 = (args[index++] as ICItemFormula)
                val arg2 = (args[index++] as ICViewPortEvent.TYPE)

                // Nothing is tracked unless the item state has viewport tracking enabled, because
                // takeIf then yields null; when enabled, the event carries the given TYPE with the
                // state's tracking event names and params.
                arg0.state.takeIf { it.viewPortTrackingEnabled }?.let { state -> arg1.analyticsTracker.trackViewPortEvent(ICViewPortEvent(arg2, state.trackingEventNames, state.trackingParams)) }
            }
            is UpdateSpecialInstructions -> {
                val arg0 = (args[index++] as ICCartItemInstructionsDialogFormula)
                val arg1 = (args[index++] as ICLegacyItemId)
                val arg2 = (args[index++] as String)

                // The item id and the instruction text go straight to the cart service; no
                // trimming or empty check happens here, so an empty string is forwarded as is.
                arg0.cartService.updateSpecialInstructions(arg1, arg2)
            }
            is SelectScheduledTier -> {
                val arg0 = (args[index++] as TransitionContext<ICCheckoutServiceOptionsFormula.Input, *>)
                val arg1 = (args[index++] as ICCheckoutServiceOptionsFormula)
                val arg2 = (args[index++] as ICTieredServiceOptions.Time)

                // Picks the first expandable tier from the step's tier content; when tiers is null
                // or holds no expandable tier the value is null and the else branch runs.
                arg0.input.step.tiers?.contentOrNull()?.firstOrNull { it.isExpandable }.let {
                  if (it != null) {
                    // The selection is applied with the step id before the analytics event and
                    // before onClose, so the chosen tier and time are recorded before the sheet is
                    // dismissed.
                    arg1.deliveryOptionsDelegate.onSelect(arg0.input.step.id, ICTierSelection(it, arg2), true)
                    arg1.analyticsService.analyticsService.track("checkout.select_scheduled_delivery_option")
                    arg0.input.onClose()
                  } else {
                    // No selection, tracking or close happens in this case; the sheet stays open
                    // and only the step is logged.
                    ICLog.e("Unexpected null scheduled tier for ${arg0.input.step}")
                  }
                }
            }
            is TrackBannerEvent -> {
                val arg0 = (args[index++] as String?)
                val arg1 = (args[index++] as ICValuePropBannerRenderModelFactory)
                val arg2 = (args[index++] as ICCollectionBannerData)

                // A null analytics name means no event at all; otherwise the banner's tracking
                // properties are wrapped as the event's GraphQL property map.
                arg0?.let { analyticsName -> arg1.analytics.track(TrackingEvent(name = analyticsName, properties = ICGraphQLMapWrapper(value = arg2.trackingProperties))) }
            }
            is NotifyRetailerImagesLoaded -> {
                val arg0 = (args[index++] as ICCrossRetailerResults)
                val arg1 = (args[index++] as List<Nothing>)
                val arg2 = (args[index++] as TransitionContext<ICCrossRetailerProductImagesFormula.Input, *>)

                // The load event pairs the retailer service id with the loaded image list and is
                // handed to the input callback without further checks.
                ICCrossRetailerImagesLoadEvent(arg0.retailerService.id, arg1).let { loadEvent ->
                  arg2.input.onRetailerImagesLoad(loadEvent)
                }
            }
            is CloseOnExpressSubscribed -> {
                val arg0 = (args[index++] as UCT<ICExpressSubscriptionResponse?>)
                val arg1 = (args[index++] as TransitionContext<ICExpressPaidPlacementFormula.Input, ICExpressPaidPlacementFormula.State>)
                val arg2 = (args[index++] as ICExpressPaidPlacementFormula)

                // When contentOrNull yields null nothing happens; only a value that is an
                // ICExpressSubscriptionResponse leads to a toast and close.
                arg0.contentOrNull()?.let {
                  when (it) {
                    is ICExpressSubscriptionResponse -> {
                      // ifBlank turns an empty or whitespace-only notification, such as "" or "
                      // ", into null, so no empty toast is shown; the placement still closes
                      // below.
                      arg1.state.startExpressSubscriptionActionData.notification.ifBlank { null }?.let { notification ->
                        arg2.toastHelper.displayToast(notification)
                      }
                      arg1.input.onClose()
                    }
                  }
                }
            }
            is OpenDeferredDeeplink -> {
                val arg0 = (args[index++] as String)
                val arg1 = (args[index++] as TransitionContext<ICFirebaseAnalyticsDeferredDeeplinkFormula.Input, *>)
                val arg2 = (args[index++] as ICFirebaseAnalyticsDeferredDeeplinkFormula)

                // The link is opened first, then cleared from storage and saved as opened; doing
                // it in this order keeps the link until the open call has been made.
                ICLog.d("Opening deferred deeplink: $arg0")
                arg1.input.openDeferredDeeplink(arg0)
                arg2.deferredDeeplinkUseCase.clearDeferredDeeplink()
                arg2.deferredDeeplinkUseCase.saveOpenedDeferredDeeplink(arg0)
            }
            is RetailerIntroEngaged -> {
                val arg0 = (args[index++] as ICHomeOnLoadModalFormulaImpl)
                val arg1 = (args[index++] as ICRetailerIntroSheet)
                val arg2 = (args[index++] as ICHomeOnLoadModalFormula.Input)

                // Engagement is tracked with the input's userId before onModalEngaged and before
                // navigating to the sheet's retailerId.
                arg0.trackEngaged(arg1, arg2.userId)
                arg2.onModalEngaged()
                arg2.navigateToRetailer(arg1.retailerId)
            }
            is OpenRecipeDetails -> {
                val arg0 = (args[index++] as TransitionContext<ICInspirationFeedFormula.Input, ICInspirationFeedFormula.State>)
                val arg1 = (args[index++] as ICElement)
                val arg2 = (args[index++] as ICInspirationFeedFormula)

                (arg1.data as ICInspirationRecipe).also { recipe ->
                  arg0.input.onDetailsNavigationEvent(ICInspirationFeedFormula.DetailsNavigationEvent(recipeId = recipe.id, requestId = arg1.elementLoadId))
                  // The element data was cast to ICInspirationRecipe above, so other data types
                  // throw ClassCastException; navigation with recipe id and element load id
                  // happens first, and engagement tracking only runs when the recipe has a click
                  // tracking event, using the page view id from input and the session id from
                  // state.
                  recipe.engagementClickDetailsTrackingEvent?.also { engagementClickTrackingEvent ->
                    arg2.analytics.trackEngagement(
                        pageViewId = arg0.input.pageViewId,
                        sessionId = arg0.state.sessionId,
                        trackingEvent = engagementClickTrackingEvent,
                        element = arg1
                    )
                  }
                }
            }
            is TrackVariantGroupView -> {
                val arg0 = (args[index++] as ICItemVariantsFormulaImpl)
                val arg1 = (args[index++] as TransitionContext<ICItemVariantsFormula.Input, *>)
                val arg2 = (args[index++] as Option<ItemVariantGroupQuery.ItemVariantGroup>)

                // Only non-null values are stored, so with a group of 2 dimensions and 5 variants
                // plus a group id the map holds three entries, while an empty Option leaves at
                // most item_variant_group_id.
                val properties = LinkedHashMap<String, Any>()
                properties.putNotNull("dimensions_count", arg2.orNull()?.dimensions?.size)
                properties.putNotNull("variants_count", arg2.orNull()?.itemVariants?.size)
                properties.putNotNull("item_variant_group_id", arg1.input.variantGroupId)
                // Falls back to "view_item_variant_group" whenever the group, its view section or
                // its tracking event is missing.
                val eventName = arg2.orNull()?.viewSection?.viewTrackingEvent?.name ?: "view_item_variant_group"
                // The input's tracking params are combined with the collected properties, which
                // are first copied into an ArrayMap for ICTrackingParams.create.
                val params = ICTrackingParamMerger(ICTrackingParams(arg1.input.trackingParams))
                    .merge(ICTrackingParams.create(ArrayMap<String, Any>().apply { putAll(properties) }))
                    .params
                // The merged params are sent as a v3 event under the input's product flow and the
                // chosen event name.
                arg0.analyticsTracker.analyticsTracker.trackV3Event(ICV3AnalyticsEvent(arg1.input.productFlow, eventName, params))
            }
            is CompleteCustomerRequest -> {
                val arg0 = (args[index++] as ICOrderIssuesStep.CustomerRequestConfirmation)
                val arg1 = (args[index++] as TransitionContext<ICOrderIssuesFormula.Input, *>)
                val arg2 = (args[index++] as ICOrderIssuesFormulaImpl)

                // The got-it event is tracked only when the page provides one; the flow then
                // completes either way, with the toast string or null when no toast exists.
                arg0.page.gotItTrackingEvent?.fragments?.trackingEvent?.let { event ->
                  arg2.analytics.analytics.track(event.name, event.properties.value)
                }
                arg1.input.onFlowComplete(arg0.toast?.toastString)
            }
            is TrackOrderSatisfactionStart -> {
                val arg0 = (args[index++] as ICOrderSatisfactionThumbsFormula)
                val arg1 = (args[index++] as ICOrderSatisfactionDataFormula.Data)
                val arg2 = (args[index++] as ICOrderSatisfactionThumbsFormula.Input)

                // Tracking data is built with the flow-start event name from the view layout
                // actions, which may be null; the extra properties nest the rating raw value and
                // editable flag under status, and both are null when there is no order feedback.
                arg0.analytics.track(arg0.analytics.trackingData(arg1, arg2, arg1.orderSatisfaction.viewLayout.orderSatisfaction.actions?.flowStartTrackingEventName), mapOf(
                    "status" to mapOf(
                        "rating" to arg1.orderSatisfaction.orderFeedback?.ratingValue?.rawValue,
                        "editable" to arg1.orderSatisfaction.orderFeedback?.ratingEditable
                    )
                ))
            }
            is HandleDeliveryInstructionsUpdate -> {
                val arg0 = (args[index++] as UCE<ICSaveOrderResponse?>)
                val arg1 = (args[index++] as TransitionContext<ICDeliveryDetailsFormula.Input, *>)
                val arg2 = (args[index++] as ICDeliveryDetailsFormula)

                // Loading does nothing; content shows the success toast and then closes, an error
                // shows the failure toast but leaves the screen open, and any other type throws
                // IllegalStateException.
                when (val type = arg0.asLceType()) {
                    is Type.Loading.UnitType -> {}
                    is Type.Content -> {
                       arg1.input.onShowToast(arg2.resources.getString(R.string.ic__order_status_instructions_updated))
                       arg1.input.onClose()
                    }
                    is Type.Error -> arg1.input.onShowToast(arg2.resources.getString(R.string.ic__order_status_instructions_update_failed))
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
            is TrackRecipeBoxLoad -> {
                val arg0 = (args[index++] as ICUserRecipesFormula.Output?)
                val arg1 = (args[index++] as TransitionContext<ICRecipeBoxFormula.Input, *>)
                val arg2 = (args[index++] as ICRecipeBoxFormulaImpl)

                // Load tracking needs an output with both tiles present; if either tile or the
                // whole output is null, nothing is reported.
                if (arg0?.favoriteTileElement != null && arg0.purchasedTileElement != null) {
                  // The section lists the favorite tile before the purchased tile, under the props
                  // of the input's recipe-box section.
                  ICSection.List(
                      sectionProps = arg1.input.recipeBoxSection.props,
                      elements = listOf(arg0.favoriteTileElement, arg0.purchasedTileElement)
                  ).also { section ->
                    arg1.input.onSectionLoaded(arg0.collectionTrackingProperties)
                    arg2.analytics.trackLoad(section)
                  }
                }
            }
            is NavigateToRetailer -> {
                val arg0 = (args[index++] as ICRetailerCollectionsFormula.Input)
                val arg1 = (args[index++] as ICSection.Single)
                val arg2 = (args[index++] as ICRetailerServices)

                // Engagement is tracked before any navigation, whichever of the three routes is
                // taken below.
                arg0.analytics.trackRetailerEngagement(arg1, arg0.retailerClickTrackingEvent, arg0.additionalTrackingProperties)
                // A null slug list or no slug with this retailer id leaves match null.
                arg0.retailerCollectionsSlug?.find { it.retailerId == arg2.id }.let { match ->
                  if (arg2.isPickupOnly()) {
                    arg0.onNavigateToPickupFlow(arg2.id)
                  } else if (match != null) {
                    arg0.onNavigateToRetailerCollection(match)
                  } else {
                    arg0.onNavigateToRetailer(arg2.id)
                  }
                }
            }
            is HeroBannerClick -> {
                val arg0 = (args[index++] as StorefrontPlacementAction?)
                val arg1 = (args[index++] as ICImageOnlyHeroBannerContentFactory)
                val arg2 = (args[index++] as ICStorefrontPlacementTrackingProperties)


                // A null action or a null router skips routing without failing.
                arg0?.let { arg1.actionRouterFactory.createRouter(it)?.invoke() }
                // The engagement callback runs whether or not routing happened, built through into
                // from the tracking properties.
                arg2.into(arg1.onEngaged).invoke()
            }
        }
    }

    class CloseOnRedeemed(
            arg0: ICAddPromoCodeFormula,
            arg1: TransitionContext<ICAddPromoCodeFormula.Input, ICAddPromoCodeFormula.State>,
            arg2: ICRedeemPromoCodesResponse.ICRedeemedPromoCodeDescription,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class TrackViewPort(
            arg0: TransitionContext<*, ICItemState>,
            arg1: ICItemFormula,
            arg2: ICViewPortEvent.TYPE,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class UpdateSpecialInstructions(
            arg0: ICCartItemInstructionsDialogFormula,
            arg1: ICLegacyItemId,
            arg2: String,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class SelectScheduledTier(
            arg0: TransitionContext<ICCheckoutServiceOptionsFormula.Input, *>,
            arg1: ICCheckoutServiceOptionsFormula,
            arg2: ICTieredServiceOptions.Time,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class TrackBannerEvent(
            arg0: String?,
            arg1: ICValuePropBannerRenderModelFactory,
            arg2: ICCollectionBannerData,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class NotifyRetailerImagesLoaded(
            arg0: ICCrossRetailerResults,
            arg1: List<*>,
            arg2: TransitionContext<ICCrossRetailerProductImagesFormula.Input, *>,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class CloseOnExpressSubscribed(
            arg0: UCT<ICExpressSubscriptionResponse?>,
            arg1: TransitionContext<ICExpressPaidPlacementFormula.Input, ICExpressPaidPlacementFormula.State>,
            arg2: ICExpressPaidPlacementFormula,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class OpenDeferredDeeplink(
            arg0: String,
            arg1: TransitionContext<ICFirebaseAnalyticsDeferredDeeplinkFormula.Input, *>,
            arg2: ICFirebaseAnalyticsDeferredDeeplinkFormula,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class RetailerIntroEngaged(
            arg0: ICHomeOnLoadModalFormulaImpl,
            arg1: ICRetailerIntroSheet,
            arg2: ICHomeOnLoadModalFormula.Input,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class OpenRecipeDetails(
            arg0: TransitionContext<ICInspirationFeedFormula.Input, ICInspirationFeedFormula.State>,
            arg1: ICElement,
            arg2: ICInspirationFeedFormula,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class TrackVariantGroupView(
            arg0: ICItemVariantsFormulaImpl,
            arg1: TransitionContext<ICItemVariantsFormula.Input, *>,
            arg2: Option<ItemVariantGroupQuery.ItemVariantGroup>,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class CompleteCustomerRequest(
            arg0: ICOrderIssuesStep.CustomerRequestConfirmation,
            arg1: TransitionContext<ICOrderIssuesFormula.Input, *>,
            arg2: ICOrderIssuesFormulaImpl,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class TrackOrderSatisfactionStart(
            arg0: ICOrderSatisfactionThumbsFormula,
            arg1: ICOrderSatisfactionDataFormula.Data,
            arg2: ICOrderSatisfactionThumbsFormula.Input,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class HandleDeliveryInstructionsUpdate(
            arg0: UCE<ICSaveOrderResponse?>,
            arg1: TransitionContext<ICDeliveryDetailsFormula.Input, *>,
            arg2: ICDeliveryDetailsFormula,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class TrackRecipeBoxLoad(
            arg0: ICUserRecipesFormula.Output?,
            arg1: TransitionContext<ICRecipeBoxFormula.Input, *>,
            arg2: ICRecipeBoxFormulaImpl,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class NavigateToRetailer(
            arg0: ICRetailerCollectionsFormula.Input,
            arg1: ICSection.Single,
            arg2: ICRetailerServices,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)

    class HeroBannerClick(
            arg0: StorefrontPlacementAction?,
            arg1: ICImageOnlyHeroBannerContentFactory,
            arg2: ICStorefrontPlacementTrackingProperties,
    ) : ICAddPromoCodeEffects1(arg0, arg1, arg2)
}
