/*
 * Inflates a pager item layout and wraps it as a view instance whose bind step loads the item's
 * image.
 */
package com.instacart.client.gifting.education.adapterdelegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.gifting.education.impl.databinding.IcGiftingEducationViewpagerItemBinding

class ICGiftingEducationPagerItemViewFactory :
    Function1<ICViewArguments, ICViewInstance<ICGiftingEducationPagerItemRenderModel>> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICGiftingEducationPagerItemRenderModel> {
        // Passing false keeps the view detached; the parent only supplies layout parameters for
        // the root.
        val binding = IcGiftingEducationViewpagerItemBinding.inflate(build.inflater, build.parent, false)

        return ICViewInstance(
            binding.root,
            null,
            bind = ICGiftingEducationPagerItemBinder(binding)
        )
    }
}
