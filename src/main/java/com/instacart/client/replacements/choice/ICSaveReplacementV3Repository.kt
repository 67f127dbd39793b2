/*
 * Saves a replacement choice for an item and exposes the outcome as a UCE stream. Payloads for
 * placed orders become a saveReplacementChoice call, keyed by order UUID, with a parameter map
 * specific to the policy. Cart payloads go to the update effect handler, and a result is built at
 * once without a server response. In every case the resulting Single runs through
 * ICLceUtils.retryableSingle behind a single start signal.
 */
package com.instacart.client.replacements.choice

import com.instacart.client.api.ICApiServer
import com.instacart.client.api.replacement.ICReplacementApi
import com.instacart.client.api.replacement.ICReplacementPayload
import com.instacart.client.core.filterNullValues
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Uses the server only to build the ICReplacementApi client; the effect handler receives every
 * cart payload.
 */
class ICSaveReplacementV3Repository(
    server: ICApiServer,
    private val replacementUpdateHandler: ICReplacementUpdateEffectHandler
) {
    private val api = server.api(ICReplacementApi::class)

    fun replacementRequest(payload: ICReplacementPayload): Observable<UCE<ICReplacementChoice, ICRetryableException>> {
        // The when has no else branch, so it must cover every payload variant, and adding a
        // variant stops compilation until a branch is added here.
        val single: Single<ICReplacementChoice> = when(payload) {
            is ICReplacementPayload.UsersChoice.OrderSuccess -> {
                // The users' choice sends the most fields: quantity, search and position data
                // alongside the replacement item. Only this map goes through filterNullValues
                // before it is sent.
                val params = mapOf(
                    "replacement_policy" to payload.policy(),
                    "order_item_id" to payload.orderItemId,
                    "replacement_item_id" to payload.replacementItemLegacyId.value,
                    "replacement_qty" to payload.replacementQuantity,
                    "eligible_id" to payload.eligibleId,
                    "search_id" to payload.searchId,
                    "organic_position" to payload.organicPosition,
                    "display_position" to payload.displayPosition
                )
                api.createRequest {
                    saveReplacementChoice(
                        payload.orderUuid,
                        params.filterNullValues()
                    )
                }.map { ICReplacementChoice(orderSuccessReplacementResponse = it, replacementPayload = payload) }
            }
            is ICReplacementPayload.ShoppersChoice.OrderSuccess -> {
                // The shopper's choice sends the replacement item id but no quantity or search
                // context.
                val params = mapOf(
                    "replacement_policy" to payload.policy(),
                    "order_item_id" to payload.orderItemId,
                    "replacement_item_id" to payload.replacementItemLegacyId.value
                )
                api.createRequest {
                    saveReplacementChoice(
                        payload.orderUuid,
                        params
                    )
                }.map { ICReplacementChoice(orderSuccessReplacementResponse = it, replacementPayload = payload) }
            }
            is ICReplacementPayload.DoNotReplace.OrderSuccess -> {
                // Do-not-replace sends only the policy and the order item id, with no replacement
                // item.
                val params = mapOf(
                    "replacement_policy" to payload.policy(),
                    "order_item_id" to payload.orderItemId
                )
                api.createRequest {
                    saveReplacementChoice(
                        payload.orderUuid,
                        params
                    )
                }.map { ICReplacementChoice(orderSuccessReplacementResponse = it, replacementPayload = payload) }
            }
            is ICReplacementPayload.UsersChoice.Cart -> {
                // saveReplacement runs while replacementRequest builds its result, before anyone
                // subscribes. Retrying or resubscribing never runs it again, because Single.just
                // only replays the ready choice.
                replacementUpdateHandler.saveReplacement(payload)
                Single.just(ICReplacementChoice(replacementPayload = payload))
            }
            is ICReplacementPayload.ShoppersChoice.Cart -> {
                replacementUpdateHandler.saveReplacement(payload)
                Single.just(ICReplacementChoice(replacementPayload = payload))
            }
            is ICReplacementPayload.DoNotReplace.Cart -> {
                replacementUpdateHandler.saveReplacement(payload)
                Single.just(ICReplacementChoice(replacementPayload = payload))
            }
        }

        // startWithItem(Unit) makes the stream fire once per subscription. switchMap turns that
        // signal into retryableSingle wrapping the prepared single, which yields UCE states typed
        // with ICRetryableException.
        return PublishRelay.create<Unit>().toSerialized().run {
            startWithItem(Unit).switchMap {
                ICLceUtils.retryableSingle { single }
            }
        }
    }
}
