/*
 * Maps an order delivery message to a colored render model, choosing colors from the message's
 * type string. Types "error", "warning" and "info" each get their own text and background color
 * pair. A null message or any other type yields null.
 */
package com.instacart.client.receipt.model

import com.instacart.client.api.orders.v2.ICOrderDeliveryMessage
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R

object ICDeliveryMessageRenderModelGenerator {
  /**
   * The id is passed through unchanged, and onClick defaults to a no-op.
   */
  fun toRenderModel(
    id: String,
    message: ICOrderDeliveryMessage?,
    onClick: () -> Unit = {}
  ): ICDeliveryMessageRenderModel? {
    // The safe call turns a null message into a null subject, which falls to the else branch.
    return when (message?.type) {
      "error" -> {
        // Matching a string constant proves message is non-null here, so message.message needs no
        // safe call.
        ICDeliveryMessageRenderModel(
          id = id,
          message = message.message,
          textColorRes = R.color.ic__order_status_error_text,
          backgroundColorRes = R.color.ic__order_status_error_background,
          functions = ICDeliveryMessageRenderModel.Functions(onClick = onClick)
        )
      }
      "warning" -> {
        ICDeliveryMessageRenderModel(
          id = id,
          message = message.message,
          textColorRes = R.color.ic__order_status_warning_text,
          backgroundColorRes = R.color.ic__order_status_warning_background,
          functions = ICDeliveryMessageRenderModel.Functions(onClick = onClick)
        )
      }
      "info" -> {
        ICDeliveryMessageRenderModel(
          id = id,
          message = message.message,
          textColorRes = R.color.ic__order_status_info_text,
          backgroundColorRes = R.color.ic__order_status_info_background,
          functions = ICDeliveryMessageRenderModel.Functions(onClick = onClick)
        )
      }
      else -> {
        // Logs only when a message exists but its type is unrecognised, for example "alert". A
        // null message returns null without logging.
        message?.let {
          ICLog.e("Unsupported message type ${message.type} in $message")
        }
        null
      }
    }
  }
}
