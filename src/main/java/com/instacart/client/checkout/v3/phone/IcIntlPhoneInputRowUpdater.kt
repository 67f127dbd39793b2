/*
 * Applies an adapter row model to an inflated phone input row: it renders the input, then asks for
 * focus and autofill only if the input is visible.
 */
package com.instacart.client.checkout.v3.phone

import android.view.View
import androidx.viewbinding.ViewBinding
import com.instacart.client.checkout.v3.ICCheckoutAutofillHelper.AutofillRequest
import com.instacart.client.phonenumber.databinding.IcPhoneNumberInputRowBinding
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.formula.Renderer

internal class IcIntlPhoneInputRowUpdater(
    private val binding: ViewBinding,
    private val renderInput: Renderer<ICPhoneNumberInputRenderModel>,
    private val requestAutofill: (AutofillRequest) -> Unit,
    private val viewForAutofill: View,
) : (ICCheckoutIntlPhoneInputAdapterRenderModel) -> Unit {
    override fun invoke(renderModel: ICCheckoutIntlPhoneInputAdapterRenderModel) {
        // This is a smart cast, and it throws ClassCastException if the binding is any other type,
        // so callers must pass an IcPhoneNumberInputRowBinding.
        binding as IcPhoneNumberInputRowBinding

        renderInput.invoke(renderModel.inputRenderModel)

        // A hidden input gets neither focus nor autofill, whatever the flags say.
        if (renderModel.inputRenderModel.visible) {
            if (renderModel.requestFocus) {
                binding.rootView.requestFocus()
            }
            if (renderModel.requestAutofill) {
                // The autofillImprovements flag is passed through unchanged inside the request.
                requestAutofill(AutofillRequest(viewForAutofill, renderModel.autofillImprovements))
            }
        }
    }
}
