/*
 * Holds what the add-EBT screen shows: a title, a validate flag, form name defaults wrapped in
 * UCT, and callbacks for footer and up taps.
 */
package com.instacart.client.account.payments.ebt

import com.pelvora.lce.UCT

data class ICAccountAddEbtCardRenderModel(
    val validate: Boolean,
    val title: String,
    val formDataLce: UCT<FormData>,
    val onFooterTap: (ICAccountAddEbtCardScreen.FormInput) -> Unit,
    val onUpTap: () -> Unit
) {

    data class FormData(
        val defaultFirstName: String,
        val defaultLastName: String
    )
}
