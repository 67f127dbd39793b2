/*
 * Models order actions as a sealed hierarchy rather than an enum, so an action string the client
 * does not recognize can still be held with its original text. Each known action is a singleton
 * object that carries its wire string. safeValueOf turns a server string into one of these
 * objects. Code that branches on an action can use a when over the sealed subclasses, with
 * UNKNOWN__ as the catch-all branch.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue is the exact string used in GraphQL, and every subclass passes its own string through
 * this constructor.
 */
sealed class OrdersOrderAction(override val rawValue: String) : EnumValue {
  object VIEWRETURNINSTRUCTIONS : OrdersOrderAction("viewReturnInstructions")

  object EDITREPLACEMENTCHOICES : OrdersOrderAction("editReplacementChoices")

  object STARTRETURN : OrdersOrderAction("startReturn")

  object VIEWRATING : OrdersOrderAction("viewRating")

  object TRACKORDERWITHURL : OrdersOrderAction("trackOrderWithUrl")

  object CANCEL : OrdersOrderAction("cancel")

  object VIEWSTOREDIRECTIONS : OrdersOrderAction("viewStoreDirections")

  object VIEWONMYWAY : OrdersOrderAction("viewOnMyWay")

  object ADDITEMS : OrdersOrderAction("addItems")

  object REPORTPROBLEM : OrdersOrderAction("reportProblem")

  object MODIFYPAYMENTINSTRUCTIONS : OrdersOrderAction("modifyPaymentInstructions")

  object REPORTIAMHERE : OrdersOrderAction("reportIAmHere")

  object OPTINUNATTENDED : OrdersOrderAction("optInUnattended")

  object OPTINUNINTENDED : OrdersOrderAction("optInUnintended")

  object CHAT : OrdersOrderAction("chat")

  object RATE : OrdersOrderAction("rate")

  object SHAREPICKUPDETAILS : OrdersOrderAction("sharePickupDetails")

  object EDITEXISTINGITEMS : OrdersOrderAction("editExistingItems")

  object ADDNEWITEMS : OrdersOrderAction("addNewItems")

  object VIEWRETURNDETAILS : OrdersOrderAction("viewReturnDetails")

  object RESCHEDULE : OrdersOrderAction("reschedule")

  object VIEWCHANGES : OrdersOrderAction("viewChanges")

  object ADDALLITEMSTOCART : OrdersOrderAction("addAllItemsToCart")

  object VIEWRECEIPT : OrdersOrderAction("viewReceipt")

  object VIEWPICKUPINSTRUCTIONS : OrdersOrderAction("viewPickupInstructions")

  object VIEWCHAT : OrdersOrderAction("viewChat")

  object CHANGETIP : OrdersOrderAction("changeTip")

  object CHANGEDELIVERYINSTRUCTION : OrdersOrderAction("changeDeliveryInstruction")

  object REPORTONMYWAY : OrdersOrderAction("reportOnMyWay")

  /**
   * Auto generated constant for unknown enum values
   */
  class UNKNOWN__(
    rawValue: String
  ) : OrdersOrderAction(rawValue)

  companion object {
    // Matching is exact and case-sensitive, so "cancel" yields CANCEL, while "Cancel" yields
    // UNKNOWN__("Cancel") with rawValue "Cancel" and the original text is kept. Each unmatched
    // call builds a new UNKNOWN__ instance, so identify it by type with is rather than by
    // comparing against one instance. Adding an action needs both a new object and a new branch
    // here, or its string falls through to UNKNOWN__.
    fun safeValueOf(rawValue: String): OrdersOrderAction = when (rawValue) {
      "viewReturnInstructions" -> VIEWRETURNINSTRUCTIONS
      "editReplacementChoices" -> EDITREPLACEMENTCHOICES
      "startReturn" -> STARTRETURN
      "viewRating" -> VIEWRATING
      "trackOrderWithUrl" -> TRACKORDERWITHURL
      "cancel" -> CANCEL
      "viewStoreDirections" -> VIEWSTOREDIRECTIONS
      "viewOnMyWay" -> VIEWONMYWAY
      "addItems" -> ADDITEMS
      "reportProblem" -> REPORTPROBLEM
      "modifyPaymentInstructions" -> MODIFYPAYMENTINSTRUCTIONS
      "reportIAmHere" -> REPORTIAMHERE
      "optInUnattended" -> OPTINUNATTENDED
      "optInUnintended" -> OPTINUNINTENDED
      "chat" -> CHAT
      "rate" -> RATE
      "sharePickupDetails" -> SHAREPICKUPDETAILS
      "editExistingItems" -> EDITEXISTINGITEMS
      "addNewItems" -> ADDNEWITEMS
      "viewReturnDetails" -> VIEWRETURNDETAILS
      "reschedule" -> RESCHEDULE
      "viewChanges" -> VIEWCHANGES
      "addAllItemsToCart" -> ADDALLITEMSTOCART
      "viewReceipt" -> VIEWRECEIPT
      "viewPickupInstructions" -> VIEWPICKUPINSTRUCTIONS
      "viewChat" -> VIEWCHAT
      "changeTip" -> CHANGETIP
      "changeDeliveryInstruction" -> CHANGEDELIVERYINSTRUCTION
      "reportOnMyWay" -> REPORTONMYWAY
      else -> UNKNOWN__(rawValue)
    }
  }
}
