/*
 * Binds an ICPostalCodeRow to one inflated row. The input's render model goes to the supplied
 * render function, then the locality string is written into the binding's locality text view.
 */
package com.instacart.client.address.details.ui

import com.instacart.client.address.management.databinding.IcAddressManagementPostalCodeRowBinding
import com.instacart.design.delegates.ICInputRenderModel

internal class ICPostalCodeRowBindRender(
    private val binding: IcAddressManagementPostalCodeRowBinding,
    private val renderInput: (ICInputRenderModel) -> Unit
) : (ICPostalCodeRow) -> Unit {
    override fun invoke(row: ICPostalCodeRow) {
        renderInput(row.postalCodeInput)
        binding.localityText.setText(row.locality)
    }
}
