/*
 * Renders one radio-style survey answer per row, using the shared ICAdapterDelegate pattern. The
 * delegate takes any RenderModel item and inflates the radio row. On bind, it copies the label and
 * checked state into the views and wires the row to the model's onSelected callback. No selection
 * state is kept here, so the caller must emit new RenderModels with updated isChecked values. The
 * Differ matches rows by their ICValue, so each answer keeps its row across updates.
 */
package com.instacart.client.receipt.cancelation.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.checkout.v3.orderstatus.ICSurveyOptionsListModule
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.order.cancelation.databinding.IcCancelationSurveyRowRadioBinding

internal class ICSurveyChoiceDelegate :
  ICAdapterDelegate<ICSurveyChoiceDelegate.ViewHolder, ICSurveyChoiceDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean =
    item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(IcCancelationSurveyRowRadioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, index: Int, payloads: List<Any>) {
    with(holder) {
      binding.icSurveyChoice.apply {
        text = model.label
        isChecked = model.isChecked
      }

      // The root gets both the click listener and the checked state, so a tap anywhere on the row
      // fires onSelected.
      binding.icSurveyChoiceRoot.apply {
        setOnClickListener(model.onSelected)
        isChecked = model.isChecked
      }
    }
  }

  class ViewHolder(val binding: IcCancelationSurveyRowRadioBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.root.apply {
        background = ICRippleUtils.rounded(this, null)
      }
    }
  }

  data class RenderModel(
    val label: String,
    val value: ICSurveyOptionsListModule.ICValue,
    val isChecked: Boolean,
    val onSelected: () -> Unit,
  )

  object Differ : ICDiffer<RenderModel> {
    override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
      return old.value == new.value
    }

    override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
      // Data class equality includes onSelected, and function values compare by reference, so a
      // freshly created lambda counts as changed content.
      return old == new
    }

    // A non-null payload rebinds the row in place instead of swapping it
    override fun getChangePayload(old: RenderModel, new: RenderModel): Any {
      return Any()
    }
  }
}
