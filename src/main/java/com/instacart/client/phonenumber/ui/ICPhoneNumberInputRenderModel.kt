/*
 * Describes a phone number field for rendering: its text, hint, country code and ISO, country
 * picker sheet, validity and visibility, plus callbacks for typing, prefix tap or dismissal,
 * editor done and focus.
 */
package com.instacart.client.phonenumber.ui

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.inputs.Validity
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Data class equality includes the lambda fields, compared by reference, so new callback instances
 * make otherwise equal models differ.
 */
data class ICPhoneNumberInputRenderModel(
    override val id: String,
    val phoneNumberHint: String,
    val phoneNumber: String,
    val selectedCountryCode: String,
    val selectedCountryIso: String,
    val countrySelectorSheet: ICDialogRenderModel<ActionSheet>,
    val onInternationalPhonePrefixTap: () -> Unit,
    val onInternationalPhonePrefixDismissed: () -> Unit,
    val onPhoneTextChanged: (String) -> Unit,
    val validity: Validity?,
    val visible: Boolean,
    val onEditorDoneAction: (() -> Unit)?,
    val onFocusChanged: ((Boolean) -> Unit)?,
) : ICIdentifiable, ICUsesCustomPayload
