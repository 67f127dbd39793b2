/*
 * Builds an adapter delegate for a grid row. Each row hosts its own nested list, which shows item
 * cards and lockups for the given config. The outer differ matches grids by id and passes the
 * whole new grid as the change payload. Each inflated row creates one nested adapter and a grid
 * layout manager, and every later bind reuses them. A bind fills the nested list either with four
 * placeholder lockups while the grid is loading or with the grid's item cards. On a first load it
 * also asks the model for the next page.
 */
package com.instacart.client.ui.itemcards.grid

import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.ui.databinding.IcItemCardRowBinding
import com.instacart.client.ui.itemcards.ICItemCardBDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.client.ui.itemcards.ICItemCardGrid
import com.instacart.client.ui.itemcards.ICItemCardGridDelegateFactory
import com.instacart.client.ui.itemcards.ICItemCardGridLockupModel
import com.instacart.design.delegates.ICSectionAdapterDelegate
import com.instacart.library.widgets.recylerview.ICGridLayoutManager

class ICItemCardGridDelegateFactoryImpl(
    val itemCardBDelegateFactory: ICItemCardBDelegateFactory
) : ICItemCardGridDelegateFactory {
  override fun createDelegate(config: ICItemCardConfig): ICAdapterDelegate<*, ICItemCardGrid> {
    val builder = ICAdapterDelegate.builder(ICItemCardGrid::class.java, null)
    // Two grids count as the same row when their ids match, and their contents are unchanged only
    // when they are fully equal.
    builder.differ = object : ICDiffer<ICItemCardGrid> {
      override fun areItemsTheSame(oldItem: ICItemCardGrid, newItem: ICItemCardGrid): Boolean {
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(oldItem: ICItemCardGrid, newItem: ICItemCardGrid): Boolean {
        return oldItem == newItem
      }

      // The payload is always the new grid itself, not a diff of its fields.
      override fun getChangePayload(oldItem: ICItemCardGrid, newItem: ICItemCardGrid): Any? {
        return newItem
      }
    }
    builder.spanCount = null
    builder.shouldCountForAccessibility = null
    return builder.build { args ->
      val binding = IcItemCardRowBinding.inflate(args.inflater, args.parent, false)

      val context = binding.rootView.context
      // One nested adapter is created per inflated row, not per bind. It holds section headers and
      // the lockup and item card delegates built from the config passed to createDelegate.
      val adapter = ICSimpleDelegatingAdapter.build(
          ICSectionAdapterDelegate(),
          itemCardBDelegateFactory.createLockupDelegate(config),
          itemCardBDelegateFactory.createDelegate(config)
      )
      binding.list.adapter = adapter
      binding.list.layoutManager = ICGridLayoutManager(args.context, adapter)
      // This stops the inner list from taking part in nested scrolling, so it does not scroll on
      // its own inside the outer list.
      binding.list.isNestedScrollingEnabled = false
      ICViewInstance(
          binding.rootView,
          null,
          bind = { viewModel: ICItemCardGrid ->
            viewModel.backgroundColor?.let { binding.rootView.setBackgroundColor(it.value(binding.rootView)) }
            if (viewModel.showLoading()) {
              // Placeholder lockups shown while the grid is loading
              adapter.applyChanges((1..4).map {
                ICItemCardGridLockupModel()
              })
            } else {
              adapter.applyChanges(viewModel.itemCards)
            }

            if (viewModel.firstLoad) {
              // Posting queues the call to run after this bind returns, not during it. Every bind
              // that sees firstLoad true posts another call.
              binding.rootView.post { viewModel.onLoadNextPage() }
            }
          }
      )
    }
  }
}
