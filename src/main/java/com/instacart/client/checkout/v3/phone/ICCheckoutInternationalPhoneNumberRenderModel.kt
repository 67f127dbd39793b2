/*
 * Bundles the phone input's render state with a callback that takes a verify-and-save request, the
 * latest result of that request, and a no-argument callback for afterwards.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.checkout.v3.steps.ICVerifyAndSaveIntlPhoneRequest
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.pelvora.lce.UC

data class ICCheckoutInternationalPhoneNumberRenderModel(
    val input: ICPhoneNumberInputRenderModel,
    val onValidateAndSave: (ICVerifyAndSaveIntlPhoneRequest) -> Unit,
    val lastValidationResult: UC<ICVerifyAndSaveInternationalPhoneResult>,
    val onValidationResultProcessed: () -> Unit
)
