/*
 * Fills an inflated item row from a render model and records that model in the shared holder that
 * the row's click listener reads.
 */
package com.instacart.client.orderissues.itemselection

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.orderissues.databinding.IcOrderissuesItemSelectionItemBinding
import kotlin.jvm.internal.Ref

internal class ICOrderIssuesItemSelectionItemBinder(
    private val binding: ViewBinding,
    private val current: Ref.ObjectRef<ICOrderIssuesItemSelectionItemRenderModel>
) : (Any?) -> Unit {

    override fun invoke(renderModel: Any?) {
        // Both casts throw if the row or the model is of another type.
        val binding = binding as IcOrderissuesItemSelectionItemBinding
        val model = renderModel as ICOrderIssuesItemSelectionItemRenderModel
        // This is stored first, so a click after this bind toggles the new model and not the row's
        // earlier one.
        current.element = model
        binding.label.text = model.label
        binding.checkbox.setChecked(model.isChecked)
        // With no image the previous image is cleared, so a recycled row does not keep an earlier
        // picture.
        if (model.imageModel != null) {
            CoilItemImage.GraphImage(model.imageModel).apply(binding.image)
        } else {
            binding.image.setImageDrawable(null)
        }
    }
}
