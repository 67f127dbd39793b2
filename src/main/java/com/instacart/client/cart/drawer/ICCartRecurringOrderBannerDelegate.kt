/*
 * Shows a recurring-order banner in a RecyclerView list. The delegate accepts one render-model
 * type, inflates a holder, and binds the badge, title, subtitle, an optional action button, a
 * close handler and a horizontal strip of item images. Each holder gets its own ItemsAdapter when
 * it is created, so a bind only submits a new list and DiffUtil decides which image cells change.
 */
package com.instacart.client.cart.drawer

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.api.cart.ICCartRecurringOrderBanner
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.views.text.setTextAsync
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.modules.cart.ICCartRecurringOrderBannerRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.button.PrimaryButton
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.design.internal.tint

class ICCartRecurringOrderBannerDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any) = item is ICCartRecurringOrderBannerRenderModel

    /**
     * Both casts depend on isForObject having accepted the item and on onCreate having built a
     * Holder.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        with(holder as Holder) {
            item as ICCartRecurringOrderBannerRenderModel

            // Visibility is set on every bind because holders are recycled. A badge hidden for one
            // banner must appear again for the next banner that has one.
            badge.isVisible = item.badge != null
            item.badge?.let { badge ->
                this.badge.setTextAsync(badge.label)
                // Tints the background drawable the layout already has, passing Color.BLACK to
                // parse as the fallback colour. If the view has no background, nothing is tinted.
                this.badge.background = this.badge.background?.tint(ICColorUtils.parse(badge.color, Color.BLACK))
            }

            title.setTextAsync(item.title)
            subtitle.setTextAsync(item.subtitle)

            // The new list is diffed against the one this holder showed before, using Callback.
            listAdapter.submitList(item.items)

            button.isVisible = item.action != null
            item.action?.let { action ->
                button.setTextAsync(action.label)
                // The listener is replaced on each bind, so it always calls onAction of the item
                // bound now.
                button.setOnClickListener { item.onAction(action.action) }
            }

            close.setOnClickListener(item.onClose)
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__cart_recurring_order_banner))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val badge = itemView.findViewById<TextView>(R.id.ic__badge)
        val title = itemView.findViewById<TextView>(R.id.ic__title)
        val subtitle = itemView.findViewById<TextView>(R.id.ic__subtitle)
        private val items = itemView.findViewById<RecyclerView>(R.id.ic__items)
        val button = itemView.findViewById<PrimaryButton>(R.id.ic__button)
        val close = itemView.findViewById<ImageView>(R.id.ic__close)

        /**
         * Created once per holder and reused across binds, so the items RecyclerView keeps one
         * adapter for the holder's lifetime.
         */
        val listAdapter = ItemsAdapter()

        init {
            val context = items.context
            items.layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            items.adapter = listAdapter
            // Adds 8 dp, converted to pixels for this context, as the first spacing value between
            // image cells.
            items.addItemDecoration(ICSpaceItemDecoration(SnacksUtils.dpToPx(8, context), 0))
        }
    }

    class ItemsAdapter : ListAdapter<ICCartRecurringOrderBanner.Item, RecyclerView.ViewHolder>(Callback) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            val view = (holder as ILSimpleViewHolder<*>).view as ImageView
            view.load(item.imageUrl) {
                // Hardware bitmaps are allowed only on API 28 and up.
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                placeholder(R.drawable.ds_placeholder_square_rounded)
                // Rounded corners are only applied in dark mode
                if (ICContexts.isAppInDarkMode(view.context)) {
                    roundCornersAsPercent(0.1f)
                }
            }
            view.contentDescription = item.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ILSimpleViewHolder(ICViewGroups.inflate<ImageView>(parent, R.layout.ic__cart_recurring_order_banner_item))
        }

        object Callback : DiffUtil.ItemCallback<ICCartRecurringOrderBanner.Item>() {
            override fun areContentsTheSame(
                oldItem: ICCartRecurringOrderBanner.Item,
                newItem: ICCartRecurringOrderBanner.Item
            ): Boolean {
                // Compares whole items with equals, so a change in any field that equals checks
                // rebinds the cell.
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ICCartRecurringOrderBanner.Item,
                newItem: ICCartRecurringOrderBanner.Item
            ): Boolean {
                // Items are identified by name. If an item named "Milk" gets a new imageUrl, it
                // counts as the same item with changed contents and is rebound in place. Two items
                // with the same name are treated as one item.
                return oldItem.name == newItem.name
            }
        }
    }
}
