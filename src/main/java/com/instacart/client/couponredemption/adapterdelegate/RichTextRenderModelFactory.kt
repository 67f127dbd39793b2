/*
 * Builds a view instance for a rich text block. It inflates the layout without attaching it to the
 * parent, then pairs the root view with a RichTextBinder that renders each ICRichTextRenderModel
 * bound to it.
 */
package com.instacart.client.couponredemption.adapterdelegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionTextBlockBinding

class RichTextRenderModelFactory : (ICViewArguments) -> ICViewInstance<ICRichTextRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICRichTextRenderModel> {
        val binding = IcCouponRedemptionTextBlockBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(binding.root, null, bind = RichTextBinder(binding = binding))
    }
}
