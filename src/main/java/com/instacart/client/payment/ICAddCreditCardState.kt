/*
 * Immutable state for adding a credit card; every property is a val, so changes need a new
 * instance, such as from copy().
 */
package com.instacart.client.payment

import arrow.core.Option
import com.instacart.client.account.payments.model.ICCreateCreditCardParams
import com.instacart.client.account.payments.nux.ICAddressDropDownItem
import com.pelvora.lce.UCT

/**
 * Defaults are false, null or empty, so a no-argument instance has nothing valid, selected or
 * pending.
 */
data class ICAddCreditCardState(
    val isCreditCardFormValid: Boolean = false,
    val isAddressFormValid: Boolean = false,
    val hasSaveBeenTriggered: Boolean = false,
    val selectedAddressDropDown: ICAddressDropDownItem? = null,
    val dataEvent: UCT<ICAddCreditCardData>? = null,
    val pendingCreateCreditCardParams: ICCreateCreditCardParams? = null,
    val errorDialogMessage: String? = null,
    val addressFormData: Option<ICCreditCardFormAddressRenderModel> = Option.empty(),
)
