/*
 * Renders a pricing card in a list: an icon, a title and a nested list of rows below them.
 * onCreate inflates the card layout into a Holder, which builds its own delegating adapter for
 * pricing rows and spacers and attaches it to the pricing container once. onBind sets the icon and
 * title from the RenderModel, then hands bodyRows to the Holder's render, which replaces the
 * nested adapter's items and refreshes the nested list.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.design.icon.createDrawable
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.icon.ICIcon
import com.instacart.client.retailerinfo.databinding.IcRetailerInfoPricingBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICRetailerInfoPricingAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val data = item as RenderModel
        holder.binding.apply {
            // The icon lookup is nullable; an unknown icon string yields a null drawable, and
            // setImageDrawable(null) clears the image so a recycled card does not keep a previous
            // icon.
            val drawable = ICIcon.fromType(data.icon)?.let { iconResource ->
                iconResource.createDrawable(holder.context, 22)
            }
            image.setImageDrawable(drawable)
            (title as TextView).setTextAsync(data.title)
        }
        holder.render(data.bodyRows)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(
            parent.inflate(
                layoutRes = R.layout.ic__retailer_info_pricing
            )
        )
    }

    /**
     * bodyRows is passed unchanged to the nested adapter, so each entry has to be a type that one
     * of the Holder's two registered delegates accepts.
     */
    data class RenderModel(
        val title: String,
        val icon: String,
        // There are 2 base types in this list
        val bodyRows: List<Any>
    )

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = IcRetailerInfoPricingBinding.bind(view)
        val adapter: ICSimpleDelegatingAdapter = ICSimpleDelegatingAdapter().apply {
            registerDelegate(ICRetailerInfoPricingRowAdapterDelegate())
            registerDelegate(ICSpaceAdapterDelegate())
        }
        /**
         * Each call swaps in the whole list and refreshes every nested row, with no diffing
         * between old and new items.
         */
        val render: Renderer<List<Any>> = Renderer {
            adapter.setItems(it)
            adapter.notifyDataSetChanged()
        }

        /**
         * Layout manager and adapter are set once per holder, so later binds only change the
         * nested items; pricingContainer is cast to RecyclerView here.
         */
        init {
            binding.apply {
                (pricingContainer as RecyclerView).layoutManager = ICLinearLayoutManager(context)
                (pricingContainer as RecyclerView).adapter = adapter
            }
        }
    }
}
