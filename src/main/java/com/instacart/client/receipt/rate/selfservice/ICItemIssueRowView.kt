/*
 * Shows one order item as a selectable row with the item image, name and price, plus a checkbox
 * image. When the item is checked, that image shows the issue picture tinted by a mask colour.
 * onFinishInflate must run before bind, because it resolves the lateinit child views and the mask
 * colour and applies display-based margins. A click does not change the row itself. It reports the
 * opposite of the current checked state to the Listener, which must update the adaptor and call
 * bind again to refresh the row.
 */
package com.instacart.client.receipt.rate.selfservice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.receipt.rate.models.ICItemIssueAdaptor
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays

open class ICItemIssueRowView : FrameLayout, View.OnClickListener {
    private lateinit var mImageView: ImageView
    private lateinit var mNameView: TextView
    private lateinit var mPriceView: TextView
    private lateinit var mNameColumnView: View
    private lateinit var mCheckboxImageView: ImageView
    private lateinit var mRowItem: ICItemIssueAdaptor
    private var mListener: Listener? = null

    /**
     * Resolved once in onFinishInflate and handed to the selected-issue transformation whenever a
     * checked row is drawn.
     */
    private var mSelectedIssueOptionMaskColor = 0

    interface Listener {
        fun onOrderItemCheckedChanged(
            orderItemRowAdaptor: ICItemIssueAdaptor,
            checked: Boolean
        )
    }

    constructor(context: Context, set: AttributeSet) : super(context, set)

    override fun onFinishInflate() {
        super.onFinishInflate()

        mImageView = findViewById(R.id.ic__core_image_item)
        mNameView = findViewById(R.id.ic__core_text_itemname)
        mPriceView = findViewById(R.id.ic__core_text_price)
        mNameColumnView = findViewById(R.id.ic__core_view_namecolumn)
        mCheckboxImageView = findViewById(R.id.ic__rate_view_checkbox)
        mSelectedIssueOptionMaskColor = ContextCompat.getColor(context, R.color.ic__rate_mask_issueoption)

        val selectableDrawable = ICRippleUtils.rounded(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = selectableDrawable
        } else {
            this.setForeground(selectableDrawable)
        }

        // layout margins based on display
        val columnsMargin = ICDisplays.getItemRowColumnsMargin(resources)
        // The image and the name column get the same display-derived left margin. Reassigning
        // layoutParams makes the new margin take effect.
        val imageViewLayoutParams = mImageView.layoutParams as MarginLayoutParams
        imageViewLayoutParams.leftMargin = columnsMargin.toInt()
        mImageView.layoutParams = imageViewLayoutParams

        val nameLayoutParams = mNameColumnView.layoutParams as MarginLayoutParams
        nameLayoutParams.leftMargin = columnsMargin.toInt()
        mNameColumnView.layoutParams = nameLayoutParams
    }

    fun setListener(listener: Listener) {
        mListener = listener
    }

    fun bind(rowItem: ICItemIssueAdaptor) {
        mRowItem = rowItem

        mNameView.text = rowItem.name
        mPriceView.text = rowItem.price

        val context = context
        // Loads are queued asynchronously on the shared Coil loader, so images can appear after
        // bind returns.
        val imageLoader = Coil.imageLoader(context)
        imageLoader.enqueue(
            ImageRequest.Builder(context)
                .data(rowItem.imageUrl)
                .target(mImageView)
                .build()
        )

        // An unchecked row sends a request with no URL, which clears any issue image left over
        // from a previous bind of this recycled view.
        if (rowItem.isChecked) {
            reconcileImageView(imageLoader, mCheckboxImageView, rowItem.issueImageUrl, true)
        } else {
            reconcileImageView(imageLoader, mCheckboxImageView, null, false)
        }

        // Disabled rows get a translucent white overlay in place of the ripple. The !! throws if
        // that resource cannot be loaded as a drawable.
        val selectableDrawable: Drawable = if (rowItem.isEnabled) {
            ICRippleUtils.rounded(this)
        } else {
            AppCompatResources.getDrawable(context, R.color.ic__white_transparent_80)!!
        }

        foreground = selectableDrawable
        // Only enabled rows respond to taps. Since the listener is first set here, onClick can
        // only run after bind, once mRowItem is initialised.
        setOnClickListener(if (rowItem.isEnabled) this else null)
    }

    override fun onClick(view: View) {
        val listener = mListener ?: return
        // Passes the requested new state (true for an unchecked row) without touching mRowItem.
        listener.onOrderItemCheckedChanged(mRowItem, mRowItem.isChecked.not())
    }

    /**
     * With masked set, the loaded image is passed through the transformation, using white and the
     * resolved mask colour. Otherwise it is shown unchanged.
     */
    private fun reconcileImageView(imageLoader: ImageLoader, view: ImageView, url: String?, masked: Boolean) {
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .target(view)
            .apply {
                if (masked) {
                    transformations(ICSelectedOrderIssueTransformation(Color.WHITE, mSelectedIssueOptionMaskColor))
                }
            }
            .build()
        imageLoader.enqueue(imageRequest)
    }
}
