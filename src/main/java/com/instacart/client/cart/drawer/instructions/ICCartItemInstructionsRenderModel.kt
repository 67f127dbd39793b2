/*
 * Holds the UCT-wrapped note text and its save and cancel callbacks for the dialog view.
 */
package com.instacart.client.cart.drawer.instructions

import com.pelvora.lce.UCT

class ICCartItemInstructionsRenderModel(
    val content: UCT<Content>
) {
    data class Content(
        val instructions: String,
        val onSave: (String) -> Unit,
        val onCancel: () -> Unit
    )
}
