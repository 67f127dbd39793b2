/*
 * Renders the checkout heavy-delivery header row in a RecyclerView: a title, a body and a total
 * that gives way to a skeleton placeholder while the total is blank. The Differ counts every old
 * and new model as the same item and returns the new model as the change payload, so a content
 * change reaches onBind with a non-empty payload list. That payload is what lets the total and
 * skeleton cross-fade instead of switching at once. The Holder keeps the running animators so
 * onRemoveTransientState can cancel them.
 */
package com.instacart.client.checkout.v3.heavydelivery.header

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.setTextAsyncIfChanged
import com.instacart.client.core.views.util.fadeIn
import com.instacart.client.core.views.util.fadeOut
import com.instacart.client.starmarket.R

class ICHeavyDeliveryHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * Claims only RenderModel items, and the unchecked casts in onBind and Differ rely on this
   * check.
   */
  override fun isForObject(item: Any) = item is RenderModel

  override fun onCreate(parent: ViewGroup) : RecyclerView.ViewHolder {
    val holder = Holder(parent.inflate(R.layout.ic__checkout_heavy_delivery_header))
    // The tag is attached once when the view is created, not on each bind, so every instance of
    // this row carries it under R.id.sticky_header whatever its content.
    holder.itemView.setTag(R.id.sticky_header, "sticky")
    return holder
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    holder as Holder
    item as RenderModel

    holder.title.setTextAsyncIfChanged(item.title)
    holder.body.setTextAsyncIfChanged(item.body)

    val totalBlank = item.total.isBlank()
    // A fade runs only on a partial rebind, meaning non-empty payloads from Differ, and only when
    // the visible state actually flips; a first or full bind snaps straight to the end state.
    // Example: a fresh bind with a blank total hides the total and shows the skeleton, and a later
    // payload with "$12.00" finds the total invisible, so the total fades in.
    if (totalBlank) {
      // With a blank value, animate to the shimmer view
      if (payloads.isNotEmpty() && holder.total.visibility == View.VISIBLE) {
        // Storing the animators lets onRemoveTransientState cancel them; each new fade replaces
        // the previous reference.
        holder.totalAnimator = holder.total.fadeOut(endVisibility = View.INVISIBLE, duration = holder.animDuration)
        holder.skeletonAnimator = holder.totalSkeleton.fadeIn(duration = holder.animDuration)
      } else {
        holder.total.isInvisible = true
        holder.totalSkeleton.isVisible = true
        // Alpha is set directly here because no animation runs on this path.
        holder.totalSkeleton.alpha = 1f
      }
    } else {
      // The text is set before any fade so the total appears with its new value.
      holder.total.text = item.total
      // When the value is present, animate away the shimmer
      if (payloads.isNotEmpty() && holder.total.visibility != View.VISIBLE) {
        holder.totalAnimator = holder.total.fadeIn(duration = holder.animDuration)
        holder.skeletonAnimator = holder.totalSkeleton.fadeOut(endVisibility = View.INVISIBLE, duration = holder.animDuration)
      } else {
        holder.total.isVisible = true
        holder.totalSkeleton.isInvisible = true
        holder.total.alpha = 1f
      }
    }
  }

  override fun onRemoveTransientState(holder: RecyclerView.ViewHolder) {
    holder as Holder
    // Stops any fade still running so the view does not keep changing alpha or visibility after
    // this point.
    holder.skeletonAnimator?.cancel()
    holder.totalAnimator?.cancel()
  }

  data class RenderModel(
      val title: String,
      val total: CharSequence,
      val body: String
  ) {
    companion object {
      /**
       * A model whose fields are all empty; binding it shows the skeleton because its total is
       * blank.
       */
      @JvmField
      val EMPTY = RenderModel("", "", "")
    }
  }

  class Holder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * These hold the latest fades started by onBind, stay null until the first animated bind and
     * are not cleared after cancel.
     */
    var skeletonAnimator: ViewPropertyAnimator? = null
    var totalAnimator: ViewPropertyAnimator? = null

    /**
     * Read once per holder from the platform's short animation time, and used for both fades.
     */
    val animDuration: Long = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    val title: TextView = itemView.findViewById(R.id.ic__heavy_delivery_title)
    val total: TextView = itemView.findViewById(R.id.ic__heavy_delivery_total)
    val totalSkeleton: View = itemView.findViewById(R.id.ic__heavy_delivery_total_skeleton)
    val body: TextView = itemView.findViewById(R.id.ic__heavy_delivery_body)
  }

  object Differ: ICDiffer<Any> {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
      oldItem as RenderModel
      newItem as RenderModel
      // Every pair of models counts as the same item, so a change is reported as an update of this
      // row rather than a removal and an insertion.
      return true
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
      oldItem as RenderModel
      newItem as RenderModel
      return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
      oldItem as RenderModel
      newItem as RenderModel
      // Returning the new model makes the payload list non-empty, which onBind uses to decide
      // whether to animate.
      return newItem
    }
  }
}
