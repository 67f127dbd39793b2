/*
 * Fills one reformulation row: the click callback goes on the root, the text on the title, and the
 * model's Image is applied to the ImageView.
 */
package com.instacart.client.search.reformulation

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.search.databinding.IcSearchReformulationBinding

class ReformulationsBinder(private val binding: ViewBinding) : (ICReformulationsRenderModel) -> Unit {
    override operator fun invoke(model: ICReformulationsRenderModel) {
        // The cast throws unless the binding is an IcSearchReformulationBinding.
        with (binding as IcSearchReformulationBinding) {
            rootView.setOnClickListener(model.onClick)
            title.text = model.title
            model.image.apply(image)
        }
    }
}
