/*
 * Folds container events into screen state, always keeping the latest event but exposing the
 * computed container only once the load reaches content.
 */
package com.instacart.client.alternateretailer

import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICContainerEvent
import com.instacart.formula.Reducers
import com.pelvora.lce.Type

class ICAlternateRetailerReducers : Reducers<ICAlternateRetailerState, Unit>() {

    /**
     * Loading and error both clear container, so a dismiss action from an earlier load is not
     * reused; any LCE type outside these three cases throws an IllegalStateException.
     */
    fun onContainerEvent(event: ICContainerEvent<ICLoggedInAppConfiguration>) = withoutEffects { state ->
        when (val type = event.containerEvent.asLceType()) {
            is Type.Loading.UnitType -> {
                state.copy(container = null, containerState = event)
            }

            is Type.Error.ThrowableType -> {
                state.copy(container = null, containerState = event)
            }

            is Type.Content -> {
                state.copy(container = event.currentContainer, containerState = event)
            }
            else -> error("this should not happen: $type")
        }
    }
}
