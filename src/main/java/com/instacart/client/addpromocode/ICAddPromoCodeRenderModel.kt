/*
 * Describes one render of the add promo code screen: its load state, whether save is enabled, and
 * the user callbacks.
 */
package com.instacart.client.addpromocode

import com.pelvora.lce.UCT

class ICAddPromoCodeRenderModel(
    val contentState: UCT<Unit>,
    val onAddPromoCode: (String) -> Unit,
    val onTermsAndConditionsSelected: () -> Unit,
    val onCloseSelected: () -> Unit,
    val onInputChanged: (String) -> Unit,
    val saveButtonEnabled: Boolean
)
