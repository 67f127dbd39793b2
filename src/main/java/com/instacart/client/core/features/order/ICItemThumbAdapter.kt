/*
 * Shows a list of item thumbnail models as image cells loaded through Coil, optionally followed by
 * one extra cell that shows a count and opens the retailer's items. The caller sets mRowAdaptors
 * before the adapter is queried, and sets mListener, mItemCount, mRetailerId and mIsViewAllShown
 * to shape the list. getItemCount and getItemViewType derive the extra cell from mIsViewAllShown,
 * and onCreateViewHolder and onBindViewHolder switch on that type. The item holder keeps the
 * listener it is given at creation, while the view-all holder reads the adapter's current fields
 * when clicked.
 */
package com.instacart.client.core.features.order

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.features.order.model.ICItemThumbModel
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICItemThumbAdapter(context: Context, val mColumnNum: Int, val mItemPadding: Float)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Must be assigned before the adapter is asked for its count, because reading an unset
     * lateinit property throws; its size sets how many thumbnail cells appear.
     */
    lateinit var mRowAdaptors: List<ICItemThumbModel>
    /**
     * Count shown in the view-all cell as "N+" and in its spoken description; it is set by the
     * caller, not derived from mRowAdaptors.
     */
    var mItemCount: Int = 0
    /**
     * Holders take this when they are created, so it should be set before the RecyclerView creates
     * cells; with null, thumbnail cells are not clickable.
     */
    var mListener: Listener? = null
    var mRetailerId: String? = null
    /**
     * When true, one extra view-all cell is appended after the thumbnails.
     */
    var mIsViewAllShown = false

    interface Listener {
        fun onViewRetailerItemsSelected(retailerId: String?)
        fun onViewItemDetailsSelected(model: ICItemThumbModel, sharedView: ImageView, isEditable: Boolean)
    }

    override fun getItemViewType(position: Int): Int
    {
        // Only the last position can be the view-all cell: with 5 models and mIsViewAllShown true,
        // itemCount is 6, position 5 maps to TYPE_VIEW_ALL and positions 0 to 4 are thumbnails.
        val lastItem = itemCount - 1
        return if (mIsViewAllShown && position == lastItem)
        {
            TYPE_VIEW_ALL
        }
        else
        {
            TYPE_THUMB_ITEM
        }
    }

    override fun getItemCount(): Int
    {
        return mRowAdaptors.size + if (mIsViewAllShown) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (getItemViewType(position) == TYPE_VIEW_ALL)
        {
            val viewAllViewHolder = holder as ViewAllViewHolder
            // Example: mItemCount 12 is shown as "12+".
            val numHidden = mItemCount
            viewAllViewHolder.mTextView.text = "$numHidden+"
            viewAllViewHolder.mTextView.contentDescription = viewAllViewHolder.itemView.getString(
                R.string.ic__order_text_remaining_items, numHidden)
        }
        else
        {
            val thumbViewHolder = holder as ItemViewHolder
            // Thumbnail positions are always below mRowAdaptors.size, because the only extra
            // position is the view-all one.
            val model = mRowAdaptors[position]
            // Stored so that onClick can report which model was tapped.
            thumbViewHolder.mItemThumbModel = model
            thumbViewHolder.itemView.contentDescription = model.contentDescription

            val imageView = thumbViewHolder.mImageView
            val imageEdge = thumbViewHolder.mImageEdge
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            // Hardware bitmaps are allowed only on API 28 and up; nothing is drawn while loading,
            // and a failed load shows the rounded square placeholder.
            val builder = ImageRequest.Builder(imageView.context)
                .data(model.thumbUrl)
                .target(imageView)
                .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                .placeholder(null)
                .error(R.drawable.ds_placeholder_square_rounded)
            // Decodes at the cell edge size read from resources when that dimension is positive;
            // otherwise no explicit size is set on the request.
            if (imageEdge > 0)
            {
                builder.size(imageEdge, imageEdge)
            }
            // In dark mode the request gets corner rounding with a 0.1 fraction passed to
            // roundCornersAsPercent.
            if (ICContexts.isAppInDarkMode(imageView.context))
            {
                builder.roundCornersAsPercent(0.1f)
            }
            loader.enqueue(builder.build())
            imageView.contentDescription = model.contentDescription
        }

        // Float padding is truncated, so 7.8 becomes 7 pixels, and it is applied to both cell
        // types.
        val padding = mItemPadding.toInt()
        holder.itemView.setPadding(padding, padding, padding, padding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return if (viewType == TYPE_VIEW_ALL) {
            ViewAllViewHolder(mLayoutInflater.inflate(R.layout.ic__order_view_remainingitems, parent, false))
        } else {
            ItemViewHolder(mLayoutInflater.inflate(R.layout.ic__order_view_item, parent, false), mListener)
        }
    }

    /**
     * Keeps the listener passed to its constructor, so later changes to the adapter's mListener do
     * not reach holders already created.
     */
    class ItemViewHolder(view: View, val mListener: Listener?)
        : RecyclerView.ViewHolder(view), View.OnClickListener
    {
        lateinit var mItemThumbModel: ICItemThumbModel
        val mImageView: ImageView = view.findViewById(R.id.ic__receipt_image_item)
        val mImageEdge: Int = view.resources.getDimensionPixelSize(R.dimen.ic__receipt_edge_itemimage)

        init
        {
            val mask = ICRippleUtils.rounded(view)
            // Without a listener the cell gets no click handler, is not clickable, has no ripple
            // foreground on API 23 and up, and is disabled.
            view.setOnClickListener(if (mListener == null) null else this)
            view.isClickable = mListener != null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                view.foreground = if (mListener == null) null else mask
            }
            view.isEnabled = mListener != null
        }

        override fun onClick(v: View)
        {
            mListener?.onViewItemDetailsSelected(mItemThumbModel, mImageView, mItemThumbModel.isEditable)
        }
    }

    /**
     * Inner, so a click reads the adapter's current mListener and mRetailerId; clickable and
     * enabled, however, are fixed from mListener when the holder is created.
     */
    inner class ViewAllViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener
    {
        val mTextView: ICTextView = view.findViewById(R.id.ic__core_text_remainingitems)

        init
        {
            // The layout root must be a FrameLayout, or this cast throws.
            val mask = ICRippleUtils.rounded(view as FrameLayout)
            view.setOnClickListener(this)
            view.isClickable = mListener != null
            view.isEnabled = mListener != null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                view.foreground = mask
            } else
            {
                view.foreground = mask
            }
        }

        override fun onClick(v: View?)
        {
            // mRetailerId may be null and is passed on unchanged.
            mListener?.onViewRetailerItemsSelected(mRetailerId)
        }
    }

    companion object
    {
        const val TYPE_THUMB_ITEM = 1
        const val TYPE_VIEW_ALL = 2
    }
}
