/*
 * Binds a browse header row: title and description share one text color, an optional background
 * image fills the row, an optional logo is loaded through a size-restricting transformation, and
 * the row color comes from the background's color string. The ViewHolder looks up its four views
 * once and holds the logo height. onBind casts both the holder and the item without checks, so it
 * relies on isForObject having matched the item first.
 */
package com.instacart.client.modules.headers

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.ICRestrictedImageTransformation
import com.instacart.library.util.ILDisplayUtils

class ICBrowseHeaderImageAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean = item is ICBrowseHeaderImageRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__module_row_browse_header_image))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, o: Any, position: Int) {
        val row = holder as ViewHolder
        val item = o as ICBrowseHeaderImageRenderModel

        row.titleView.text = item.title
        row.titleView.setTextColor(item.textColor)
        row.descriptionView.text = item.description
        row.descriptionView.setTextColor(item.textColor)

        val background = item.background
        val backgroundUrl = background?.image?.url
        // The background view is hidden when the URL is null or blank, but load is still called
        // with that value either way.
        row.backgroundImageView.isGone = backgroundUrl.isNullOrBlank()
        row.backgroundImageView.load(backgroundUrl)

        // A blank logo URL becomes null here, so no load call happens for a missing logo, unlike
        // the background above.
        val imageUrl = item.image?.url?.takeUnless { it.isBlank() }
        row.imageView.isGone = imageUrl.isNullOrBlank()
        imageUrl?.let {
            row.imageView.load(it) {
                transformations(
                    ICRestrictedImageTransformation(
                        0,
                        it,
                        ViewHolder.MAX_LOGO_WIDTH,
                        row.imageSize
                    )
                )
            }
        }

        // When background or its color is null, a null color reaches ICColorUtils.parse with
        // Color.TRANSPARENT as the fallback.
        row.itemView.setBackgroundColor(ICColorUtils.parse(background?.color, Color.TRANSPARENT))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundImageView = itemView.findViewById<ImageView>(R.id.ic__browse_header_image_view_background)!!
        val imageView = itemView.findViewById<ImageView>(R.id.ic__browse_header_image_view_image)!!
        val titleView = itemView.findViewById<TextView>(R.id.ic__browse_header_image_view_title)!!
        val descriptionView = itemView.findViewById<TextView>(R.id.ic__browse_header_image_view_description)!!

        /**
         * The logo height bound is passed with MAX_LOGO_WIDTH to ICRestrictedImageTransformation,
         * and both are converted from dp to pixels.
         */
        val imageSize = ILDisplayUtils.dpToPx(40)

        companion object {
            @JvmField
            val MAX_LOGO_WIDTH = ILDisplayUtils.dpToPx(85)
        }
    }
}
