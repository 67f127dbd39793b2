/*
 * Binds one selectable plan row in a RecyclerView. RenderModel carries header and details text, a
 * selection flag and a callback. onBind writes the text and the radio state, then styles the row's
 * border and background from the selection flag. It then sets a click on the row root that passes
 * the model id to the callback. The row never changes its own selection, so whoever owns the
 * callback must supply new models for the checked plan to move.
 */
package com.instacart.client.express.placement.paid.delegate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.resources
import com.instacart.client.core.toCharSequence
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundLinearLayout

class ICExpressPaidPlacementPlanDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  data class RenderModel(
    override val id: String,
    val header: ICFormattedText,
    val details: ICFormattedText,
    val isSelected: Boolean,
    val onItemSelectedListener: (String) -> Unit
  ) : ICIdentifiable

  class Holder(view: View) : RecyclerView.ViewHolder(view) {

    val header: TextView = itemView.findViewById(R.id.header)

    val details: TextView = itemView.findViewById(R.id.details)

    val radio: RadioButton = itemView.findViewById(R.id.radio)

    val root: ILForegroundLinearLayout = itemView.findViewById(R.id.root)
  }

  override fun isForObject(item: Any): Boolean = item is RenderModel

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
    Holder(parent.inflate(R.layout.ic__express_paid_placement_row_plan))

  /**
   * These unchecked casts rely on the adapter sending only items that passed isForObject, and only
   * holders built by onCreate.
   */
  override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
    holder as Holder
    val model = item as RenderModel
    holder.header.text = model.header.toCharSequence(holder.context)
    holder.details.text = model.details.toCharSequence(holder.context)
    holder.radio.isChecked = model.isSelected
    // The foreground draws the row border; its color marks the selected plan
    val border = holder.root.foreground?.mutate()
    // A null foreground, or one that is not a GradientDrawable, leaves the border as the layout
    // drew it.
    if (border is GradientDrawable) {
      val strokeWidth = holder.resources.getDimensionPixelSize(R.dimen.ic__express_savings_line_size)
      if (model.isSelected) {
        border.setStroke(strokeWidth, ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor)
      } else {
        border.setStroke(strokeWidth, ContextCompat.getColor(holder.context, R.color.gray_20))
      }
    }
    // The background is reset in both cases so that a recycled holder that last showed a selected
    // plan does not keep the tinted fill.
    holder.root.background = if (model.isSelected) {
      ColorDrawable(ContextCompat.getColor(holder.context, R.color.ic__express_savings_bg))
    } else {
      ColorDrawable(Color.TRANSPARENT)
    }

    // The listener is replaced on every bind, so a recycled row reports the id of the model it now
    // shows.
    holder.root.setOnClickListener {
      model.onItemSelectedListener(model.id)
    }
  }
}
