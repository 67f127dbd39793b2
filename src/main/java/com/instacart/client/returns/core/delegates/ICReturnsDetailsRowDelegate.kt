/*
 * Binds a plain label/value row in a recycler list. Each render model carries an id plus two
 * strings, and the view holder writes them straight into two text views with no formatting. Rows
 * are compared through ICIdentifiableDiffer, using the id from ICIdentifiable.
 */
package com.instacart.client.returns.core.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.returns.databinding.IcReturnsDetailsRowDelegateBinding

class ICReturnsDetailsRowDelegate : ICBindingAdapterDelegate<IcReturnsDetailsRowDelegateBinding, ICReturnsDetailsRowDelegate.ViewHolder, ICReturnsDetailsRowDelegate.RenderModel>() {
    data class RenderModel(
        override val id: String,
        val label: String,
        val value: String
    ) : ICIdentifiable

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<ICIdentifiable> = ICIdentifiableDiffer

    override fun onCreate(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = ViewHolder(IcReturnsDetailsRowDelegateBinding.inflate(inflater, parent, false))

    class ViewHolder(binding: IcReturnsDetailsRowDelegateBinding) : ICBindingViewHolder<IcReturnsDetailsRowDelegateBinding, RenderModel>(binding) {
        override fun bind(model: RenderModel, position: Int, payloads: List<Any>) {
            // label1 always shows the label and label2 the value. Both are set on every bind, so a
            // recycled holder never keeps text from an earlier row.
            binding.label1.text = model.label
            binding.label2.text = model.value
        }
    }
}
