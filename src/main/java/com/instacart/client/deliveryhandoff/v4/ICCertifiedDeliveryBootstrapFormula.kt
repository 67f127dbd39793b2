/*
 * Loads what the certified delivery handoff screen needs in two stages: first the layout and order
 * data are requested together, then the handoff steps are requested using details from the order.
 * The three results are combined into one Output, and every query uses the same cache key from
 * Input.
 */
package com.instacart.client.deliveryhandoff.v4

import com.instacart.client.deliveryhandoff.CertifiedDeliveryHandoffLayoutQuery
import com.instacart.client.deliveryhandoff.GetCertifiedDeliveryHandoffDataQuery
import com.instacart.client.deliveryhandoff.GetCertifiedDeliveryHandoffInfoQuery
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.kotlin.Singles

class ICCertifiedDeliveryBootstrapFormula(
    val certifiedDeliveryRepo: ICCertifiedDeliveryRepo
) : UCTFormula<ICCertifiedDeliveryBootstrapFormula.Input, ICCertifiedDeliveryBootstrapFormula.Output>() {

    data class Input(
        val cacheKey: String = "",
        val orderDeliveryId: String = ""
    )

    data class Output(
        val layout: CertifiedDeliveryHandoffLayoutQuery.Data,
        val orderData: GetCertifiedDeliveryHandoffDataQuery.Data,
        val handoffSteps: GetCertifiedDeliveryHandoffInfoQuery.Data
    )

    override fun observable(input: Input) = ICLceUtils.fetchWithRetry {
        /**
         * The zip emits only when both queries succeed; if either one fails, the handoff-step
         * query is never made.
         */
        Singles.zip(
            certifiedDeliveryRepo.apollo.query(input.cacheKey, CertifiedDeliveryHandoffLayoutQuery()),
            certifiedDeliveryRepo.apollo.query(input.cacheKey, GetCertifiedDeliveryHandoffDataQuery(input.orderDeliveryId))
        ).flatMap { (layout, orderData) ->
            val orderDelivery = orderData.orderDelivery
            // A missing address state is sent as an empty string rather than failing the query.
            certifiedDeliveryRepo.apollo.query(
                input.cacheKey,
                GetCertifiedDeliveryHandoffInfoQuery(
                    orderDelivery.deliveryAddress.state ?: "",
                    orderDelivery.retailerId.toInt(),
                    orderDelivery.orderItems.any {
                        // This is true when at least one item is alcoholic, so an order with no
                        // items sends false.
                        it.currentItem.alcoholic
                    }
                )
            ).map { handoffSteps ->
                Output(
                    layout = layout,
                    orderData = orderData,
                    handoffSteps = handoffSteps
                )
            }
        }
    }.map { it.asUCT() }
}
