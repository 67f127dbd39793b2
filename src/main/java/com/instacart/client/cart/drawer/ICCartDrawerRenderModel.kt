/*
 * Pairs the cart container content, held as a UCT loading, content or error value, with the dialog
 * to show. It reduces that content to the module state the drawer renders.
 */
package com.instacart.client.cart.drawer

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

data class ICCartDrawerRenderModel(
    val content: UCT<ICCartContainerState>,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog {

    // While loading, the empty cart state is shown; an error yields no state.
    fun modules(): ICCartContainerState? {
        // Any LCE type other than unit loading, content or throwable error throws
        // IllegalStateException, so a new load state must be handled here first.
        val state = when (val type = content.asLceType()) {
            is Type.Loading.UnitType -> Type.Content(ICCartContainerState.EMPTY)
            is Type.Content -> type
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
        return state.contentOrNull()
    }

}
