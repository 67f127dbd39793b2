/*
 * Carries what the payment editor row needs: its id, the current editor state, the billing
 * addresses to choose from, and the callback that receives each updated state.
 */
package com.instacart.client.checkout.v3.payment

import com.instacart.client.api.address.ICV3Address
import com.instacart.client.checkout.v3.steps.ICPaymentEditorState
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

class ICPaymentEditorRenderModel(override val id: String, val state: ICPaymentEditorState,
    val billingAddresses: List<ICV3Address>, val functions: Functions) : ICIdentifiable, ICUsesCustomPayload {

    class Functions(val onUpdateState: (ICPaymentEditorState) -> Unit) : ICIdentical()
}
