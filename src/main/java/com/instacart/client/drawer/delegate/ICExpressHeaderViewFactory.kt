/*
 * Builds the express header view for the drawer. It inflates the header layout, gives its nested
 * RecyclerView a delegating adapter and a linear layout manager, and returns a view instance whose
 * bind function is ICExpressHeaderBinder. The same binding and adapter are handed to the binder,
 * so every later bind updates this view and feeds its cards and banners into this adapter.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcExpressNavigationDrawerHeaderBinding
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICExpressHeaderViewFactory :
    (ICViewArguments) -> ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel> {
        val inflater = arguments.inflater
        val parent = arguments.parent

        // Two delegates are registered by class: Card items go to HeaderCardBindingFactory and
        // Banner items to ICDrawerHeaderBannerViewFactory. Any other item type in the list has no
        // delegate here.
        val adapter = ICSimpleDelegatingAdapter.build(
            ICAdapterDelegate.builder(ICNavigationDrawerHeaderModel.ExpressHeaderModel.Card::class.java, null)
                .apply {
                    differ = ICDiffer.REBINDING
                    spanCount = null
                    shouldCountForAccessibility = null
                }
                .build(HeaderCardBindingFactory()),
            ICAdapterDelegate.builder(ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner::class.java, null)
                .apply {
                    differ = ICDiffer.REBINDING
                    spanCount = null
                    shouldCountForAccessibility = null
                }
                .build(ICDrawerHeaderBannerViewFactory())
        )

        // attachToParent is false because the caller attaches the returned root to the parent.
        val binding = IcExpressNavigationDrawerHeaderBinding.inflate(inflater, parent, false)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = ICLinearLayoutManager(arguments.context)
        return ICViewInstance(
            binding.root,
            null,
            bind = ICExpressHeaderBinder(binding, adapter, arguments),
        )
    }
}
