/*
 * Renders the free-text comment row of a cancellation survey. The ViewHolder sets up the row's
 * fixed look once, when it is created. That look is a brand-tinted instructions icon before the
 * comment text and a rounded ripple over the surface color. Binding only copies the comment and
 * hint text and sends taps anywhere on the row to onSelected. The Differ keys rows by their
 * ICValue, so the row keeps its identity when the comment text changes, and edits are rebound in
 * place through the payload.
 */
package com.instacart.client.receipt.cancelation.rows

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.core.context
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.order.cancelation.databinding.IcCancelationSurveyRowCommentBinding
import com.instacart.client.starmarket.R
import com.instacart.snacks.icon.Icon
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint

internal class ICSurveyCommentDelegate :
  ICAdapterDelegate<ICSurveyCommentDelegate.ViewHolder, ICSurveyCommentDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean =
    item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(IcCancelationSurveyRowCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, index: Int, payloads: List<Any>) {
    with(holder) {
      // Each bind overwrites the view's text with model.comment, so the model must always carry
      // the comment that should be shown.
      binding.icSurveyComment.text = model.comment
      binding.icSurveyComment.hint = model.hint
      binding.root.setOnClickListener(model.onSelected)
    }
  }

  class ViewHolder(val binding: IcCancelationSurveyRowCommentBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
      // The relative start slot puts the icon on the left in left-to-right layouts and on the
      // right in right-to-left ones. It is set once here because it never depends on the model.
      binding.icSurveyComment.setCompoundDrawablesRelativeWithIntrinsicBounds(
        Icon.INSTRUCTIONS.toDrawable(context).tint(SnacksUtils.getStyle(context).brandColor),
        null,
        null,
        null
      )
      // The color is resolved against the view's current context, so theme-dependent surface
      // colors follow the screen that inflated the row.
      val surfaceColor = ContextCompat.getColor(context, R.color.ic__surface)
      binding.root.apply {
        // a fully transparent surface color means no background under the ripple
        background = ICRippleUtils.rounded(
          this,
          if (surfaceColor == 0) null else ColorDrawable(surfaceColor)
        )
      }
    }
  }

  data class RenderModel(
    val value: ICSurveyOptionsListModule.ICValue,
    val comment: CharSequence,
    val hint: CharSequence,
    val onSelected: () -> Unit,
  )

  object Differ : ICDiffer<RenderModel> {
    override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
      return old.value == new.value
    }

    override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
      return old == new
    }

    // A non-null payload rebinds the row in place instead of swapping it
    override fun getChangePayload(old: RenderModel, new: RenderModel): Any {
      return Any()
    }
  }
}
