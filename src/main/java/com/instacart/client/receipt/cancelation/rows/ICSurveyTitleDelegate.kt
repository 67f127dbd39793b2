/*
 * Renders the survey header row with a title and a subtitle. Its RenderModel holds only these two
 * strings and no callback. onBind copies each string into its own text view, and the row has no
 * click handling or custom background.
 */
package com.instacart.client.receipt.cancelation.rows

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.order.cancelation.databinding.IcCancelationSurveyRowTitleBinding

internal class ICSurveyTitleDelegate :
  ICAdapterDelegate<ICSurveyTitleDelegate.ViewHolder, ICSurveyTitleDelegate.RenderModel>() {
  override fun isForObject(item: Any): Boolean =
    item is RenderModel

  override fun onCreate(parent: ViewGroup): ViewHolder {
    return ViewHolder(IcCancelationSurveyRowTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBind(holder: ViewHolder, model: RenderModel, index: Int, payloads: List<Any>) {
    with(holder) {
      binding.icSurveyTitle.text = model.title
      binding.icSurveySubtitle.text = model.subtitle
    }
  }

  class ViewHolder(val binding: IcCancelationSurveyRowTitleBinding) : RecyclerView.ViewHolder(binding.root)

  data class RenderModel(
    val title: String,
    val subtitle: String,
  )

  object Differ : ICDiffer<RenderModel> {
    override fun areItemsTheSame(old: RenderModel, new: RenderModel): Boolean {
      // Any two title models count as the same item. The header therefore keeps its row, and when
      // the text changes it is rebound in place through the payload instead of being removed and
      // reinserted.
      return true
    }

    override fun areContentsTheSame(old: RenderModel, new: RenderModel): Boolean {
      // Plain data class equality over both strings, so a change to either the title or the
      // subtitle triggers a rebind.
      return old == new
    }

    // A non-null payload rebinds the row in place instead of swapping it
    override fun getChangePayload(old: RenderModel, new: RenderModel): Any {
      return Any()
    }
  }
}
