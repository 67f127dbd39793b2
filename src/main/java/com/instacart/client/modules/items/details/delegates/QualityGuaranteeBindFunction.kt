/*
 * Binds a quality guarantee model to a stored binding. invoke casts the binding and the model to
 * their quality guarantee types, so other types throw ClassCastException, then calls bind on the
 * root view.
 */
package com.instacart.client.modules.items.details.delegates

import androidx.viewbinding.ViewBinding
import com.instacart.client.item.details.databinding.IcItemQualityGuaranteeBinding
import com.instacart.client.qualityguarantee.ICQualityGuaranteeRenderModel

class QualityGuaranteeBindFunction(private val binding: ViewBinding) : (Any) -> kotlin.Unit {
    override fun invoke(model: Any) {
        (binding as IcItemQualityGuaranteeBinding).rootView.bind(model as ICQualityGuaranteeRenderModel)
    }
}
