/*
 * Groups what the full-screen address editor screen needs: checkout state, an optional editor
 * model, an error message, and the callbacks it invokes on save and on each field's text change.
 */
package com.instacart.client.checkout.v3.address.update

import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.address.ICAddressEditorRenderModel
import com.instacart.client.checkout.v3.address.ICAddressEditorView

/**
 * An empty error hides the error view. setAddressEditorState is handed the editor view on every
 * render.
 */
data class ICFullScreenAddressUpdateRenderModel(
    val checkoutState: ICCheckoutState,
    val addressEditorRenderModel: ICAddressEditorRenderModel?,
    val onAddressEditorSave: (() -> Unit),
    val onLineOneTextChange: (String) -> Unit,
    val onLineTwoTextChange: (String) -> Unit,
    val onBusinessNameTextChange: (String) -> Unit,
    val onZipCodeTextChange: (String) -> Unit,
    val onInstructionsTextChange: (String) -> Unit,
    val onPhoneTextChange: (String) -> Unit,
    val setAddressEditorState: (ICAddressEditorView) -> Unit,
    val error: String
)
