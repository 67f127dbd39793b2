package com.instacart.client.ordersuccess

import com.instacart.formula.dialog.ICDialogRenderModel
import io.reactivex.rxjava3.functions.Function

internal class ICOrderSuccessDialogOrEmptyFunction(private val block: (Any) -> ((ICOrderSuccessState) -> ICOrderSuccessState)) : Function<Any, (ICOrderSuccessState) -> ICOrderSuccessState> {
    override fun apply(t: Any): (ICOrderSuccessState) -> ICOrderSuccessState {
        return block.invoke(t)
    }

    /**
     * The event must be a dialog render model, since the cast throws otherwise.
     */
    companion object {
        // Maps a dialog render model to a reducer that stores it in the state
        val DialogEvents = ICOrderSuccessDialogOrEmptyFunction { event -> { it.copy(dialog = event as ICDialogRenderModel<*>) } }
    }
}
