/*
 * Binds a store model into its item views and records it in the reference the tap action reads.
 * The image and text fields are set, and visibility switches on whether an ETA is present.
 */
package com.instacart.client.homemodules

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.instacart.client.homemodules.impl.databinding.IcHomeModulesStoreItemBinding
import kotlin.jvm.internal.Ref

class ICHomeModulesStoreBinder(
    private val binding: IcHomeModulesStoreItemBinding,
    private val currentModel: Ref.ObjectRef<ICHomeModulesItemRenderModel.Store?>
) : (ICHomeModulesItemRenderModel.Store) -> Unit {

    override fun invoke(model: ICHomeModulesItemRenderModel.Store) {
        // Set first, so a tap reports the store this view now shows.
        currentModel.element = model
        // With no image the view is cleared, so a recycled view does not keep its previous picture.
        val image = model.image
        if (image != null) image.apply(binding.image) else binding.image.setImageDrawable(null)
        binding.text.text = model.title
        binding.deliveryBy.text = model.etaString
        binding.pickupOnly.text = model.pickupString
        // With etaString non-null, the lightning icon and delivery text show and pickup-only is
        // gone. With it null, only pickup-only shows.
        binding.lightningIcon.isVisible = model.etaString != null
        binding.deliveryBy.isVisible = model.etaString != null
        binding.pickupOnly.isGone = model.etaString != null
    }
}
