/*
 * Renders the header row of the reorder modal in a RecyclerView. The delegate claims
 * ICReorderModalHeader items, inflates a Holder and binds a title, an optional label and a
 * horizontal strip of retailer logos. The Holder sets up its nested logo list once, when it is
 * created. After that, each bind only passes a new logo list to RetailerLogoAdapter, which diffs
 * the images by url and loads each one with a round cut-out transformation.
 */
package com.instacart.client.reorder.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.isEmpty
import com.instacart.client.api.reorder.ICReorderModalHeader
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.toPlainText
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.utils.SnacksUtils

internal class ICReorderHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Only ICReorderModalHeader items are routed here, and this is what lets onBind cast the item
     * without a check.
     */
    override fun isForObject(item: Any): Boolean = item is ICReorderModalHeader

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__reorder_header))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as Holder).bind(item as ICReorderModalHeader)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.ic__reorder_header_title)
        val label = itemView.findViewById<TextView>(R.id.ic__reorder_header_label)
        val listAdapter = RetailerLogoAdapter()

        /**
         * The nested list's layout manager, adapter and spacing decoration are set once for each
         * holder. Doing this in bind would add another decoration on every rebind, because
         * addItemDecoration appends.
         */
        init {
            itemView.findViewById<RecyclerView>(R.id.ic__reorder_retailer_logo_list)
                .also {
                    it.layoutManager = ICLinearLayoutManager(
                        it.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    it.adapter = listAdapter
                    // The spacing is 8dp, converted to pixels for the density of the current
                    // context.
                    it.addItemDecoration(
                        ICSpaceItemDecoration(
                            SnacksUtils.dpToPx(8, it.context),
                            1
                        )
                    )
                }
        }

        fun bind(header: ICReorderModalHeader) {
            // submitList diffs the new logos against the previous list using Callback, so
            // rebinding a header with the same logos leaves the unchanged logo rows as they are.
            listAdapter.submitList(header.retailerLogos)
            title.setTextAsync(header.header.toCharSequence(context))
            label.setTextAsync(header.label.toPlainText())
            // isInvisible hides an empty label but keeps its layout space, so the row's layout
            // stays the same whether or not a label is present.
            label.isInvisible = header.label.isEmpty()
        }
    }

    class RetailerLogoAdapter : ListAdapter<ICImageModel, RecyclerView.ViewHolder>(Callback) {
        object Callback : DiffUtil.ItemCallback<ICImageModel>() {
            /**
             * A logo's identity is its url: two models with the same url count as the same row,
             * and the row is only rebound if areContentsTheSame reports a change.
             */
            override fun areItemsTheSame(old: ICImageModel, new: ICImageModel): Boolean {
                return old.url == new.url
            }

            override fun areContentsTheSame(old: ICImageModel, new: ICImageModel): Boolean {
                return old == new
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ILSimpleViewHolder<ImageView>(
                parent.inflate(R.layout.ic__reorder_header_logo)
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This cast holds because onCreateViewHolder only creates ILSimpleViewHolder instances
            // that wrap the inflated ImageView.
            val view = (holder as ILSimpleViewHolder<*>).view as ImageView
            val item = getItem(position)
            view.contentDescription = item?.alt
            // The ICImageModel itself is passed to Coil as the data to load, and every logo gets
            // the same round cut-out transformation.
            view.loadAny(item) {
                transformations(
                    ICRoundCutOutTransformation(view.context)
                )
            }
        }
    }
}
