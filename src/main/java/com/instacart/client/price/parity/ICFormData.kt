package com.instacart.client.price.parity

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.modules.text.ICFormattedText

/**
 * What the loyalty card form shows and the callbacks of its controls.
 */
data class ICFormData(
    val title: String?,
    val formTitle: String,
    val description: ICFormattedText,
    val loyaltyInputLabel: String,
    val loyaltyInputFilledValue: String,
    val inputKeyboardType: Int,
    val submitLabelText: String,
    val formError: String,
    val onBackPressed: () -> Unit,
    val onFormSubmitted: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val onDeepLinkHandler: (ICAction) -> Unit,
    val loadingOverlay: ICLoadingData?
)
