package com.instacart.client.orderstatus.actions

import com.instacart.client.api.orders.v2.ICObfuscatedDeliveryId
import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFlow
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.client.orderstatus.isOrderChangesV4
import com.instacart.client.orderstatus.totals.ICTotalsRouter
import com.instacart.client.orderstatus.trackingProperties
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.Relay

/**
 * Tracks the add-all-items click, then asks for the delivery's items to be added to the cart.
 */
internal class ICActionHandlerAddAllItemsToCartEffects(
  private val handler: ICActionHandler,
  private val data: DeliveryQuery.Data,
  private val relay: Relay<DeliveryQuery.Data>
) : Effects {
  override fun execute() {
    handler.analytics.track(data.viewLayout.orderStatus.actions?.orderAddAllItemsToCartClickTrackingEventName, data.trackingProperties)
    relay.accept(data)
  }
}

/**
 * Tracks the chat click of the given source, then opens the order changes chat.
 */
internal class ICActionHandlerChatEffects(
  private val data: DeliveryQuery.Data,
  private val handler: ICActionHandler,
  private val chatSource: ICOrderStatusAnalytics.ChatSource,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val deliveryId = data.orderDelivery.id
    // Missing ids are only logged; navigation still goes ahead.
    if (deliveryId.isBlank()) {
      ICLog.e("missing data for variant orderChanges chat - id")
    }
    val obfuscatedDeliveryId = ICObfuscatedDeliveryId(data.orderDelivery.obfuscatedId)
    if (data.orderDelivery.obfuscatedId.isBlank()) {
      ICLog.e("missing data for variant orderChanges chat - obfuscatedId")
    }
    val eventName = when (chatSource) {
      ICOrderStatusAnalytics.ChatSource.Message -> data.viewLayout.orderStatus.actions?.chatClickTrackingEventName
      ICOrderStatusAnalytics.ChatSource.SeeLog -> data.viewLayout.orderStatus.actions?.orderChatLogClickTrackingEventName
    }
    handler.analytics.track(eventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.OrderChangesChat(deliveryId, obfuscatedDeliveryId, data.isOrderChangesV4))
  }
}

/**
 * Tracks the change tip click, then opens the tip change of the order.
 */
internal class ICActionHandlerChangeTipEffects(
  private val handler: ICActionHandler,
  private val data: DeliveryQuery.Data,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val orderId = data.orderDelivery.legacyOrderId
    if (orderId.isBlank()) {
      ICLog.e("missing data for variant change tips - orderId")
    }
    handler.analytics.track(data.viewLayout.orderStatus.actions?.orderChangeTipClickTrackingEventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.ChangeTip(orderId))
  }
}

/**
 * Tracks the rate or view rating click, then opens the rating of the order.
 */
internal class ICActionHandlerRatingEffects(
  private val handler: ICActionHandler,
  private val ratingSource: ICOrderStatusAnalytics.RatingSource,
  private val data: DeliveryQuery.Data,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val orderId = data.orderDelivery.legacyOrderId
    if (orderId.isBlank()) {
      ICLog.e("missing data for variant rating - orderId")
    }
    val eventName = when (ratingSource) {
      ICOrderStatusAnalytics.RatingSource.ViewRating -> data.viewLayout.orderStatus.actions?.orderRatingViewClickTrackingEventName
      ICOrderStatusAnalytics.RatingSource.Rate -> data.viewLayout.orderStatus.actions?.orderRatingRateClickTrackingEventName
    }
    handler.analytics.track(eventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.RateOrder(orderId, newFlow = false))
  }
}

/**
 * Tracks the reschedule click when the delivery has loaded, then opens rescheduling.
 */
internal class ICActionHandlerRescheduleEffects(
  private val handler: ICActionHandler,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val state = context.state
    state.data.contentOrNull()?.let { data ->
      handler.analytics.track(
        data.viewLayout.orderStatus.actions?.orderRescheduleClickTrackingEventName,
        data.trackingProperties + ("source1" to "order_management")
      )
    }
    context.input.onNavigate(ICOrderStatusFlow.Navigation.Reschedule(orderId = context.input.orderId, deliveryId = state.deliveryId))
  }
}

/**
 * Tracks the receipt click, then opens the receipt at the link the use case makes of its url.
 */
internal class ICActionHandlerReceiptEffects(
  private val handler: ICActionHandler,
  private val data: DeliveryQuery.Data,
  private val receiptUseCase: ICReceiptLinkUseCase,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val receiptUrl = data.orderDelivery.receiptUrl
    if (receiptUrl.isNullOrBlank()) {
      ICLog.e("missing data for variant receipt - url")
    }
    handler.analytics.track(data.viewLayout.orderStatus.actions?.orderReceiptClickTrackingEventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.Receipt(receiptUseCase.transformReceiptUrl(receiptUrl.orEmpty())))
  }
}

/**
 * Tracks the report issue click, then opens the order issues of the order.
 */
internal class ICActionHandlerReportProblemEffects(
  private val handler: ICActionHandler,
  private val data: DeliveryQuery.Data,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val orderId = data.orderDelivery.legacyOrderId
    if (orderId.isBlank()) {
      ICLog.e("missing data for variant report problem - orderId")
    }
    handler.analytics.track(data.viewLayout.orderStatus.actions?.orderReportIssueClickTrackingEventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.OrderIssues(orderId))
  }
}

/**
 * Tracks the return click of the given source, then opens the existing return of the delivery.
 */
internal class ICActionHandlerReturnEffects(
  private val handler: ICActionHandler,
  private val returnSource: ICOrderStatusAnalytics.ReturnSource,
  private val data: DeliveryQuery.Data,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val state = context.state
    if (state.deliveryId.isBlank()) ICLog.e("missing data for variant view return")
    val eventName = when (returnSource) {
      ICOrderStatusAnalytics.ReturnSource.Details -> data.viewLayout.orderStatus.actions?.orderReturnDetailsClickTrackingEventName
      ICOrderStatusAnalytics.ReturnSource.Instructions -> data.viewLayout.orderStatus.actions?.orderReturnInstructionsClickTrackingEventName
    }
    handler.analytics.track(eventName, data.trackingProperties)
    context.input.onNavigate(ICOrderStatusFlow.Navigation.ExistingReturn(state.deliveryId))
  }
}

/**
 * Tracks the start return click when the delivery has loaded, then starts a new return.
 */
internal class ICActionHandlerStartReturnEffects(
  private val handler: ICActionHandler,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val state = context.state
    if (state.deliveryId.isBlank()) {
      ICLog.e("missing data for variant start return")
    }
    state.getCombinedData().contentOrNull()?.let { data ->
      handler.analytics.track(data.viewLayout.orderStatus.actions?.orderStartReturnClickTrackingEventName, data.trackingProperties)
    }
    context.input.onNavigate(ICOrderStatusFlow.Navigation.NewReturn(state.deliveryId))
  }
}

/**
 * Tracks the order change click when the delivery has loaded, then opens the order changes.
 */
internal class ICActionHandlerViewChangesEffects(
  private val data: DeliveryQuery.Data,
  private val handler: ICActionHandler,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    val deliveryId = data.orderDelivery.id
    if (deliveryId.isBlank()) {
      ICLog.e("missing data for variant orderChanges - id")
    }
    val obfuscatedId = ICObfuscatedDeliveryId(data.orderDelivery.obfuscatedId)
    if (data.orderDelivery.obfuscatedId.isBlank()) {
      ICLog.e("missing data for variant orderChanges - obfuscatedId")
    }
    context.state.data.contentOrNull()?.let { stateData ->
      handler.analytics.track(stateData.viewLayout.orderStatus.contextualPrompt?.orderChangeClickTrackingEventName, stateData.trackingProperties)
    }
    context.input.onNavigate(ICOrderStatusFlow.Navigation.OrderChanges(deliveryId, obfuscatedId, data.isOrderChangesV4))
  }
}

/**
 * Tracks the track order click when the delivery has loaded, then opens the tracking url.
 */
internal class ICActionHandlerTrackOrderEffects(
  private val handler: ICActionHandler,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>,
  private val data: DeliveryQuery.Data
) : Effects {
  override fun execute() {
    val trackOrderUrl = data.orderDelivery.actions.trackOrderUrl
    if (trackOrderUrl.isNullOrBlank()) {
      ICLog.e("missing data for variant track order url")
    }
    context.state.data.contentOrNull()?.let { stateData ->
      handler.analytics.track(stateData.viewLayout.orderStatus.actions?.orderTrackOrderWithUrlClickTrackingEventName, stateData.trackingProperties)
    }
    context.input.onNavigate(ICOrderStatusFlow.Navigation.Url(trackOrderUrl.orEmpty()))
  }
}

/**
 * Routes to the totals to adjust them, with the state and input of the context.
 */
internal class ICActionHandlerPaymentInstructionsEffects(
  private val handler: ICActionHandler,
  private val context: TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>
) : Effects {
  override fun execute() {
    handler.totalsRouter.routeToTotals(ICTotalsRouter.Source.ADJUST_TOTALS, context.state, context.input)
  }
}
