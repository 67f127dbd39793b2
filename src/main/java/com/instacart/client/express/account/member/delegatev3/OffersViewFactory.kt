/*
 * Creates the offers row view by inflating its layout and giving the nested RecyclerView a
 * horizontal layout manager plus a delegating adapter for nested offers. It then returns a view
 * instance whose bind step runs the offers binder. The adapter has to be attached before
 * binder(binding) runs, because the binder reads and casts whatever adapter the RecyclerView
 * holds.
 */
package com.instacart.client.express.account.member.delegatev3

import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.express.databinding.IcExpressMemberAccountOffersBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

/**
 * Inflates the offers row and sets up its horizontal list of nested offers.
 */
class OffersViewFactory : (ICViewArguments) -> ICViewInstance<ICExpressMemberAccountOffersRenderModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICExpressMemberAccountOffersRenderModel> {
        val binding = IcExpressMemberAccountOffersBinding.inflate(build.inflater, build.parent, false)
        binding.recyclerView.layoutManager = ICLinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL)
        val adapter = ICSimpleDelegatingAdapter().apply {
            registerDelegate(
                ICAdapterDelegate.builder<ICExpressMemberAccountNestedOfferRenderModel>().build(
                    ICExpressMemberAccountNestedOfferViewFactory()
                )
            )
        }
        binding.recyclerView.adapter = adapter
        val binder = binder(binding)
        // The binder is built once per inflated view, and every later bind reuses it with the new
        // render model.
        return ICViewInstance(binding.root, null) { binder(it) }
    }
}
