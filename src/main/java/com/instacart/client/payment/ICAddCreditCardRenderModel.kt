package com.instacart.client.payment

import com.instacart.client.account.payments.nux.ICAddressDropDownItem
import com.instacart.client.api.address.ICV3Address
import com.instacart.formula.dialog.ICDialogRenderModel
import com.pelvora.lce.UCT
import com.stripe.android.model.Card

/**
 * Output of [ICAddCreditCardFormula]. [title] null keeps the layout's own title; [isSaving] is true
 * while a card is being created; [dialog] shows a failed save.
 */
data class ICAddCreditCardRenderModel(
    val title: String?,
    val lce: UCT<Content>,
    val isSaving: Boolean,
    val dialog: ICDialogRenderModel<*>,
    val onRetry: () -> Unit,
    val onCreditCardFormValidityChanged: (Boolean) -> Unit,
    val onAddressFormValidityChanged: (Boolean) -> Unit,
    val onAddressSelected: (ICAddressDropDownItem) -> Unit,
    val onSaveSelected: (Card?, ICV3Address?) -> Unit,
) {
    /**
     * [addresses] are the saved billing addresses offered; [selectedAddress] is the chosen one, or
     * the add-new line (then the new address fields are shown). [addressForm] carries the zip code
     * and locality resolved from a picked autocomplete prediction, when the address form has data.
     */
    data class Content(
        val addresses: List<ICV3Address>,
        val selectedAddress: ICAddressDropDownItem,
        val defaultZipCode: String,
        val addressForm: ICCreditCardFormAddressRenderModel?,
        val isSaveEnabled: Boolean,
    )
}
