/*
 * Builds the list-item delegate for a row that shows item cards in a horizontally scrolling grid
 * of one or two rows. createDelegate inflates the row and wires a nested adapter, grid layout,
 * spacing and padding once per inflated view. Its bind maps each render model onto that adapter:
 * Loading shows eight placeholders, Success shows the items and Error empties the list.
 */
package com.instacart.client.doubledecker

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.ui.databinding.IcItemCardLockupBinding
import com.instacart.client.ui.databinding.IcItemCardRowBinding
import com.instacart.client.ui.itemcards.ICItemCardADelegateFactoryImpl
import com.instacart.client.ui.itemcards.ICItemCardConfig
import com.instacart.snacks.utils.dpToPx

class ICDoubleDeckerAdapterDelegateFactoryImpl(
    val itemCardADelegateFactory: ICItemCardADelegateFactoryImpl
) : ICDoubleDeckerAdapterDelegateFactory {

    companion object {
        // Placeholder item shown while the row is loading
        object ICDoubleDeckerLockupRenderModel
    }

    /**
     * Placeholder width comes from the card size variant, so loading cells line up with real
     * cards, while height fills the row.
     */
    private fun createLockupDelegate(widthDp: Int): ICItemDelegate<ICDoubleDeckerLockupRenderModel> {
        return ICAdapterDelegate.fromBinding(IcItemCardLockupBinding::inflate) {
            binding.rootView.updateLayoutParams {
                height = MATCH_PARENT
                width = widthDp.dpToPx()
            }
            // Placeholders carry no data, so nothing is bound.
            bind {
            }
        }
    }

    fun createDelegate(itemCardConfig: ICItemCardConfig): ICItemDelegate<ICDoubleDeckerRenderModel> {
        return ICAdapterDelegate.fromBinding(IcItemCardRowBinding::inflate) {
            val adapter = ICSimpleDelegatingAdapter.build(
                createLockupDelegate(itemCardConfig.sizeVariant.toItemCardAWidthDp()),
                itemCardADelegateFactory.createDelegate()
            )

            val layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)

            binding.list.adapter = adapter
            // This 12dp value, in pixels, is shared by the item decoration and the start, end and
            // bottom padding; top padding is 0.
            val recyclerMargin = 12.dpToPx()
            binding.list.layoutManager = layoutManager
            binding.list.addItemDecoration(ICDoubleDeckerItemDecoration(recyclerMargin))

            binding.list.setPaddingRelative(
                recyclerMargin,
                0,
                recyclerMargin,
                recyclerMargin
            )

            bind { model ->
                if (model is ICDoubleDeckerRenderModel.Loading) {
                    // Span count is not changed here, so it stays at its last value, which is 2 on
                    // a freshly built grid.
                    adapter.applyChanges(List(8) { ICDoubleDeckerLockupRenderModel })
                    if (model.firstLoad == true) {
                        // Posting defers the callback until after this bind returns; a firstLoad
                        // of false or null skips it.
                        binding.rootView.post {
                            model.onLoadingComplete.invoke()
                        }
                    }
                } else if (model is ICDoubleDeckerRenderModel.Success) {
                    // The grid is horizontal, so spans are rows: 5 items give one row, and 6 or
                    // more give two.
                    layoutManager.spanCount = when (model.items.size) {
                        in 0 until 6 -> 1
                        else -> 2
                    }
                    adapter.applyChanges(model.items)
                } else if (model is ICDoubleDeckerRenderModel.Error) {
                    // Clears all cards, placeholders included.
                    adapter.applyChanges(emptyList())
                }
            }
        }
    }
}
