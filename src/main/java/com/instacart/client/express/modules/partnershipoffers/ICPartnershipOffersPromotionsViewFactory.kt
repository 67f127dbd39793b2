/*
 * Builds the view for a promotions row. Each call creates its own adapter with a single
 * promotion-card delegate, inflates the row binding, and sets up the binding's rootView as a
 * horizontally scrolling list backed by that adapter. The returned instance's bind handler later
 * feeds each render model's promotions into that same adapter.
 */
package com.instacart.client.express.modules.partnershipoffers

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.account.nonmember.delegate.ICExpressNonMemberAccountPromotionCardDelegateFactory
import com.instacart.client.express.databinding.IcPartnershipOffersPromotionsBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICPartnershipOffersPromotionsViewFactory :
    (ICViewArguments) -> ICViewInstance<ICPartnershipOffersPromotionsRendermodel> {

    override fun invoke(build: ICViewArguments): ICViewInstance<ICPartnershipOffersPromotionsRendermodel> {
        val parent = build.parent
        val inflater = build.inflater
        val partnershipOffersKOABAdapter = ICSimpleDelegatingAdapter.build(
            ICExpressNonMemberAccountPromotionCardDelegateFactory().createDelegate()
        )
        // Passing false inflates with the parent's layout params without adding the view to the
        // parent.
        val binding = IcPartnershipOffersPromotionsBinding.inflate(inflater, parent, false)
        binding.rootView.apply {
            adapter = partnershipOffersKOABAdapter
            layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        }
        // The bind handler shares the adapter built above, so each bind updates this row's own
        // list.
        return ICViewInstance(
            binding.root,
            null,
            bind = ICPartnershipOffersBindHandler(binding, partnershipOffersKOABAdapter),
        )
    }
}
