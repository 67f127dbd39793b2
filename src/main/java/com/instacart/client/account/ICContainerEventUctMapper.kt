/*
 * Reports loading while the grid content is still loading, and otherwise returns the event's own
 * containerEvent, so grid loading always takes precedence.
 */
package com.instacart.client.account

import com.instacart.client.containers.ICContainerEvent
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Function

object ICContainerEventUctMapper : Function<ICContainerEvent<*>, UCT<*>> {
    override fun apply(event: ICContainerEvent<*>): UCT<*> = when {
        event.gridRenderModel.content.isLoading() -> Type.Loading.UnitType
        else -> event.containerEvent
    }
}
