/*
 * Describes one international phone input row in an adapter list, pairing the input's render state
 * with flags that the row updater reads.
 */
package com.instacart.client.checkout.v3.phone

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel

/**
 * The focus and autofill flags act only while the input is visible.
 */
data class ICCheckoutIntlPhoneInputAdapterRenderModel(
    override val id: String,
    val inputRenderModel: ICPhoneNumberInputRenderModel,
    val requestAutofill: Boolean,
    val autofillImprovements: Boolean,
    val requestFocus: Boolean,
) : ICIdentifiable, ICUsesCustomPayload {
    // Delegate() is in IcIntlPhoneInputRowViewFactory.kt, beside the row's view factory.
    companion object
}
