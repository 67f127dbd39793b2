/*
 * Publishes the module's loading status to the order-success relay and makes sure each known item
 * has a request relay. It also logs when loaded content has no items. An error is wrapped so that
 * retrying emits on the retry relay. It runs as the effect of DidYouForgetLceTransition, which
 * decides which item list it gets.
 */
package com.instacart.client.ordersuccess.didyouforget

import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.ordersuccess.ICDidYouForget
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.client.ordersuccess.ICOrderSuccessEffect
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * items may be a list kept from earlier state; data is only the newly loaded content and is null
 * when the event is not content.
 */
class DidYouForgetLceEffects(
    private val lce: UCT<ICDidYouForget>,
    private val formula: ICDidYouForgetFormula,
    private val items: List<ICV3Item>?,
    private val data: ICDidYouForget?,
    private val thisEvents: TransitionContext<ICComputedModule<ICDidYouForget>, ICDidYouForgetFormula.State>
) : Effects {
    override fun execute() {
        // Content and unit loading pass through unchanged; any other type besides a throwable
        // error reaches error and throws IllegalStateException.
        val loadingType = when (val type = lce.asLceType()) {
            is Type.Content, is Type.Loading.UnitType -> type
            is Type.Error.ThrowableType -> {
                // Wrap the failure so the UI can trigger a reload
                val throwable = ICRetryableException(type.value) {
                    // Runs only when the wrapped exception's retry action is invoked, emitting
                    // Unit to request a new load.
                    formula.retryRelay.accept(Unit)
                }
                Type.Error.ThrowableType(throwable)
            }
            else -> error("this should not happen: $type")
        }
        formula.relay.post(ICOrderSuccessEffect.DidYouForgetLoadingEffect(loadingType))

        // An existing relay for an id is not replaced, and a null list skips this step.
        items?.forEach { item ->
            if (formula.sendRequestsRelays[item.id] == null) {
                formula.sendRequestsRelays[item.id] = PublishRelay.create()
            }
        }

        // The check is false when data or its items is null, and an empty list only logs; the
        // steps above still ran.
        if (lce.isContent() && data?.items?.isEmpty() == true) {
            ICLog.e("no items in DidYouForget / module id : ${thisEvents.input.module.id}")
        }
    }
}
