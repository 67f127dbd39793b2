/*
 * Turns an order action chosen on the order status screen into a Formula transition, with the
 * payload's variant selecting which effects object to schedule, each built from the shared
 * handler, the delivery data and this transition context. Most branches leave the state untouched
 * and only run effects; cancel and reschedule also clear both action sheets, and cancel raises its
 * confirmation dialog. Add and edit item actions are handed to the handler, which builds the
 * result itself, while retired or unknown variants are logged and produce no change.
 */
package com.instacart.client.orderstatus.actions

import com.instacart.client.browse.orders.ICReceiptLinkUseCase
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.logging.ICLog
import com.instacart.client.orderstatus.DeliveryQuery
import com.instacart.client.orderstatus.ICOrderStatusAnalytics
import com.instacart.client.orderstatus.ICOrderStatusFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.Relay

/**
 * The relay and the receipt use case are only passed through to the add-all-to-cart and receipt
 * effects.
 */
class ICActionHandlerHandleActionTransition(
  private val handler: ICActionHandler,
  private val addAllItemsToCartRelay: Relay<DeliveryQuery.Data>,
  private val receiptUseCase: ICReceiptLinkUseCase
) : Transition<ICOrderStatusFormula.Input, ICOrderStatusFormula.State, ICActionPayload> {

  override fun TransitionContext<ICOrderStatusFormula.Input, ICOrderStatusFormula.State>.toResult(
    payload: ICActionPayload
  ): Transition.Result<ICOrderStatusFormula.State> {
    val variant = payload.variant
    val data = payload.data
    return when (variant) {
      OrdersOrderAction.CANCEL -> {
        // The sheets are closed and the cancel confirmation is shown in the same state update that
        // schedules the cancel tracking.
        transition(
          state.copy(actionsOverflowDialog = emptyList(), manageOrderDialog = emptyList(), showCancelConfirmationDialog = true),
          ICActionHandlerTrackingEffects(handler, this)
        )
      }
      // Both variants share one path: handler.addItems receives this context, the data and the
      // whole payload, and returns the Result directly.
      OrdersOrderAction.EDITEXISTINGITEMS, OrdersOrderAction.ADDITEMS -> {
        handler.addItems(this, data, payload)
      }
      OrdersOrderAction.ADDALLITEMSTOCART -> {
        transition(ICActionHandlerAddAllItemsToCartEffects(handler, data, addAllItemsToCartRelay))
      }
      // The chat, rating and return pairs each reuse one effects class and differ only in the
      // source value passed for analytics.
      OrdersOrderAction.CHAT -> {
        transition(ICActionHandlerChatEffects(data, handler, ICOrderStatusAnalytics.ChatSource.Message, this))
      }
      OrdersOrderAction.VIEWCHAT -> {
        transition(ICActionHandlerChatEffects(data, handler, ICOrderStatusAnalytics.ChatSource.SeeLog, this))
      }
      OrdersOrderAction.VIEWRATING -> {
        transition(ICActionHandlerRatingEffects(handler, ICOrderStatusAnalytics.RatingSource.ViewRating, data, this))
      }
      OrdersOrderAction.RATE -> {
        transition(ICActionHandlerRatingEffects(handler, ICOrderStatusAnalytics.RatingSource.Rate, data, this))
      }
      OrdersOrderAction.CHANGETIP -> {
        transition(ICActionHandlerChangeTipEffects(handler, data, this))
      }
      OrdersOrderAction.RESCHEDULE -> {
        // The sheets are dismissed before the reschedule effects run.
        transition(state.copy(actionsOverflowDialog = emptyList(), manageOrderDialog = emptyList()), ICActionHandlerRescheduleEffects(handler, this))
      }
      OrdersOrderAction.VIEWRECEIPT -> {
        transition(ICActionHandlerReceiptEffects(handler, data, receiptUseCase, this))
      }
      OrdersOrderAction.REPORTPROBLEM -> {
        transition(ICActionHandlerReportProblemEffects(handler, data, this))
      }
      OrdersOrderAction.VIEWRETURNINSTRUCTIONS -> {
        transition(ICActionHandlerReturnEffects(handler, ICOrderStatusAnalytics.ReturnSource.Instructions, data, this))
      }
      OrdersOrderAction.VIEWRETURNDETAILS -> {
        transition(ICActionHandlerReturnEffects(handler, ICOrderStatusAnalytics.ReturnSource.Details, data, this))
      }
      OrdersOrderAction.STARTRETURN -> {
        transition(ICActionHandlerStartReturnEffects(handler, this))
      }
      OrdersOrderAction.VIEWCHANGES -> {
        transition(ICActionHandlerViewChangesEffects(data, handler, this))
      }
      OrdersOrderAction.TRACKORDERWITHURL -> {
        transition(ICActionHandlerTrackOrderEffects(handler, this, data))
      }
      OrdersOrderAction.MODIFYPAYMENTINSTRUCTIONS -> {
        transition(ICActionHandlerPaymentInstructionsEffects(handler, this))
      }
      // These variants are logged as errors and return none(), so neither the state nor any effect
      // changes.
      OrdersOrderAction.OPTINUNINTENDED, OrdersOrderAction.ADDNEWITEMS, OrdersOrderAction.CHANGEDELIVERYINSTRUCTION,
      OrdersOrderAction.OPTINUNATTENDED, OrdersOrderAction.MODIFYPAYMENTINSTRUCTIONS,
      OrdersOrderAction.EDITREPLACEMENTCHOICES, OrdersOrderAction.VIEWPICKUPINSTRUCTIONS,
      OrdersOrderAction.SHAREPICKUPDETAILS, OrdersOrderAction.VIEWSTOREDIRECTIONS, OrdersOrderAction.REPORTONMYWAY,
      OrdersOrderAction.VIEWONMYWAY, OrdersOrderAction.REPORTIAMHERE -> {
        ICLog.e("deprecated or unexpected action: ${payload.variant.rawValue}")
        none()
      }
      is OrdersOrderAction.UNKNOWN__ -> {
        ICLog.e("unknown action: ${payload.variant.rawValue}")
        none()
      }
    }
  }
}
