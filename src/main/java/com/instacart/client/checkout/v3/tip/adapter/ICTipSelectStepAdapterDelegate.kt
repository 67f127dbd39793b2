/*
 * Shows one preset tip choice as a tappable row with a radio button and a label. The adapter picks
 * this delegate for RenderModel items and diffs them by id. onBind sets the checked state and
 * text. On tap, it reads the radio button's screen position and passes it to the model's onTap
 * callback.
 */
package com.instacart.client.checkout.v3.tip.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.tip2.ICTipHeartAnimationLocation
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

internal class ICTipSelectStepAdapterDelegate :
  ICAdapterDelegate<ICTipSelectStepAdapterDelegate.Holder, ICTipSelectStepAdapterDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<RenderModel> {
    return ICIdentifiableDiffer
  }

  override fun onBind(holder: Holder, model: RenderModel, position: Int) {
    holder.radioButton.isChecked = model.isSelected
    holder.text.text = model.text
    // The listener is replaced on every bind, so a recycled row calls the callback of the model it
    // currently shows rather than an old one.
    holder.itemView.setOnClickListener {
      // report where the radio button sits on screen so the heart animation can start there
      val location = IntArray(2)
      holder.radioButton.getLocationOnScreen(location)
      // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
      model.onTap(ICTipHeartAnimationLocation(location[0], location[1]))
    }
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__checkout_tip_step))
  }

  class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val radioButton: RadioButton = itemView.findViewById(R.id.ic__checkout_tip_step_radio_button)
    val text: TextView = itemView.findViewById(R.id.ic__checkout_tip_step_text)

    init {
      itemView.background = ICRippleUtils.rounded(itemView, null)
      // Makes the whole row focusable, so keyboard and accessibility navigation can reach it and
      // not only the radio button.
      itemView.isFocusable = true
    }
  }

  /**
   * The id defaults to the label text, so two steps with the same label count as the same item for
   * the differ.
   */
  internal data class RenderModel(
    val isSelected: Boolean,
    val text: CharSequence,
    val onTap: (ICTipHeartAnimationLocation) -> Unit,
    override val id: String = text.toString(),
  ) : ICIdentifiable, ICUsesCustomPayload
}
