/*
 * Renders one free-text reason field in a RecyclerView for each RenderModel item. onCreate
 * inflates the layout and exposes its toolbar view, cast to Input, through the ViewHolder. On each
 * bind, the holder's callback is cleared, the text is synced, a required-field validator is set,
 * and the callback is then pointed at the model's onChange. Each holder gets one text watcher,
 * which forwards every edit to the callback current at that moment, so rebinding a recycled holder
 * to another model redirects its edits.
 */
package com.instacart.client.returns.core.delegates

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.databinding.IcCoreViewToolbarBinding
import com.instacart.design.inputs.Input
import com.instacart.design.inputs.Validator
import com.instacart.design.inputs.Validity
import com.instacart.library.views.ILTextWatcherStub

class ICReturnsReasonOtherAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
  /**
   * Claims only RenderModel items; other rows go to the adapter's other delegates.
   */
  override fun isForObject(item: Any): Boolean {
    return item is RenderModel
  }

  override fun itemDiffer() = ICIdentifiableDiffer

  override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolder(IcCoreViewToolbarBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ic__returns_item_other_reason_delegate, parent, false)))
  }

  override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int, payloads: List<Any>) {
    (viewHolder as ViewHolder).apply {
      val model = item as RenderModel
      // Set while no callback is attached, so no model's callback is invoked
      // with the initial value.
      onChange = null
      // Text the field already shows is not set again, so a rebind while typing keeps the cursor.
      if (input.text?.toString() != model.initialValue) {
        input.text = model.initialValue
      }
      input.validator = Validator { s ->
        when {
          // Text such as "  " trims to empty and gives the "Required" error, while " a" is valid.
          s.trim().isEmpty() -> Validity.Error("Required")
          else -> Validity.Valid
        }
      }
      // One watcher is added per holder; it calls the onChange of the model currently bound.
      onChange = model.onChange
      // The flag survives recycling, so a rebound holder keeps its single watcher; without it each
      // bind would stack another listener and one keystroke would call onChange several times.
      if (!watcherAdded) {
        watcherAdded = true
        input.addTextChangedListener(object : ILTextWatcherStub() {
          override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onChange?.invoke(s)
          }
        })
      }
    }
  }

  /**
   * id drives diffing through ICIdentifiableDiffer, and initialValue only seeds the field's text.
   */
  data class RenderModel(
      override val id: String,
      val initialValue: String,
      val onChange: (CharSequence) -> Unit
  ) : ICIdentifiable, ICUsesCustomPayload

  class ViewHolder(
      val binding: IcCoreViewToolbarBinding
  ) : RecyclerView.ViewHolder(binding.rootView as View) {
    /**
     * Replaced on every bind and null while text is being set.
     */
    var onChange: ((CharSequence) -> Unit)? = null
    var watcherAdded = false
    val input: Input
      get() = binding.icCoreToolbar as Input
  }
}
