/*
 * Declares a formula contract that takes optional delivery and order ids and emits a UCE holding
 * either an Empty outcome or Data pairing the satisfaction and delivery query results, with
 * ICRetryableException as its error type; implementations also expose a Modal or FullScreen
 * context.
 */
package com.instacart.client.ordersatisfaction.data

import arrow.core.Either
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.ordersatisfaction.OrderSatisfactionDetailsQuery
import com.instacart.client.ordersatisfaction.OrderSatisfactionQuery
import com.instacart.formula.IFormula
import com.pelvora.lce.UCE

interface ICOrderSatisfactionDataFormula : IFormula<ICOrderSatisfactionDataFormula.Input, UCE<Either<ICOrderSatisfactionDataFormula.Empty, ICOrderSatisfactionDataFormula.Data>, ICRetryableException>> {
  enum class Context {
    Modal,
    FullScreen
  }

  data class Input(
    val deliveryId: String?,
    val orderId: String?
  )

  data class Data(
    val orderSatisfaction: OrderSatisfactionQuery.Data,
    val delivery: OrderSatisfactionDetailsQuery.Data
  )

  sealed class Empty {
    data class TooOldUnrated(
      val message: String
    ) : Empty()

    object NullOrderFeedback : Empty()
    object Control : Empty()
  }

  val context: Context
}
