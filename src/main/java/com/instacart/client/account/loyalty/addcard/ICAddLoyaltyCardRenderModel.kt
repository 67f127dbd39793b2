/*
 * Holds the card text fields, the save and close callbacks, the request state and the validation
 * flags that the add-card formula emits.
 */
package com.instacart.client.account.loyalty.addcard

import com.pelvora.lce.UCT

data class ICAddLoyaltyCardRenderModel(
    val cardNumber: String,
    val loyaltyProgramName: String,
    val loyaltyInstructions: String,
    val loyaltyInputLabel: String,
    val onSaveSelected: (String) -> Unit,
    val onClose: () -> Unit,
    val requestState: UCT<Unit>,
    val validateInput: Boolean,
    val validationError: String?
)
