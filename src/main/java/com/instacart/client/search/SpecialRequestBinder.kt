/*
 * Fills an inflated special-request view from an ICSpecialRequestRenderModel and makes taps on the
 * root run its onClick.
 */
package com.instacart.client.search

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.search.databinding.IcSearchSpecialRequestBinding

class SpecialRequestBinder(
    private val binding: ViewBinding
) : (Any?) -> Unit {
    override fun invoke(model: Any?) {
        // Both casts throw if handed another binding or model type, including a null model.
        val binding = binding as IcSearchSpecialRequestBinding
        model as ICSpecialRequestRenderModel
        binding.body.text = model.body
        binding.action.text = model.action
        binding.root.setOnClickListener(model.onClick)
    }

}
