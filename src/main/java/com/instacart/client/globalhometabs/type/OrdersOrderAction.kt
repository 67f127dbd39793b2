package com.instacart.client.globalhometabs.type

import com.apollographql.apollo.api.EnumValue

/**
 * Each case carries the exact wire string the server sends, and rawValue is what is matched and
 * sent back, so changing one of these strings breaks the mapping for that action.
 */
sealed class OrdersOrderAction(override val rawValue: String) : EnumValue {
  object CANCEL : OrdersOrderAction("cancel")

  object CHAT : OrdersOrderAction("chat")

  object RATE : OrdersOrderAction("rate")

  object RESCHEDULE : OrdersOrderAction("reschedule")

  /**
   * This case and OPTINUNATTENDED below are separate cases with different wire strings, so neither
   * can stand in for the other.
   */
  object OPTINUNINTENDED : OrdersOrderAction("optInUnintended")

  object CHANGETIP : OrdersOrderAction("changeTip")

  object CHANGEDELIVERYINSTRUCTION : OrdersOrderAction("changeDeliveryInstruction")

  object EDITEXISTINGITEMS : OrdersOrderAction("editExistingItems")

  object ADDNEWITEMS : OrdersOrderAction("addNewItems")

  object VIEWRECEIPT : OrdersOrderAction("viewReceipt")

  object VIEWRATING : OrdersOrderAction("viewRating")

  object REPORTPROBLEM : OrdersOrderAction("reportProblem")

  object ADDALLITEMSTOCART : OrdersOrderAction("addAllItemsToCart")

  /**
   * Opens chat related to the retail order.
   */
  object VIEWCHAT : OrdersOrderAction("viewChat")

  /**
   * View return instructions for a retail order.
   */
  object VIEWRETURNINSTRUCTIONS : OrdersOrderAction("viewReturnInstructions")

  object TRACKORDERWITHURL : OrdersOrderAction("trackOrderWithUrl")

  object STARTRETURN : OrdersOrderAction("startReturn")

  object VIEWRETURNDETAILS : OrdersOrderAction("viewReturnDetails")

  object ADDITEMS : OrdersOrderAction("addItems")

  object VIEWCHANGES : OrdersOrderAction("viewChanges")

  object OPTINUNATTENDED : OrdersOrderAction("optInUnattended")

  /**
   * Modify payment instructions for order
   */
  object MODIFYPAYMENTINSTRUCTIONS : OrdersOrderAction("modifyPaymentInstructions")

  /**
   * Edit replacement choices for order
   */
  object EDITREPLACEMENTCHOICES : OrdersOrderAction("editReplacementChoices")

  /**
   * View pickup instructions for order
   */
  object VIEWPICKUPINSTRUCTIONS : OrdersOrderAction("viewPickupInstructions")

  /**
   * Share pickup details for order
   */
  object SHAREPICKUPDETAILS : OrdersOrderAction("sharePickupDetails")

  /**
   * View store directions for order
   */
  object VIEWSTOREDIRECTIONS : OrdersOrderAction("viewStoreDirections")

  /**
   * Report I'm on my way for order
   */
  object REPORTONMYWAY : OrdersOrderAction("reportOnMyWay")

  /**
   * View on my way status for order
   */
  object VIEWONMYWAY : OrdersOrderAction("viewOnMyWay")

  /**
   * Report I'm here for order
   */
  object REPORTIAMHERE : OrdersOrderAction("reportIAmHere")

  /**
   * Catch-all for any raw value not listed above, so a value the server adds later still parses
   * instead of failing; it keeps the raw string as received.
   */
  class UNKNOWN__(
      rawValue: String
  ) : OrdersOrderAction(rawValue)

  companion object {
    /**
     * Matches the exact wire string; a value not listed here becomes UNKNOWN__ with that string.
     */
    fun safeValueOf(rawValue: String): OrdersOrderAction =
        listOf(
          CANCEL, CHAT, RATE, RESCHEDULE, OPTINUNINTENDED, CHANGETIP,
          CHANGEDELIVERYINSTRUCTION, EDITEXISTINGITEMS, ADDNEWITEMS, VIEWRECEIPT,
          VIEWRATING, REPORTPROBLEM, ADDALLITEMSTOCART, VIEWCHAT, VIEWRETURNINSTRUCTIONS,
          TRACKORDERWITHURL, STARTRETURN, VIEWRETURNDETAILS, ADDITEMS, VIEWCHANGES,
          OPTINUNATTENDED, MODIFYPAYMENTINSTRUCTIONS, EDITREPLACEMENTCHOICES,
          VIEWPICKUPINSTRUCTIONS, SHAREPICKUPDETAILS, VIEWSTOREDIRECTIONS, REPORTONMYWAY,
          VIEWONMYWAY, REPORTIAMHERE
        ).find { it.rawValue == rawValue } ?: UNKNOWN__(rawValue)
  }
}
