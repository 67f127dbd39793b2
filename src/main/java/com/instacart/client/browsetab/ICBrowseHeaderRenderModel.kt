package com.instacart.client.browsetab

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.browsetab.impl.databinding.IcBrowseTabSectionHeaderBinding
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder

/**
 * The section title shown above the browse tab's department cards.
 */
data class ICBrowseHeaderRenderModel(
  val title: String
) {

  class Delegate : ICBindingAdapterDelegate<IcBrowseTabSectionHeaderBinding, Delegate.ViewHolder, ICBrowseHeaderRenderModel>() {
    override fun isForObject(item: Any): Boolean = item is ICBrowseHeaderRenderModel

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
      return ViewHolder(IcBrowseTabSectionHeaderBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(
      binding: IcBrowseTabSectionHeaderBinding
    ) : ICBindingViewHolder<IcBrowseTabSectionHeaderBinding, ICBrowseHeaderRenderModel>(binding) {
      override fun bind(model: ICBrowseHeaderRenderModel, position: Int, payloads: List<Any>) {
        binding.title.text = model.title
      }
    }
  }
}
