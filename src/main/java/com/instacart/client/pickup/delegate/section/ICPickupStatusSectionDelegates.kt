package com.instacart.client.pickup.delegate.section

import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.pickup.status.ICPickupStatusSection
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.images.load

/**
 * The rows of the pickup status sections: header, subheader, the section's images and its action.
 */
abstract class ICPickupStatusSectionDelegate(
  private val sectionTypes: Set<String>,
  private val horizontal: Boolean,
) : ICAdapterDelegate<ICPickupStatusSectionDelegate.Holder, ICPickupStatusSectionRenderModel>() {

  class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
    val header = TextView(root.context)
    val subheader = TextView(root.context)
    val images = LinearLayout(root.context)
    val button = Button(root.context)
  }

  override fun isForObject(item: Any): Boolean {
    return item is ICPickupStatusSectionRenderModel && item.sectionType in sectionTypes
  }

  override fun onCreate(parent: ViewGroup): Holder {
    val padding = (16 * parent.resources.displayMetrics.density).toInt()
    val root = LinearLayout(parent.context).apply {
      orientation = LinearLayout.VERTICAL
      setPadding(padding, padding / 2, padding, padding / 2)
      layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val holder = Holder(root)
    val texts = LinearLayout(parent.context).apply {
      orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
      addView(holder.header, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        width = if (horizontal) 0 else ViewGroup.LayoutParams.MATCH_PARENT
        weight = if (horizontal) 1f else 0f
      })
      addView(holder.subheader)
    }
    root.addView(texts)
    root.addView(HorizontalScrollView(parent.context).apply { addView(holder.images) })
    root.addView(holder.button)
    return holder
  }

  override fun onBind(holder: Holder, item: ICPickupStatusSectionRenderModel, position: Int) {
    holder.header.text = item.header
    holder.subheader.text = item.subheader
    holder.subheader.isVisible = item.subheader.isNotEmpty()
    val size = (48 * holder.root.resources.displayMetrics.density).toInt()
    holder.images.removeAllViews()
    item.images.forEach { image ->
      holder.images.addView(ImageView(holder.root.context).apply { load(image) }, LinearLayout.LayoutParams(size, size))
    }
    holder.images.isVisible = item.images.isNotEmpty()
    holder.button.text = item.action?.label
    holder.button.isVisible = item.onAction != null
    holder.button.setOnClickListener { item.onAction?.invoke() }
  }
}

/** A flat section: header and subheader side by side. */
class ICPickupStatusSectionFlatDelegate : ICPickupStatusSectionDelegate(setOf(ICPickupStatusSection.TYPE_FLAT), horizontal = true)

/** A stacked (or expanded) section: header over subheader. */
class ICPickupStatusSectionStackedDelegate : ICPickupStatusSectionDelegate(
  setOf(ICPickupStatusSection.TYPE_STACKED, ICPickupStatusSection.TYPE_EXPANDED, ICPickupStatusSection.TYPE_EXPANDABLE),
  horizontal = false,
)

/** The order's items: header and subheader over the items' images. */
class ICPickupStatusSectionOrderItemsDelegate : ICPickupStatusSectionDelegate(setOf(ICPickupStatusSection.TYPE_ORDER_ITEMS), horizontal = false)
