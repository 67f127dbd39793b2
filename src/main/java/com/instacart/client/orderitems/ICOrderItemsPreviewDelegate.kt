/*
 * Builds the recycler adapter delegate that renders an order items preview section. It inflates a
 * preview view, can resize its images and its height, and hands each render model to the view's
 * render method. Its differ treats any two section models as one item, so a new model becomes a
 * content change on the existing row rather than a removal and insertion.
 */
package com.instacart.client.orderitems

import androidx.core.view.updateLayoutParams
import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.builder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.orderitems.databinding.IcOrderItemsPreviewRowItemsSectionBinding
import com.instacart.client.starmarket.R

object ICOrderItemsPreviewDelegate {
    /**
     * Adapter delegate for the order items preview section.
     */
    fun ItemsSectionDelegate(
        imageSizeDimenRes: Int? = null,
        previewHeight: Int? = null
    ): ICItemDelegate<ICOrderItemsPreviewRenderModel> {
        val builder = ICAdapterDelegate.builder(ICOrderItemsPreviewRenderModel::class.java, null)
        builder.differ = object : ICDiffer<ICOrderItemsPreviewRenderModel> {
            override fun areItemsTheSame(oldItem: ICOrderItemsPreviewRenderModel, newItem: ICOrderItemsPreviewRenderModel): Boolean {
                return true // every section model counts as the same item
            }

            override fun areContentsTheSame(oldItem: ICOrderItemsPreviewRenderModel, newItem: ICOrderItemsPreviewRenderModel): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: ICOrderItemsPreviewRenderModel, newItem: ICOrderItemsPreviewRenderModel): Any? {
                // The payload is the whole new model rather than a field-level difference.
                return newItem
            }
        }

        builder.shouldCountForAccessibility = false

        return builder.build {
            // The cast requires the layout's root to be an ICOrderItemsPreviewView, because
            // inflating with attachToRoot false returns that root.
            with(it.inflater.inflate(R.layout.ic__order_items_preview__row_items_section, it.parent, false) as ICOrderItemsPreviewView) {
                val binding = IcOrderItemsPreviewRowItemsSectionBinding.bind(this)

                // Both arguments are dimension resource ids, not pixels, and each is resolved with
                // getDimensionPixelSize. A null argument keeps the inflated layout's own value.
                if (imageSizeDimenRes != null) {
                    imageWidth = context.resources.getDimensionPixelSize(imageSizeDimenRes)
                }
                if (previewHeight != null) {
                    updateLayoutParams { height = context.resources.getDimensionPixelSize(previewHeight) }
                }

                // The bind closure captures this binding, so each view instance renders into its
                // own preview view every time it is bound.
                ICViewInstance(binding.root, bind = { renderModel: ICOrderItemsPreviewRenderModel -> binding.rootView.render(renderModel) })
            }
        }
    }
}
