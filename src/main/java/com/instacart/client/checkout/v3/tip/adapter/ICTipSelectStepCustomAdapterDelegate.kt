/*
 * Shows the custom tip row: a radio button, a label and a money input that is visible and takes
 * keyboard focus only while the row is selected. onBind stores the model on the holder, because
 * the text watcher is created once in Holder's init and must report amounts to whichever model is
 * bound now. Each bind also replaces the tap listener and writes the model's value into the field.
 * Typed amounts go from the watcher, through a post on the row view, to onCustomTipAmountChange.
 */
package com.instacart.client.checkout.v3.tip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.createDrawable
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.text.ICTextInputEditText
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.icon.ICIcon
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.views.ICMoneyTextWatcher
import com.instacart.snacks.component.RadioButton
import com.instacart.design.internal.tint

internal class ICTipSelectStepCustomAdapterDelegate :
  ICAdapterDelegate<ICTipSelectStepCustomAdapterDelegate.Holder, ICTipSelectStepCustomAdapterDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer(): ICDiffer<RenderModel> {
    return ICIdentifiableDiffer
  }

  override fun onBind(holder: Holder, model: RenderModel, position: Int) {
    // The watcher created in Holder reads this field, so a recycled holder reports typed amounts
    // to the model it currently shows.
    holder.model = model

    holder.radioButton.isChecked = model.isSelected
    // isInvisible keeps the field's layout space when hidden, so the row keeps its size when
    // selection changes.
    holder.customAmountInput.isInvisible = !model.isSelected
    holder.text.text = model.text

    holder.text.contentDescription = model.textContentDescription
    holder.itemView.setOnClickListener {
      model.onTap()
    }
    ICTextViews.setTextOnlyIfChanged(holder.customAmountInput, model.value)
    if (model.isSelected) {
      // Posting delays the focus request and keyboard until the queued work runs, after this bind
      // and the visibility change above have been handled.
      holder.customAmountInput.post {
        holder.customAmountInput.requestFocus()
        val context = holder.customAmountInput.context ?: return@post
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(holder.customAmountInput, InputMethodManager.SHOW_IMPLICIT)
      }
    }
  }

  override fun onCreate(parent: ViewGroup): Holder {
    return Holder(parent.inflate(R.layout.ic__checkout_tip_step))
  }

  internal class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var model: RenderModel? = null
    val radioButton: RadioButton = itemView.findViewById(R.id.ic__checkout_tip_step_radio_button)
    val text: TextView = itemView.findViewById(R.id.ic__checkout_tip_step_text)
    /**
     * The ViewStub in the shared tip-step layout is inflated once per holder, which adds the
     * custom amount field to this row.
     */
    val customAmountInput: ICTextInputEditText = itemView.findViewById<ViewStub>(R.id.ic__checkout_tip_step_custom_amount).inflate() as ICTextInputEditText

    init {
      itemView.background = ICRippleUtils.rounded(itemView, null)

      // Builds a dollar icon at size 12, tinted with the app's primary action color. If the icon
      // type is not found, the chain yields null and no start drawable is shown.
      val icionDrawable = ICIcon.fromType("dollar")?.createDrawable(context, 12)
        ?.tint(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)

      customAmountInput.enableLocaleDigits()
      customAmountInput.setCompoundDrawablesWithIntrinsicBounds(icionDrawable, null, null, null)
      customAmountInput.compoundDrawablePadding = ILDisplayUtils.dpToPx(8)
      // Clears the field's own padding, which leaves the 8dp drawable padding as the only gap
      // before the text.
      customAmountInput.setPadding(0, 0, 0, 0)
      customAmountInput.addTextChangedListener(
        ICMoneyTextWatcher { amount ->
          itemView.post { model?.onCustomTipAmountChange(amount) }
        }
      )
    }
  }

  internal data class RenderModel(
    val isSelected: Boolean,
    val text: CharSequence,
    val textContentDescription: CharSequence,
    val value: String,
    val onTap: () -> Unit,
    val onCustomTipAmountChange: (String) -> Unit,
    override val id: String = text.toString(),
  ) : ICIdentifiable, ICUsesCustomPayload
}
