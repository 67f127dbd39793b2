/*
 * Shows a cart header row with a promo progress bar, a coupon or checkmark icon, an apply-coupon
 * button or "applied" label, and a spinner, all driven by a RenderModel. The delegate claims
 * RenderModel items and inflates a row whose ViewHolder looks up its child views once. On bind,
 * each model flag becomes a view's visibility. The holder keeps the progress animator started
 * during bind so that onRemoveTransientState can cancel it.
 */
package com.instacart.client.cart

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.CouponButton
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import com.instacart.client.core.views.util.animateProgress

class ICCartCouponHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * Only items that pass this check are routed to onBind, which is what makes its unchecked casts
   * hold.
   */
  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(parent.inflate(R.layout.ic__cart_coupon_header_row))
  }

  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as ViewHolder
    // Both casts throw ClassCastException if any other type arrives, so onBind depends on
    // isForObject gating.
    item as RenderModel

    holder.header.setFormattedText(item.header)
    holder.subHeader.setFormattedText(item.subheader)
    // An empty subheader is hidden entirely rather than shown as a blank line.
    holder.subHeader.isVisible = item.subheader.isNotEmpty()

    // The returned animator is stored on the holder so it can be cancelled when the row drops its
    // transient state.
    holder.progressAnimator = holder.achievedProgress.animateProgress(item.deliveryPromoProgress)
    holder.couponIcon.isVisible = item.showCouponIcon
    // This is the inverse of the coupon icon, so exactly one of the two icons is visible for any
    // model.
    holder.checkmarkIcon.isVisible = !item.showCouponIcon
    holder.applyCouponBtn.isVisible = item.showApplyCouponBtn
    holder.applyCouponBtn.setOnClickListener(item.onClick)
    holder.applied.isVisible = item.showApplied
    holder.couponProgress.isVisible = item.showCouponProgress

    // The toast appears on every bind of a model whose errorString is non-null, not just once per
    // error.
    item.errorString?.let {
      Toast.makeText(holder.context, it, Toast.LENGTH_SHORT).show()
    }
  }

  override fun onRemoveTransientState(holder: RecyclerView.ViewHolder) {
    holder as ViewHolder
    // Stops any running progress animation. The safe call covers a holder whose animator was never
    // set.
    holder.progressAnimator?.cancel()
  }

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context = view.context
    val header: ICNonActionTextView = itemView.findViewById(R.id.ic__cart_grouping_header_text)
    val subHeader: ICNonActionTextView = itemView.findViewById(R.id.ic__cart_grouping_subheader_text)
    val achievedProgress: MaterialProgressBar = itemView.findViewById(R.id.ic__cart_grouping_header_progress)
    val couponIcon: ImageView = itemView.findViewById(R.id.ic__cart_grouping_progress_coupon_icon)
    val checkmarkIcon: ImageView = itemView.findViewById(R.id.ic__cart_grouping_progress_checkmark_icon)
    val applyCouponBtn: CouponButton = itemView.findViewById(R.id.ic__cart_grouping_coupon_button)
    val applied: ICNonActionTextView = itemView.findViewById(R.id.ic__cart_grouping_coupon_applied)
    val couponProgress: ProgressBar = itemView.findViewById(R.id.ic__cart_grouping_coupon_progress)

    /**
     * Stays null until the first onBind assigns the result of animateProgress.
     */
    var progressAnimator: ObjectAnimator? = null
  }

  data class RenderModel(
      override val id: String,
      val header: ICFormattedText,
      val subheader: ICFormattedText,
      val deliveryPromoProgress: Double,
      val showCouponProgress: Boolean,
      val showCouponIcon: Boolean,
      val showApplyCouponBtn: Boolean,
      val showApplied: Boolean,
      val onClick: () -> Unit,
      val errorString: String?
  ) : ICIdentifiable, ICUsesCustomPayload
}
