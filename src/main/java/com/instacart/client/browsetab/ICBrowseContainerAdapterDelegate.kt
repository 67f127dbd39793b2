/*
 * Renders a square browse tile for each ICSelectableContainerRenderModel inside a delegating
 * RecyclerView adapter. onCreate inflates the tile and fixes its width and height to itemSize.
 * onBind sets the title and accessibility text, then shows either one image loaded through Coil or
 * a nested three-column grid driven by ICBrowseContainerImageAdapterDelegate. The ViewHolder keeps
 * the last bound model, so its single click listener calls that model's onSelected.
 */
package com.instacart.client.browsetab

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import com.instacart.client.analytics.ICScrollHelper
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.getString
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.widgets.ILForegroundConstraintLayout

/**
 * itemSize is the tile edge in pixels, maxImageHeight becomes each holder's image request size,
 * textSizeInSp sets the title size in sp, and spanCount is passed through to the adapter contract
 * unchanged.
 */
class ICBrowseContainerAdapterDelegate(
   val itemSize: Int,
   val maxImageHeight: Int,
   val textSizeInSp: Int,
   override val spanCount: Int?
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICSelectableContainerRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ICViewGroups.inflate<View>(parent, R.layout.ic__browse_row_container, false)
        val itemSize = (itemSize.toFloat())
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // Width and height both take itemSize, so a value of 120 gives a 120 by 120 tile whatever
        // the layout file declares.
        params.width = itemSize.toInt()
        params.height = itemSize.toInt()
        view.layoutParams = params
        return ViewHolder(view, maxImageHeight, textSizeInSp)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, o: Any, i: Int) {
        val holder = holder as ViewHolder
        val renderModel = o as ICSelectableContainerRenderModel

        // Stored so that the click listener, which is set only once in the ViewHolder init,
        // reaches the model bound now, even after the holder is recycled.
        holder.latestModel = renderModel
        holder.title.text = renderModel.action.label
        holder.itemView.contentDescription = holder.itemView.getString(R.string.ic__browse_text_navigation_to, renderModel.action.label)

        val images = renderModel.images
        val isSingleImage = images.size > 1

        holder.image.isVisible = !isSingleImage
        holder.recyclerView.isVisible = isSingleImage

        when (images.size) {
            0 -> {
                // we want to make sure this is always hidden
                holder.image.isVisible = false
                holder.recyclerView.isVisible = false
            }
            1 -> {
                holder.image.isVisible = true
                holder.recyclerView.isVisible = false

                val model = images[0]
                val imageView = holder.image
                val imageModel = model.image
                val requestHeight = holder.imageHeight
                val alt = imageModel?.alt
                val imageLoader = imageView.context.imageLoader
                val builder = ImageRequest.Builder(imageView.context)
                    .data(imageModel)
                    .target(imageView)
                    .allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    .placeholder(null as Drawable?)
                // The request is pinned to a square of imageHeight only when that value is
                // positive; with 0, Coil picks the size itself.
                if (requestHeight > 0) {
                    builder.size(requestHeight, requestHeight)
                }
                if (ICContexts.isAppInDarkMode(imageView.context)) {
                    // In dark mode the loaded image gets corners rounded at 10 percent.
                    builder.roundCornersAsPercent(0.1f)
                }
                builder.listener(object : ImageRequest.Listener {
                    // Reports a successful load together with whether this image view has been
                    // scrolled, as judged by ICScrollHelper.
                    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                        model.onImageLoaded(ICScrollHelper.hasScrolled(holder.image))
                    }
                })
                imageLoader.enqueue(builder.build())
                imageView.contentDescription = alt
            }
            else -> {
                holder.image.isVisible = false
                holder.recyclerView.isVisible = true
                holder.adapter.items = images
                holder.adapter.notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(
        itemView: View,
        val imageHeight: Int,
        textSizeInSp: Int
    ) : RecyclerView.ViewHolder(itemView) {
        var latestModel: ICSelectableContainerRenderModel? = null
        val title: TextView = itemView.findViewById(R.id.ic__container_text_name)
        val image: ImageView = itemView.findViewById(R.id.ic__container_image_view)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.ic__container_view_image_recycler)
        private val constraintLayout: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__container_content)
        /**
         * Each holder owns its own nested adapter, so binding one tile never changes another
         * tile's grid.
         */
        val adapter = ICSimpleDelegatingAdapter.build(ICBrowseContainerImageAdapterDelegate())

        init {
            itemView.setOnClickListener {
                latestModel?.onSelected?.invoke()
            }
            constraintLayout.foreground = ICRippleUtils.rounded(constraintLayout)
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp.toFloat())
            // The grid has three columns and refuses both scroll directions, so it shows its
            // images in place and never scrolls by itself.
            recyclerView.layoutManager = object : GridLayoutManager(itemView.context, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            recyclerView.adapter = adapter
        }
    }
}
