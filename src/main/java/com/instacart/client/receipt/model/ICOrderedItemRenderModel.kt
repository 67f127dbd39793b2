/*
 * Describes one ordered item row, exposing its image, name and editability through
 * ICItemThumbModel. The nested Differ compares rows by order item id and by full equality, and
 * returns the new model as the change payload. EMPTY gives a blank placeholder row.
 */
package com.instacart.client.receipt.model

import android.widget.ImageView
import com.instacart.client.api.orders.v2.ICOrderItem
import com.instacart.client.core.features.order.model.ICItemThumbModel
import com.instacart.client.core.recycler.diff.ICDiffer
import java.math.BigDecimal

/**
 * quantity is the display text and quantityBd the numeric value. This class does not keep the two
 * consistent.
 */
data class ICOrderedItemRenderModel(
  val badgeLabel: String,
  val specialInstructions: String,
  val finalPrice: String,
  val imageUrl: String,
  val name: String,
  val originalPrice: String,
  val subtitle: String,
  val isDiscounted: Boolean,
  val quantity: String,
  val quantityBd: BigDecimal,
  override val orderItem: ICOrderItem,
  val showEditButton: Boolean,
  val editable: Boolean,
  val onViewItemDetails: (model: ICItemThumbModel, sourceView: ImageView?, transitionName: String) -> Unit,
  /** Called when the row's edit button is tapped; the button shows only when showEditButton. */
  val onEditAction: () -> Unit = {}
) : ICItemThumbModel {
  // The thumb properties map onto imageUrl, name and editable, so changing those fields also
  // changes what ICItemThumbModel callers see.
  override val thumbUrl: String
    get() = imageUrl
  override val contentDescription: String
    get() = name

  override val isEditable: Boolean
    get() = editable

  class Differ : ICDiffer<ICOrderedItemRenderModel> {
    /**
     * Rows match by order item id, so a price change on the same item updates that row instead of
     * replacing it.
     */
    override fun areItemsTheSame(old: ICOrderedItemRenderModel, new: ICOrderedItemRenderModel): Boolean {
      return old.orderItem.id == new.orderItem.id
    }

    override fun areContentsTheSame(old: ICOrderedItemRenderModel, new: ICOrderedItemRenderModel): Boolean {
      // Data class equality includes both callback fields, so a new lambda instance can make
      // otherwise equal rows count as changed.
      return old == new
    }

    /**
     * The whole new model is the payload.
     */
    override fun getChangePayload(old: ICOrderedItemRenderModel, new: ICOrderedItemRenderModel): Any {
      return new
    }
  }

  companion object {
    /**
     * The placeholder has blank strings, a zero quantity, a default ICOrderItem and no-op
     * callbacks. onEditAction keeps its default.
     */
    val EMPTY = ICOrderedItemRenderModel(
      onViewItemDetails = { _, _, _ -> },
      badgeLabel = "",
      specialInstructions = "",
      finalPrice = "",
      imageUrl = "",
      name = "",
      originalPrice = "",
      subtitle = "",
      isDiscounted = false,
      quantity = "",
      quantityBd = BigDecimal.ZERO,
      orderItem = ICOrderItem(),
      showEditButton = false,
      editable = false
    )
  }
}
