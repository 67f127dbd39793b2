/*
 * Acts as the bind callback for the promotions row. It casts the incoming model and the stored
 * binding, throwing ClassCastException on a mismatch, then hands the promotion list to the
 * adapter's applyChanges.
 */
package com.instacart.client.express.modules.partnershipoffers

import androidx.viewbinding.ViewBinding
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.express.databinding.IcPartnershipOffersPromotionsBinding

class ICPartnershipOffersBindHandler(
    private val binding: ViewBinding,
    private val adapter: ICSimpleDelegatingAdapter
) : (Any) -> Unit {
    override fun invoke(model: Any) {
        model as ICPartnershipOffersPromotionsRendermodel
        binding as IcPartnershipOffersPromotionsBinding
        adapter.applyChanges(model.promotions)
    }
}
