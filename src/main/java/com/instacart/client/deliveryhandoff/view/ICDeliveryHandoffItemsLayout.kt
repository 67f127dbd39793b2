/*
 * Shows a row of product thumbnails sized to the screen width and replaces any overflow with a
 * count label. Construction inflates the layout, finds its Flow helper, and works out from
 * dimension resources the usable row width and the width of one thumbnail slot. Each render
 * removes the views from the previous render and then adds one ImageView per shown image. When
 * items are hidden, it also adds a TextView. Every added view becomes both a child of this layout
 * and a Flow reference.
 */
package com.instacart.client.deliveryhandoff.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.loadAny
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICContexts
import com.instacart.client.core.views.util.getDimenPixelSize
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILDisplayUtils
import kotlin.math.floor

class ICDeliveryHandoffItemsLayout(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), RenderView<ICDeliveryHandoffItemsLayout.RenderModel> {
    data class RenderModel(
        val productImages: List<ICImageModel>,
        val remainingItemLabel: (Int) -> String
    )

    override val render = Renderer<RenderModel> { model ->

        for (childView in flowViews) {
            // A view must leave both the Flow's reference list and this layout; flowViews tracks
            // exactly the views an earlier render added, so the Flow itself stays.
            flow.removeView(childView)
            removeView(childView)
        }
        flowViews.clear()

        /**
         * For example, 1000 px available and 120 px per slot fit floor(8.33) = 8 slots.
         */
        val maxPossibleImages = floor(availableWidth / thumbnailTotalWidth).toInt()
        val (displaying: Int, hidden: Int) = if (model.productImages.size > maxPossibleImages) {
            // When images overflow, one slot is given to the count label: 12 images with 8 slots
            // show 7 thumbnails and report 5 hidden.
            val unhidden = maxPossibleImages - 1
            unhidden to model.productImages.size - unhidden
        } else {
            model.productImages.size to 0
        }

        /**
         * Only indices below displaying get a view; later images are skipped and counted in
         * hidden.
         */
        model.productImages.forEachIndexed { index, imageModel ->
            if (index < displaying) {
                val identifier = View.generateViewId()

                // The view is inflated without attaching so it can take its generated id first,
                // because the Flow references children by id.
                val imageView = inflater.inflate(R.layout.ic__delivery_handoff_item_thumbnail, this, false) as ImageView
                imageView.id = identifier
                addView(imageView)
                flow.addView(imageView)
                flowViews.add(imageView)

                imageView.loadAny(imageModel) {
                    // Hardware bitmaps are allowed only from Android P upward.
                    allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    placeholder(R.drawable.ds_placeholder_square_rounded)
                    if (ICContexts.isAppInDarkMode(imageView.context)) {
                        roundCornersAsPercent(0.1f)
                    }
                }
                imageView.contentDescription = imageModel.alt
            }
        }

        // Load in product count view
        if (hidden > 0) {
            val identifier = View.generateViewId()
            val textView = inflater.inflate(R.layout.ic__delivery_handoff_item_thumbnail_count, this, false) as TextView
            textView.id = identifier
            addView(textView)
            flow.addView(textView)
            flowViews.add(textView)
            textView.text = model.remainingItemLabel(hidden)
            // The count label keeps the row full, so the ends are pinned to the edges; a shorter
            // row of thumbnails alone is packed together.
            flow.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
        } else {
            flow.setHorizontalStyle(Flow.CHAIN_PACKED)
        }
    }

    private val flow: Flow
    private val inflater: LayoutInflater
    private val availableWidth: Float
    private val thumbnailTotalWidth: Int
    private val flowViews: MutableList<View> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__delivery_handoff_items_layout, this)
        // Construction fails with the resource name if the inflated layout has no Flow with this
        // id.
        flow = ViewBindings.findChildViewById<Flow>(this, R.id.flow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.flow))
        inflater = LayoutInflater.from(context)
        val imageSize = getDimenPixelSize(R.dimen.ic__delivery_handoff_image_thumbnail_size)
        val imageSpacing = getDimenPixelSize(R.dimen.ic__delivery_handoff_image_thumbnail_space)
        // The margin resource depends on whether the screen counts as narrow, and it is taken from
        // both sides of the screen width.
        val horizontalMargin = getDimenPixelSize(if (ICDisplays.isNarrowScreen) R.dimen.ds_space_16pt else R.dimen.il__displays_keyline_1)
        availableWidth = ILDisplayUtils.getScreenWidth() - (horizontalMargin * 2).toFloat()
        // One slot is a thumbnail plus its spacing, which is the divisor that render uses to count
        // how many images fit.
        thumbnailTotalWidth = imageSize + imageSpacing
    }
}
