/*
 * Builds the adapter delegate for a horizontal, scrollable row of variant thumbnails. Each bind
 * creates a new nested adapter that holds the thumbnail delegate and a space delegate. It attaches
 * a horizontal layout manager and fade overlays at both edges. It then wraps the thumbnails in
 * 12pt spacers and scrolls so that the selected thumbnail, or the first item, sits centered on
 * screen. The centering offset comes from the screen width and the thumbnail type's size resource.
 */
package com.instacart.client.itemvariants.delegates

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.recycler.fromBinding
import com.instacart.client.itemvariants.impl.databinding.IcItemvariantRowThumnailsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

internal class ICItemVariantThumbnailRowDelegateFactoryImpl(
    private val itemVariantThumbnailDelegateFactory: ICItemVariantThumbnailDelegateFactoryImpl
) : ICItemVariantThumbnailRowDelegateFactory {

    // Fades from a fully transparent surface color to the opaque surface color
    private fun createEdgeGradient(context: Context, orientation: GradientDrawable.Orientation): Drawable {
        val color = ContextCompat.getColor(context, R.color.ic__surface)
        return GradientDrawable(
            orientation,
            intArrayOf(ColorUtils.setAlphaComponent(color, 0), color)
        )
    }

    override fun createDelegate(): ICAdapterDelegate<*, ICItemVariantThumbnailRowRenderModel> =
        ICAdapterDelegate.builder<ICItemVariantThumbnailRowRenderModel>().fromBinding(IcItemvariantRowThumnailsBinding::inflate) {
            bind { model: ICItemVariantThumbnailRowRenderModel ->
                val adapter = ICSimpleDelegatingAdapter()
                adapter.registerDelegate(itemVariantThumbnailDelegateFactory.createDelegate())
                // This delegate renders the ICSpaceAdapterDelegate.RenderModel spacer entries
                // added below.
                adapter.registerDelegate(ICSpaceAdapterDelegate(0))
                val layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.thumbnailList.layoutManager = layoutManager

                // GradientDrawable runs its colors along the orientation. LEFT_RIGHT ends opaque
                // on the right, so the end overlay fades thumbnails out toward the right edge, and
                // RIGHT_LEFT mirrors this at the start.
                binding.thumbnailGradientEnd.background = createEdgeGradient(binding.rootView.context, GradientDrawable.Orientation.LEFT_RIGHT)
                binding.thumbnailGradientStart.background = createEdgeGradient(binding.rootView.context, GradientDrawable.Orientation.RIGHT_LEFT)

                binding.thumbnailList.adapter = adapter

                // Spacers are added only when there are thumbnails, so an empty model gives an
                // empty list and the scroll step is skipped.
                val items = if (model.thumbnails.isNotEmpty()) {
                    buildList<Any> {
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                width = Dimension.Resource(R.dimen.ds_space_12pt),
                            )
                        )
                        addAll(model.thumbnails)
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                width = Dimension.Resource(R.dimen.ds_space_12pt),
                            )
                        )
                    }
                } else {
                    model.thumbnails
                }
                adapter.setItems(items)
                if (items.isNotEmpty()) {
                    // Scroll so that the selected thumbnail sits in the middle of the screen
                    val selectedIndex = items.indexOfFirst { it is ICItemVariantThumbnailRenderModel && it.selected }
                    // With no selected thumbnail, position 0 is used, which is the leading spacer.
                    val position = if (selectedIndex >= 0) selectedIndex else 0
                    val thumbnail = items[position] as? ICItemVariantThumbnailRenderModel
                    // For a spacer the safe cast gives null, so the swatch size stands in as the
                    // width.
                    val width = binding.rootView.context.resources.getDimensionPixelSize(thumbnail?.type?.sizeResource ?: R.dimen.ic__itemdetail_variant_swatch_size)
                    // The offset places the item's left edge so that its center meets the screen
                    // center. With a 1080 px screen and a 120 px thumbnail: 540 - 60 = 480.
                    layoutManager.scrollToPositionWithOffset(position, ILDisplayUtils.getScreenWidth().toInt() / 2 - width / 2)
                }
            }
        }
}
