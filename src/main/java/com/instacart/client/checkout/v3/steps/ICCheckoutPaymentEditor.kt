/*
 * Bundles an editing flag, optional UCT-wrapped billing addresses and the nested payment editor
 * state for checkout.
 */
package com.instacart.client.checkout.v3.steps

import com.instacart.client.api.address.ICV3Address
import com.pelvora.lce.UCT

data class ICCheckoutPaymentEditor(
    val isEditing: Boolean = false,
    val billingAddresses: UCT<List<ICV3Address>>? = null,
    val editorState: ICPaymentEditorState = ICPaymentEditorState()
)
