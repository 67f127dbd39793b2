/*
 * Shows a one-click reorder card with a header, a horizontal strip of item images and one primary
 * button, for RenderModel items. Holder builds the nested image list once, when the holder is
 * created, so every later bind reuses the same ItemsAdapter. onBind sets the header, passes the
 * model's items to that adapter and sets the button's state and label. ItemsAdapter diffs each new
 * list against the previous one with Callback, so images are rebound only for items that are added
 * or changed.
 */
package com.instacart.client.reorder.delegate

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.items.ICV3Item
import com.instacart.client.api.reorder.ICReorderModalOneClick
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.toCharSequence
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.utils.SnacksUtils

class ICReorderOneClickDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean =
        item is RenderModel

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as Holder)
        item as RenderModel

        holder.header.setTextAsync(item.data.header.toCharSequence(holder.itemView.context))
        // submitList runs the diff with Callback, and every entry must be an ICV3Item or the casts
        // in the adapter throw.
        holder.listAdapter.submitList(item.data.items)

        // An enabled button shows the primary label, and a disabled one shows inProgressLabel. If
        // primaryAction is null, the button text becomes null in either case.
        if (item.isPrimaryActionEnabled) {
            holder.button.isEnabled = true
            holder.button.text = item.data.primaryAction?.label
        } else {
            holder.button.isEnabled = false
            holder.button.text = item.data.primaryAction?.inProgressLabel
        }

        // The listener is replaced on each bind so a recycled holder calls the current model's
        // callback. A disabled button does not deliver clicks.
        holder.button.setOnClickListener(item.onPrimaryActionClick)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(parent.inflate(R.layout.ic__reorder_one_click))

    data class RenderModel(
        override val id: String,
        val data: ICReorderModalOneClick,
        val isPrimaryActionEnabled: Boolean,
        val onPrimaryActionClick: () -> Unit
    ) : ICIdentifiable

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val header = itemView.findViewById<TextView>(R.id.ic__header)
        val button = itemView.findViewById<Button>(R.id.ic__primary_button)
        /**
         * The nested RecyclerView is set up only once per holder, during construction, and is not
         * redone on bind.
         */
        val listAdapter = ItemsAdapter().also { adapter ->
            itemView.findViewById<RecyclerView>(R.id.ic__item_list).apply {
                // The list scrolls horizontally and is not reversed, so the first item appears at
                // the start.
                layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                // An 8dp value is converted to pixels with the view's context before it is given
                // to the decoration.
                addItemDecoration(ICSpaceItemDecoration(SnacksUtils.dpToPx(8, context), 0))
            }
        }
    }

    class ItemsAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(Callback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ILSimpleViewHolder(parent.inflate<ImageView>(R.layout.ic__reorder_one_click_item))

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = (holder as ILSimpleViewHolder<ImageView>).view
            val image = (getItem(position) as ICV3Item).image
            val contentDescription = image?.alt
            view.loadAny(image) {
                // Hardware bitmaps are allowed only on API level P (28) and above.
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                placeholder(R.drawable.ds_placeholder_square_rounded)
                // Corners are rounded only when the app is in dark mode, and images keep their own
                // corners in light mode.
                if (view.context.isAppInDarkMode) {
                    roundCornersAsPercent(0.1f)
                }
            }
            // A null alt value clears any description left over from a recycled view.
            view.contentDescription = contentDescription
        }

        /**
         * Items count as the same item when their ids match. Contents are compared with full
         * equality, so any changed field on an item makes its image rebind.
         */
        object Callback : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as ICV3Item).id == (newItem as ICV3Item).id
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                (oldItem as ICV3Item) == (newItem as ICV3Item)
        }
    }
}
