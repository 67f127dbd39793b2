/*
 * Forwards each action it is invoked with onto a publish relay, so callbacks feed an Rx stream.
 */
package com.instacart.client.pickupstatus.formula

import com.instacart.client.api.action.ICAction
import com.jakewharton.rxrelay3.PublishRelay

internal class ActionAcceptFunction(private val relay: PublishRelay<ICAction>) : (ICAction) -> Unit {
    override fun invoke(action: ICAction) {
        relay.accept(action)
    }
}
