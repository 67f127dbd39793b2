/*
 * Sets the disclaimer row binding's root view text to the model's disclaimer string each time it
 * is invoked with a render model.
 */
package com.instacart.client.orderstatus.disclaimer

import com.instacart.client.ui.disclaimer.ICDisclaimerRenderModel
import com.instacart.client.order.status.databinding.IcOrderStatusRowDisclaimerBinding

class ICDisclaimerBinder(private val binding: IcOrderStatusRowDisclaimerBinding) : (ICDisclaimerRenderModel) -> Unit {
    override fun invoke(model: ICDisclaimerRenderModel) {
        binding.rootView.text = model.disclaimer
    }
}
