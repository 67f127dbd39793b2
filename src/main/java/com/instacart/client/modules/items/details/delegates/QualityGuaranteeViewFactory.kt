/*
 * Builds the quality guarantee view. invoke inflates the layout against the given parent and
 * creates a binding from the inflated root. It returns a view instance holding that root and a
 * QualityGuaranteeBindFunction over the same binding, which binds each model later.
 */
package com.instacart.client.modules.items.details.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.item.details.databinding.IcItemQualityGuaranteeBinding
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel
import com.instacart.client.starmarket.R

class QualityGuaranteeViewFactory : (ICViewArguments) -> ICViewInstance<ICQualityGuaranteeRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICQualityGuaranteeRenderModel> {
        // attachToRoot is false, so the parent supplies layout params but the view is not added to
        // it here.
        val b = IcItemQualityGuaranteeBinding.bind(args.inflater.inflate(R.layout.ic__item_quality_guarantee, args.parent, false))
        return ICViewInstance(b.root, null, bind = QualityGuaranteeBindFunction(b))
    }
}
