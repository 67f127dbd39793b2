/*
 * Builds the bind function for the offers row: it sets the header, wraps each offer with the
 * shared click callback, and refreshes the nested list.
 */
package com.instacart.client.express.account.member.delegatev3

import android.view.View
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.express.databinding.IcExpressMemberAccountOffersBinding

/**
 * Expects the RecyclerView's adapter to be an ICSimpleDelegatingAdapter; OffersViewFactory
 * attaches one before building this binder.
 */
internal fun binder(binding: IcExpressMemberAccountOffersBinding) = { data: ICExpressMemberAccountOffersRenderModel ->
    binding.expressOffersHeader.setFormattedText(data.data.offersHeaderText)
    val delegatingAdapter = binding.recyclerView.adapter as ICSimpleDelegatingAdapter
    val items = data.data.offersList.map {
        ICExpressMemberAccountNestedOfferRenderModel(
            it,
            data.onOfferClicked
        )
    }
    binding.recyclerView.visibility = when {
        // An empty offers list hides the nested list, while the header is still set.
        data.data.offersList.isNotEmpty() -> View.VISIBLE
        else -> View.GONE
    }
    delegatingAdapter.setItems(items)
    delegatingAdapter.notifyDataSetChanged()
}
