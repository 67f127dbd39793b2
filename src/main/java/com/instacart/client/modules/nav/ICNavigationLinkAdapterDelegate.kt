/*
 * Renders a navigation link row as a rounded, clickable card with an optional tinted icon, a badge
 * view, a label, two text lines and a horizontal strip of images loaded from URLs. The delegate
 * claims ICNavigationLinkRenderModel items and inflates each row into a Holder. The Holder looks
 * up its child views once and wires a nested ImageUrlAdapter into the inner image list. onBind
 * then pushes every model field onto those views.
 */
package com.instacart.client.modules.nav

import androidx.core.content.ContextCompat
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.instacart.design.icon.createDrawable
import com.instacart.client.core.context
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSpaceItemDecoration
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder
import com.instacart.snacks.utils.SnacksUtils

import com.instacart.design.internal.tint

class ICNavigationLinkAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICNavigationLinkRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(ICViewGroups.inflate(parent, R.layout.ic__module_view_navigation_link))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as ICNavigationLinkRenderModel
        // The strip is hidden when there are no URLs, yet the empty list is still submitted so a
        // recycled holder drops its old images.
        holder.imagesContainer.isVisible = item.imageUrls.isNotEmpty()
        holder.listAdapter.submitList(item.imageUrls)

        // A null icon, or a null from createDrawable, leaves the image empty; otherwise the
        // size-20 drawable is tinted with the link icon color.
        holder.icon.setImageDrawable(item.icon?.let { icon ->
            icon.createDrawable(holder.context, 20)?.tint(ContextCompat.getColor(holder.context, R.color.ic__module_navigation_link_view_icon))
        })
        holder.iconBadge.isVisible = item.isBadged
        holder.label.text = item.label
        holder.topText.text = item.topText
        holder.bottomText.text = item.bottomText
        // Every field is set on each bind, so a recycled holder keeps nothing from its previous
        // item.
        holder.itemView.setOnClickListener(item.onSelected)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {

        val icon = view.findViewById<ImageView>(R.id.ic__navigation_link_view_icon)

        val iconBadge = view.findViewById<View>(R.id.ic__navigation_link_view_icon_badge)

        val label = view.findViewById<TextView>(R.id.ic__navigation_link_text_label)

        val imagesContainer: ViewGroup = view.findViewById(R.id.ic__images_container)

        val topText = view.findViewById<TextView>(R.id.ic__text_top)

        val bottomText = view.findViewById<TextView>(R.id.ic__text_bottom)

        /**
         * Each holder owns its adapter, so a new URL list is diffed only against that holder's
         * last list.
         */
        val listAdapter = ImageUrlAdapter()

        init {
            val ripple = ICRippleUtils.rounded(view)
            // View.setForeground only exists from API 23; older versions only support it on FrameLayout
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.foreground = ripple
            } else if (view is FrameLayout) {
                view.foreground = ripple
            }

            view.findViewById<RecyclerView>(R.id.ic__images).apply {
                layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = listAdapter
                addItemDecoration(ICSpaceItemDecoration(SnacksUtils.dpToPx(4, context), 0))
                // Suppressing layout makes the inner list ignore touch and scroll events, so a tap
                // on the images reaches the row's click listener.
                suppressLayout(true)
            }
        }
    }

    /**
     * Binds each URL to an inflated ImageView and loads it with Coil.
     */
    class ImageUrlAdapter : ListAdapter<String, RecyclerView.ViewHolder>(Callback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ILSimpleViewHolder(ICViewGroups.inflate<View>(parent, R.layout.ic__navigation_link_image))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.bindUrl(getItem(position))
        }

        private fun RecyclerView.ViewHolder.bindUrl(url: String) {
            ((this as ILSimpleViewHolder<*>).view as ImageView).apply {
                load(url)
            }
        }

        /**
         * A URL is both the item's identity and its content, so an unchanged URL is not rebound.
         */
        object Callback : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
