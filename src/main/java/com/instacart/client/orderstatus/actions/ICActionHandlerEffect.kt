/*
 * Each class here wraps one side effect that a formula transition hands back to be run later. The
 * constructor captures the values the effect needs, such as analytics services, formulas, data and
 * sometimes the TransitionContext. Nothing happens until execute() is called. Effects that read
 * input or state take them from the captured context at that point. Most effects send analytics
 * events. Others navigate, route an action, close a screen, show a toast, push a scroll trigger or
 * clear a pending deeplink store.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule.SurveyOption
import com.instacart.client.api.express.ICNonMemberAccountConfirmationFormData
import com.instacart.client.api.express.modules.placement.ICStartExpressSubscriptionData
import com.instacart.client.api.modules.ICModules
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptions
import com.instacart.client.checkout.v3.tiereddeliveryoptions.scheduled.ICCheckoutServiceOptionsFormula
import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.instacart.client.collectionhub.rendermodel.ICValuePropBannerRenderModelFactory
import com.instacart.client.containers.ICContainerEvent
import com.instacart.client.containers.ICContainerGridFormulaNew
import com.instacart.client.containers.ICScrollToModuleIntent
import com.instacart.client.containers.grid.ICScrollToPositionTrigger
import com.instacart.client.couponredemption.ICCouponRedemptionFormula
import com.instacart.client.couponredemption.api.ICCouponRedemptionData
import com.instacart.client.couponredemption.store.ICCouponRedemptionPendingDeeplinkStore
import com.instacart.client.express.account.nonmember.confirmation.ICExpressNonMemberAccountConfirmationFormFormula
import com.instacart.client.express.actions.ICExpressActionRouterFactory
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.home.deferreddeeplink.ICCouponRedemptionDeferredDeeplinkFormula
import com.instacart.client.homeonloadmodal.ICHomeOnLoadModalFormula
import com.instacart.client.homeonloadmodal.ICRetailerIntroSheet
import com.instacart.client.dismissableplacement.ICTrackDismissablePlacementUseCase
import com.instacart.client.dismissableplacement.TrackDismissablePlacementOperation
import com.instacart.client.inspirationtab.data.ICInspirationRecipe
import com.instacart.client.inspirationtab.feed.ICInspirationFeedFormula
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersatisfaction.data.ICOrderSatisfactionDataFormula
import com.instacart.client.ordersatisfaction.thumbs.ICOrderSatisfactionThumbsFormula
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.pickupv4.ICPickupV4Formula
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.receipt.cancelation.ICCancelationSurveyFormula
import com.instacart.client.search.ICSearchFormula
import com.instacart.client.search.analytics.ICSearchAnalytics
import com.instacart.client.search.SearchResultLayoutQuery
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.design.organisms.Toast
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import java.util.LinkedList

/**
 * Tracks the change-tip click with the delivery's tracking properties, then asks the order status
 * input to navigate to the change-tip screen for that order.
 */
internal class ICChangeTipEffect(
  private val actionHandler: ICActionHandler,
  private val data: DeliveryQuery.Data,
  private val transitionContext: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    // A missing order id is only logged; navigation still happens with an empty id
    val orderId = data.orderDelivery.legacyOrderId.let { id ->
      if (id.isNullOrBlank()) {
        ICLog.e("missing data for variant " + "change tips - orderId")
      }
      // Only a null id is replaced by an empty string. A blank but non-null id such as "  " is
      // logged and then passed to navigation unchanged.
      id ?: ""
    }
    actionHandler.analytics.track(
      eventName = data.viewLayout.orderStatus.actions?.orderChangeTipClickTrackingEventName,
      properties = data.trackingProperties
    )
    // Navigation is requested after the tracking call, so the click is tracked first.
    transitionContext.input.onNavigate(ICOrderStatusFlow.Navigation.ChangeTip(orderId))
  }
}

/**
 * Forwards a picked scheduled date to the formula's delivery options delegate, keyed by the id of
 * the current step from the transition input.
 */
internal class ICCheckoutServiceOptionsFormulaEffect(
  private val scheduledFormula: ICCheckoutServiceOptionsFormula,
  private val scheduledDateInput: ICTieredServiceOptions.Date,
  private val transitionContext: TransitionContext<ICCheckoutServiceOptionsFormula.Input, Unit>
) : Effects {
  override fun execute() {
    scheduledFormula.deliveryOptionsDelegate.onSelectScheduledDate(transitionContext.input.step.id, scheduledDateInput)
  }
}

/**
 * Tracks the value prop banner's view event, if the banner has a tracking event name.
 */
internal class ICTrackValuePropBannerRenderEffects(
  private val viewTrackingEventName: String?,
  private val compositeCollectionBannerRenderModelFactory: ICValuePropBannerRenderModelFactory,
  private val data: ICCollectionBannerData
) : Effects {
  override fun execute() {
    // When the name is null nothing is tracked. Otherwise the banner data's tracking properties
    // are wrapped for the GraphQL tracking event.
    viewTrackingEventName?.let { name ->
      compositeCollectionBannerRenderModelFactory.analytics.track(
        TrackingEvent(
          name = name,
          properties = ICGraphQLMapWrapper(data.trackingProperties)
        )
      )
    }
  }
}

/**
 * Asks the grid to scroll to the first item of the section that holds the module named by the
 * intent.
 */
internal class ICContainerGridScrollToModuleEffect(
  private val allSectionsInOrder: LinkedList<ICContainerGridFormulaNew.Section>,
  private val scrollToModule: ICScrollToModuleIntent,
  private val transitionContext: TransitionContext<*, ICContainerGridFormulaNew.State<*>>
) : Effects {
  override fun execute() {
    // find returns the first section in list order whose module id matches. If no section matches,
    // or the match has no range, no trigger is sent. For example, with sections covering 0..3 and
    // 4..9 and the target in the second, the trigger carries position 4.
    allSectionsInOrder.find { it.module.id == scrollToModule.moduleId }?.range?.start?.let { item ->
      transitionContext.state.scrollTriggerRelay.accept(ICScrollToPositionTrigger(item))
    }
  }
}

internal class ICCouponRedemptionIneligibleAccountCloseClickedEffect(
  private val ineligibleAccount: ICCouponRedemptionData.LoggedInWithIneligibleAccount,
  private val input: ICCouponRedemptionFormula.Input,
  private val layoutAnalytics: ICLayoutAnalytics
) : Effects {
  override fun execute() {
    // The cancel-tap event is optional, but the screen is closed either way.
    ineligibleAccount.tracking.cancelButtonTapped?.let { layoutAnalytics.track(it) }
    input.closeScreen()
  }
}

internal class ICNonMemberSignupSubmitButtonClickedEffect(
  private val context: TransitionContext<ICExpressNonMemberAccountConfirmationFormFormula.Input, ICExpressNonMemberAccountConfirmationFormFormula.State>,
  private val formData: ICNonMemberAccountConfirmationFormData,
  private val actionRouterFactory: ICExpressActionRouterFactory
) : Effects {
  override fun execute() {
    // Either early return drops the click without routing: when no selected payment method content
    // is loaded, or when the CTA's action data is not subscription-start data.
    val selectedCreditCard = context.state.selectedPaymentMethod.contentOrNull() ?: return
    val subscribeCta = formData.cta
    val subscribeAction = subscribeCta.action
    val data = subscribeAction.data as? ICStartExpressSubscriptionData ?: return
    val input = context.input
    // A router is built on each run from the input's current module and delegate.
    val router = actionRouterFactory.buildRouter(module = input.module, delegate = input.delegate)
    // copy builds a new action; the CTA's own action is left as it was, and only the new one
    // carries the card id under "credit_card_id".
    val updatedAction = subscribeAction.copy(
      data = data.withAddedParams("credit_card_id", selectedCreditCard.data.id)
    )

    router.route(updatedAction)
  }
}

internal class ICDeferredDeeplinkEffect(
  private val deeplinkData: ICCouponRedemptionPendingDeeplinkStore.Deeplink,
  private val formula: ICCouponRedemptionDeferredDeeplinkFormula,
  private val context: TransitionContext<ICCouponRedemptionDeferredDeeplinkFormula.Input, Unit>
) : Effects {
  /**
   * Opens the pending coupon redemption deeplink through the input, then clears it from the store.
   */
  override fun execute() {

    ICLog.d("Opening deferred Coupon Redemption deeplink: $deeplinkData")
    context.input.openDeferredDeeplink(deeplinkData.redemptionDeeplink)

    // The store is cleared only after the deeplink has been handed to the input, so the stored
    // value is not kept once opened.
    formula.couponRedemptionPendingDeeplinkStore.deeplink = null
  }
}

internal class ICTrackEngagedAccess(
  private val trackPlacementUseCase: ICTrackDismissablePlacementUseCase,
  private val data: ICRetailerIntroSheet,
  private val input: ICHomeOnLoadModalFormula.Input,
  private val engagementType: String
) : Effects {
  /**
   * Records an engaged event for the retailer intro modal with the engagement type, modal id and
   * retailer id, and a null last argument. The input is then told the modal was engaged.
   */
  override fun execute() {
    trackPlacementUseCase.execute(
      TrackDismissablePlacementOperation.Engaged(engagementType, data.modalData.id, data.retailerId, null)
    )
    input.onModalEngaged()
  }
}

internal class ICInspirationRecipeCardViewedEffect(
  private val element: ICElement<ICInspirationRecipe>,
  private val formula: ICInspirationFeedFormula,
  private val context: TransitionContext<ICInspirationFeedFormula.Input, ICInspirationFeedFormula.State>
) : Effects {
  /**
   * A display is tracked only when the recipe has a display event name. The page load id comes
   * from the input and the session id from the formula state.
   */
  override fun execute() {
    element.data
      .displayTrackingEventName
      ?.let { eventName ->
        formula.analytics.trackItemDisplay(
          pageLoadId = context.input.pageViewId,
          sessionId = context.state.sessionId,
          eventName = eventName,
          element = element
        )
      }
  }
}

internal class ICTrackFullScreenThumbsOpened(
  private val data: ICOrderSatisfactionDataFormula.Empty,
  private val input: ICOrderSatisfactionThumbsFormula.Input,
  private val formula: ICOrderSatisfactionThumbsFormula
) : Effects {
  /**
   * Closes the full-screen order satisfaction view first, then picks the toast to show.
   */
  override fun execute() {
    input.onCloseScreen()
    // The data is formatted into the log message only when debug logging is on.
    if (ICLog.isDebugLoggingEnabled) {
      ICLog.d("closing full screen OrSat: $data")
    }

    // Used as an expression, the when must cover every case of Empty. Only TooOldUnrated can
    // supply its own text; Control and NullOrderFeedback both fall back to the messenger's default
    // toast.
    val showToast = when (data) {
      is ICOrderSatisfactionDataFormula.Empty.TooOldUnrated -> {
        // isBlank also catches whitespace-only text. A message of "  " logs an error and shows the
        // default toast instead.
        if (data.message.isBlank()) {
          ICLog.e("no message for too old unrated order")
          formula.messenger.defaultToast()
        } else {
          Toast(
            text = data.message
          )
        }
      }
      ICOrderSatisfactionDataFormula.Empty.Control -> formula.messenger.defaultToast()
      ICOrderSatisfactionDataFormula.Empty.NullOrderFeedback -> formula.messenger.defaultToast()
    }
    input.onShowToast(showToast)
  }
}

class ICHandlePickupUpdatesLambdaEffect(
  private val formula: ICPickupV4Formula,
  private val output: ICPickupV4RetailersQueryFormula.Output,
  private val context: TransitionContext<ICPickupV4Formula.Input, ICPickupV4Formula.State>
) : Effects {
  override fun execute() {
    // One load event per retailer card of the list, ranked in list order.
    output.retailers.forEachIndexed { index, retailer ->
      formula.analytics.trackLoad(
        pickupSelectorLoadId = context.input.pickupLoadId,
        elementLoadId = retailer.elementLoadId,
        retailerId = retailer.pickupRetailer.retailer.id,
        postalCodeId = null,
        inSectionRank = index,
        numStores = retailer.locations.size,
        sectionCapacity = output.retailers.size,
        elementType = com.instacart.client.pickupv4.ICPIckupV4Analytics.ElementType.RetailerCard,
        sectionType = com.instacart.client.pickupv4.ICPIckupV4Analytics.SectionType.RetailerList
      )
    }
  }
}

internal class ICTrackCancelationSurveyAction(
  private val event: ICContainerEvent<*>,
  private val formula: ICCancelationSurveyFormula,
  private val item: SurveyOption
) : Effects {
  /**
   * Finds the survey options list module in the event's current container. If there is no
   * container or no such module, the option click is not tracked.
   */
  override fun execute() {
    val module = event.currentContainer?.findModuleOfType(ICModules.TYPE_SURVEY_OPTIONS_LIST) ?: return
    formula.analytics.trackClickAction(module, item)
  }
}

class ICTrackLoadMoreItemsClickedEffect(
  private val transitionContext: TransitionContext<*, ICSearchFormula.State>,
  private val view: SearchResultLayoutQuery.ViewLayout,
  private val searchAnalytics: ICSearchAnalytics
) : Effects {

  /**
   * Sends the load-more pagination click with the search ids held in the formula's current state
   * and the given view layout.
   */
  override fun execute() {
    searchAnalytics.trackLoadMorePaginationClickEngagement(
      searchIds = transitionContext.state.searchIds,
      viewLayout = view
    )
  }
}

internal class ICStoreAttachProductsEventIntegrationEffect(
  private val sourceValue: String?,
  private val eventName: String?,
  private val analyticsService: ICAnalyticsInterface
) : Effects {
  override fun execute() {
    // Every property is fixed except source_value, which may be null in the map. api_version is
    // sent as the integer 4, not a string.
    val properties = mapOf(
      "api_version" to 4,
      "source_type" to "store_root",
      "source_value" to sourceValue,
      "product_flow" to "store",
    )
    // Without an event name there is nothing to send.
    analyticsService.track(eventName ?: return, properties)
  }
}
