/*
 * Shows one row of an order-change chat log: a message either as a coloured text bubble or as a
 * loaded picture with its time. onFinishInflate fixes the picture's target size and the bubble's
 * arrow width. setMessage then rebinds the row for each log entry: avatar, padding, bubble style
 * and colour, text, sender line, and an asynchronous picture load. The current model and the
 * pending picture request are kept so a click can report the picture URL and a rebind can cancel
 * the old load. The click reaches the listener only once a picture has loaded.
 */
package com.instacart.client.receipt.orderchanges.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import coil.imageLoader
import coil.load
import coil.request.Disposable
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.instacart.client.core.bindView
import com.instacart.client.core.views.util.getColor
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.network.images.ICRestrictedImageTransformation
import java.text.SimpleDateFormat

/**
 * Also acts as its own click listener for the picture, so taps are routed through onClick to the
 * Listener.
 */
class ICChatMessageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    View.OnClickListener {
    private val shopperView: ImageView by bindView(R.id.ic__orderchanges_image_shopper)
    private val pictureView: ImageView by bindView(R.id.ic__orderchanges_image_picture)
    private val pictureProgress: ProgressBar by bindView(R.id.ic__orderchanges_progress_network)
    private val messageTextView: TextView by bindView(R.id.ic__orderchanges_text_message)
    private val extraInfoView: TextView by bindView(R.id.ic__orderchanges_text_messageinfo)
    private val pictureTimeView: TextView by bindView(R.id.ic__orderchanges_text_picturetime)
    private val messageView: View by bindView(R.id.ic__orderchanges_view_message)

    private val customerBubbleColor = getColor(R.color.ic__orderchanges_color_customerbubble)
    private val shopperBubbleColor = getColor(R.color.ic__orderchanges_color_shopperbubble)

    private val avatarEdge = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_edge_logavatar)
    private val pictureCornerRadius = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_radius_chatimage)
    private val rowTopPadding = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_toppadding_chatrow)
    private val arrowKerningOffset = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_width_arrowkerningoffset)
    private val arrowWidth = resources.getDimensionPixelSize(R.dimen.ic__orderchanges_width_avatararrow)
    private val oneKeyline = resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1)
    private val last1Keyline = resources.getDimensionPixelSize(R.dimen.il__displays_keyline_1)

    /**
     * One drawable is shared for the row's lifetime; setMessage restyles it in place instead of
     * allocating a new one per bind.
     */
    private val bubbleDrawable = ICBubbleDrawable()

    private lateinit var pictureTransformation: ICRestrictedImageTransformation
    private var listener: Listener? = null

    /**
     * Last model passed to setMessage; onClick reads it, so a tap always reports the currently
     * bound entry.
     */
    private var message: ICOrderChangeLogRenderModel? = null
    /**
     * Pending picture load, kept so the next setMessage can dispose it before a stale result lands
     * in this row.
     */
    private var pictureRequest: Disposable? = null

    private val dateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)

    /**
     * Reports log.imageUrl, not localImageUri, and does nothing when there is no model yet.
     */
    override fun onClick(v: View) {
        message?.log?.imageUrl?.let {
            listener?.onChatPictureSelected(it)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        messageView.background = bubbleDrawable

        // The picture's square bound is the column width minus twice the avatar-plus-arrow span
        // and the two keylines. E.g. column 600, avatar 40, arrow 10, kerning 2, keylines 16 each:
        // 600 - (2*48 + 32) = 472.
        val pictureWidth = ICDisplays.getHackedDimension(resources, R.dimen.ic__displays_width_column, true)
        val internalPadding: Int = 2 * (avatarEdge + arrowWidth - arrowKerningOffset) + last1Keyline + oneKeyline
        val targetWidth: Int = (pictureWidth - internalPadding).toInt()
        // Must run before any setMessage call, because the lateinit transformation is used by
        // every picture request.
        pictureTransformation = ICRestrictedImageTransformation(targetWidth, targetWidth)
        pictureTransformation.cornerRadius = pictureCornerRadius
        bubbleDrawable.triangleWidth = arrowWidth
        bubbleDrawable.invalidateSelf()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * isFirst marks the first row of a run: only it shows the avatar, gets top padding and an
     * arrowed bubble; later rows use a padded, arrowless style on the same side.
     */
    fun setMessage(item: ICOrderChangeLogRenderModel, isFirst: Boolean) {
        this.message = item

        val avatarUrl = item.log.sender.avatarUrl
        shopperView.load(avatarUrl) {
            transformations(CircleCropTransformation())
        }

        shopperView.visibility = if (isFirst) View.VISIBLE else View.GONE
        setPadding(paddingLeft, if (isFirst) rowTopPadding else 0, paddingRight, paddingBottom)

        // Only the exact source "customer" counts as the customer; any other value, including an
        // empty one, is styled as the shopper.
        val isCustomer = "customer" == item.log.source
        bubbleDrawable.let {
            val newStyle = when {
                !isFirst && isCustomer -> ICBubbleDrawable.Style.PADDING_RIGHT

                !isFirst && !isCustomer -> ICBubbleDrawable.Style.PADDING_LEFT

                isFirst && isCustomer -> ICBubbleDrawable.Style.RIGHT

                else -> ICBubbleDrawable.Style.LEFT
            }

            it.triangleStyle = newStyle
            // Rebuilding from the current bounds lets the new arrow style take effect without
            // waiting for a bounds change.
            it.resetDrawable(it.bounds)
            it.invalidateSelf()

            val newColor = if (isCustomer) customerBubbleColor else shopperBubbleColor
            it.paint.color = newColor
            it.invalidateSelf()
        }

        // A picture exists if there is a local URI or a non-blank remote URL; the local URI wins
        // when both are set.
        val hasImage = item.localImageUri != null || !item.log.imageUrl.isBlank()

        pictureProgress.visibility = if (hasImage) View.VISIBLE else View.GONE

        pictureTimeView.visibility = if (hasImage) View.VISIBLE else View.GONE
        pictureView.visibility = if (hasImage) View.VISIBLE else View.GONE
        // The text bubble is only shown for messages without a picture
        messageView.visibility = if (hasImage) View.GONE else View.VISIBLE

        // A missing creation date yields an empty time string rather than null.
        val time = item.log.createdAtDate?.let(dateFormat::format) ?: ""
        messageTextView.text = item.log.content

        extraInfoView.text = if (isCustomer) {
            time
        } else {
            val sender = item.log.sender
            // For a shopper this gives "firstName, description - time", and the time part may be
            // empty.
            String.format("%s, %s - %s", sender.firstName, sender.description, time)
        }

        // Clearing the click listener and disposing the old request ensures a reused row cannot
        // open or show the previous entry's picture.
        pictureView.setOnClickListener(null)
        pictureRequest?.dispose()
        pictureRequest = null

        pictureTimeView.text = time
        if (hasImage) {
            pictureProgress.visibility = View.VISIBLE
            pictureView.setImageDrawable(null)
            // The result's intrinsic size sets the view's layout size, so the transformation's
            // bound limits how large the picture appears.
            val request = ImageRequest.Builder(context)
                .data(item.localImageUri ?: item.log.imageUrl)
                .transformations(pictureTransformation)
                .target(
                    onStart = {},
                    onSuccess = { result ->
                        pictureProgress.visibility = View.GONE
                        pictureView.setImageDrawable(result)
                        pictureView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            this.width = result.intrinsicWidth
                        }

                        val heightParams = pictureView.layoutParams as ViewGroup.MarginLayoutParams
                        if (result.intrinsicHeight != heightParams.height) {
                            // Height is reassigned only when it differs, avoiding an extra layout
                            // pass when rebinding rows of equal height.
                            heightParams.height = result.intrinsicHeight
                            pictureView.layoutParams = heightParams
                        }
                        pictureView.setOnClickListener(this)
                    },
                    onError = { err ->
                        pictureProgress.visibility = View.GONE
                        pictureView.setImageDrawable(err)
                    }
                )
                .build()
            pictureRequest = context.imageLoader.enqueue(request)
        }
    }

    interface Listener {
        fun onChatPictureSelected(imageUrl: String)
    }
}
