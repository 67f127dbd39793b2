/*
 * Creates the view for a standalone row by inflating the row layout and building an inner
 * delegating adapter from a lockup delegate and an XL card delegate. It attaches that adapter to
 * the row's list with a grid layout manager, then returns the view with a StandaloneBinder that
 * holds the same adapter. Each created view gets its own inner adapter, so rows do not share list
 * contents.
 */
package com.instacart.client.ui.itemcards

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.ui.databinding.IcItemCardRowBinding
import com.instacart.library.widgets.recylerview.ICGridLayoutManager

internal class StandaloneDelegateBinding(
    private val impl: ICItemCardStandaloneDelegateFactoryImpl,
    private val itemCardConfig: ICItemCardConfig,
) : (ICViewArguments) -> ICViewInstance<ICItemCardStandalone> {

    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemCardStandalone> {
        val binding = IcItemCardRowBinding.inflate(
            /* inflater = */ arguments.inflater,
            /* parent = */ arguments.parent,
            /* attachToRoot = */ false
        )

        val context = binding.rootView.context
        // The lockup width comes from the size variant's card width and is passed on as a width in
        // dp.
        val lockupWidth = itemCardConfig.sizeVariant.toItemCardAWidthDp()
        // The differ, span count and accessibility-count settings are set to null on the builder
        // before build reads them for the lockup delegate.
        val lockupBuilder = ICAdapterDelegate.builder(ICItemCardStandaloneLockup::class.java, null)
        lockupBuilder.differ = null
        lockupBuilder.spanCount = null
        lockupBuilder.shouldCountForAccessibility = null
        // Items that StandaloneBinder later applies are rendered by one of these two delegates:
        // the lockup marker or the XL card delegate from the factory.
        val adapter = ICSimpleDelegatingAdapter.build(
            lockupBuilder.build(LockupDelegateBinding(widthDp = lockupWidth)),
            impl.itemCardXLDelegateFactory.createDelegate()
        )

        binding.list.adapter = adapter
        // The grid layout manager gets the same adapter instance that was just set on the list.
        binding.list.layoutManager = ICGridLayoutManager(
            context,
            adapter,
        )

        // The binder keeps this adapter, so every later bind updates the list created here instead
        // of a new one.
        return ICViewInstance(
            binding.root,
            null,
            bind = StandaloneBinder(
                binding = binding,
                adapter = adapter,
            )
        )
    }
}
