/*
 * Draws placeholder rows for the did-you-forget list while real items are not yet shown. The look
 * is set once, when the Holder is built: a rounded image and an empty quantity badge in the
 * skeleton colour. Binding adds nothing.
 */
package com.instacart.client.ordersuccess.didyouforget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.core.context
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICRoundBadgeView
import com.instacart.client.starmarket.R
import com.instacart.library.views.outlines.ILRoundedRectOutlineProvider
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.client.core.views.setRoundBackgroundColor

class ICDidYouForgetItemSkeletonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * This is a singleton with no fields, so every skeleton row carries the same instance.
   */
  object RenderModel

  object Differ: ICDiffer<Any> {
    /**
     * Skeleton rows have no identity or content of their own, so any two are both the same item
     * and the same content. The list never redraws them on an update.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return true
    }

    override fun areContentsTheSame(old: Any, new: Any): Boolean {
      old as RenderModel
      new as RenderModel
      return true
    }

    /**
     * The casts only check the types. The payload itself comes from ICDiffer's default.
     */
    override fun getChangePayload(old: Any, new: Any): Any? {
      old as RenderModel
      new as RenderModel
      return super.getChangePayload(old, new)
    }
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return Holder(parent.inflate(R.layout.ic__order_success_did_you_forget__item_skeleton))
  }

  /**
   * This only casts, so a wrong holder or item type throws a ClassCastException. All styling
   * already happened in Holder's init.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as Holder
    item as RenderModel
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Styling runs once per created holder, because nothing in it depends on the bound item.
     */
    init {
      val image = itemView.findViewById<ImageView>(R.id.ic__did_you_forget_image)
      val qtyBadge = itemView.findViewById<ICRoundBadgeView>(R.id.ic__quick_add_qty)

      // 8dp is converted to pixels for the current density. Clipping to the outline makes the
      // image's corners follow that rounded rectangle.
      val radiusPx = SnacksUtils.dpToPx(8f, context)
      image.outlineProvider = ILRoundedRectOutlineProvider(radiusPx)
      image.clipToOutline = true

      val color = ContextCompat.getColor(context, R.color.ic__view_skeleton_item_color)
      // The badge is forced visible with no text or description, so only its coloured round shape
      // shows.
      qtyBadge.visibility = View.VISIBLE
      qtyBadge.text = ""
      qtyBadge.contentDescription = ""

      val accessibilityManager = ICAndroidDi.getDependency<ICAccessibilityManager>(qtyBadge.context)
      if (accessibilityManager.isHighContrastEnabled()) {
        qtyBadge.setRoundBackgroundColor(color, qtyBadge.radius)
      } else {
        qtyBadge.setRoundBackgroundColor(color, qtyBadge.radius)
      }
    }
  }
}
