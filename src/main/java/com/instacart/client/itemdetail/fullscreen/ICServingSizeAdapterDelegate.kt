/*
 * Renders a serving-size row in a recycler list. The delegate claims only items that are
 * RenderModel instances and inflates the row binding for them. Its view holder then fills an icon
 * tinted with the primary action color, a title and up to two text rows.
 */
package com.instacart.client.itemdetail.fullscreen

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.recycler.ICBindingAdapterDelegate
import com.instacart.client.core.recycler.ICBindingViewHolder
import com.instacart.client.item.details.databinding.IcItemDetailServingSizeRowBinding

class ICServingSizeAdapterDelegate : ICBindingAdapterDelegate<IcItemDetailServingSizeRowBinding, ICServingSizeAdapterDelegate.ViewHolder, ICServingSizeAdapterDelegate.RenderModel>() {

    data class RenderModel(
        val icon: Int,
        val title: String,
        val rows: List<String>
    )

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup, inflater: LayoutInflater): ViewHolder {
        return ViewHolder(IcItemDetailServingSizeRowBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(binding: IcItemDetailServingSizeRowBinding) : ICBindingViewHolder<IcItemDetailServingSizeRowBinding, RenderModel>(binding) {
        override fun bind(item: RenderModel, position: Int, payloads: List<Any>) {
            val model = item as RenderModel
            (binding as IcItemDetailServingSizeRowBinding).apply {
                icon.setImageResource(model.icon)
                // The tint color is looked up from the styling config for the icon's context on
                // every bind rather than being stored in the model.
                icon.imageTintList = ColorStateList.valueOf(ICAppStylingConfigProvider.getStyle(icon.context).primaryActionColor)
                title.setText(model.title)
                // getOrNull avoids an index exception on short lists: with rows = ["1 cup"], row1
                // shows it and row2 gets null, and entries past index 1 are not shown.
                row1.setText(model.rows.getOrNull(0))
                row2.setText(model.rows.getOrNull(1))
            }
        }
    }
}
