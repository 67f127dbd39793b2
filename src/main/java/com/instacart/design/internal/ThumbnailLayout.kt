/*
 * Shows up to four tappable image thumbnails and a "+N" count of extra images, using views
 * inflated and looked up once in init. The thumbnail and selector views are kept in position
 * order, and setThumbnails drives all visibility, image loading and click wiring from them. Both
 * listeners are read only when a click happens, so replacing them after setThumbnails still takes
 * effect.
 */
package com.instacart.design.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.databinding.DsInternalAlertBinding
import com.instacart.design.view.setOnClick

internal class ThumbnailLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: DsInternalAlertBinding

    /**
     * Ordered from thumbnail 1 to 4; a pair's position here is both the image index it shows and
     * the index passed to thumbnailClickListener.
     */
    private val thumbnailViews: List<Pair<ShapeableImageView, View>>

    var overFlowClickListener: (() -> Unit) = {}
    var thumbnailClickListener: (Image, Int) -> Unit = { _, _ -> }

    init {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_item_thumbnail_view, this)

        // Fails on the first view that the inflated layout does not contain
        fun <T : View> requireView(id: Int): T =
            findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val overflow = requireView<AppCompatTextView>(R.id.overflow)
        val thumbnail1 = requireView<ShapeableImageView>(R.id.thumbnail1)
        val thumbnail1Selector = requireView<View>(R.id.thumbnail1_selector)
        val thumbnail2 = requireView<ShapeableImageView>(R.id.thumbnail2)
        val thumbnail2Selector = requireView<View>(R.id.thumbnail2_selector)
        val thumbnail3 = requireView<ShapeableImageView>(R.id.thumbnail3)
        val thumbnail3Selector = requireView<View>(R.id.thumbnail3_selector)
        val thumbnail4 = requireView<ShapeableImageView>(R.id.thumbnail4)
        val thumbnail4Selector = requireView<View>(R.id.thumbnail4_selector)

        binding = DsInternalAlertBinding(
            this,
            overflow,
            thumbnail1,
            thumbnail1Selector,
            thumbnail2,
            thumbnail2Selector,
            thumbnail3,
            thumbnail3Selector,
            thumbnail4,
            thumbnail4Selector,
        )
        thumbnailViews = listOf(
            thumbnail1 to thumbnail1Selector,
            thumbnail2 to thumbnail2Selector,
            thumbnail3 to thumbnail3Selector,
            thumbnail4 to thumbnail4Selector
        )
    }

    fun setThumbnails(thumbnails: List<Image>) {
        // With zero or one image nothing is shown, including the count view, and primaryActionView
        // is left as it was.
        if (thumbnails.size < 2) {
            thumbnailViews.forEach { (thumbnailView, thumbnailSelectorView) ->
                thumbnailView.visibility = View.GONE
                thumbnailSelectorView.visibility = View.GONE
            }
            binding.descriptionView.visibility = View.GONE
            return
        }

        val firstFourThumbnails = thumbnails.take(4)
        // Everything is hidden first so a later call with fewer images leaves no stale thumbnail
        // or selection; e.g. 3 images fill pairs 1 to 3 and pair 4 stays gone.
        thumbnailViews.forEach {
            it.first.visibility = View.GONE
            it.second.visibility = View.GONE
        }
        firstFourThumbnails.zip(thumbnailViews).forEachIndexed { index, (image, views) ->
            val (thumbnailView, thumbnailSelectorView) = views
            thumbnailView.apply {
                visibility = View.VISIBLE
                alpha = 1f
                image.apply(this)
            }
            thumbnailView.setOnClick {
                // Clearing every selector before showing this one keeps at most one thumbnail
                // marked as selected.
                thumbnailViews.forEach { it.second.visibility = View.GONE }
                thumbnailSelectorView.visibility = View.VISIBLE
                thumbnailClickListener(image, index)
            }
        }

        // Every image past index four counts, equal images included; the count is size minus four.
        val remainingThumbnails = thumbnails.drop(4)
        binding.descriptionView.apply {
            text = "+${remainingThumbnails.size}"
            // With exactly four images the text still becomes "+0" but the view stays gone; six
            // images give a visible "+2".
            visibility = if (remainingThumbnails.isNotEmpty()) View.VISIBLE else View.GONE
            setOnClick { overFlowClickListener() }
        }

        (binding.primaryActionView as View).visibility = View.VISIBLE
    }
}
