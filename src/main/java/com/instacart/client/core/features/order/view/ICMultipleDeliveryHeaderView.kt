/*
 * Shows one delivery's header row: a time, a store description, a colored status badge and a logo
 * loaded asynchronously with Coil. onFinishInflate looks up the child views and resolves the badge
 * colors once. bind relies on those values, so it must run after inflation, and it cannot work in
 * edit mode, where they stay unset. Each bind gives the single badge ShapeDrawable a new
 * rounded-rect shape. The visibility of the time, the badge and the logo is set on every bind, so
 * a reused view keeps none of it from an earlier model.
 */
package com.instacart.client.core.features.order.view

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.browse.orders.ICDeliveryStatus.*
import com.instacart.client.core.features.order.model.ICMultipleDeliveryHeaderModel
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.util.ILT
import com.instacart.library.views.shapes.ILColorRoundRect
import com.instacart.library.widgets.ILForegroundLinearLayout

open class ICMultipleDeliveryHeaderView(
    context: Context,
    attrs: AttributeSet
) : ILForegroundLinearLayout(context, attrs) {
    /**
     * Badge fill colors, resolved in onFinishInflate. Red is used for canceled or pending changes,
     * the app's action color for active states, and transparent for delivered.
     */
    private var mRedColor = 0
    private var mNoColor = 0
    private var mActionColor = 0

    private var mBadgeDrawable: ShapeDrawable = ShapeDrawable()
    /**
     * 4dp converted to pixels once. It is the corner radius of every badge shape built in bind.
     */
    private var mBadgeCornerRadius: Float = ILDisplayUtils.dpToPx(4).toFloat()
    /**
     * This same instance is passed to every logo request in bind.
     */
    private var mWarehouseLogoTransformation: Transformation = ICRoundCutOutTransformation(context)

    lateinit var mLogoView: ImageView
    lateinit var mBadgeView: TextView
    lateinit var mTimeView: TextView
    lateinit var mWarehouseNameView: TextView

    fun bind(model: ICMultipleDeliveryHeaderModel) {
        mTimeView.text = model.time
        mWarehouseNameView.text = model.warehouseDescription
        // The text is assigned even when it is empty. The view is hidden whenever ILT.isEmpty
        // reports the time as empty.
        mTimeView.isVisible = !ILT.isEmpty(model.time)

        val badge = model.badge
        mBadgeView.isVisible = badge != null
        if (badge != null) {
            mBadgeView.text = badge.label
            // Active states get an action-colored fill and canceled or pending changes get a red
            // fill, both with accent text. Delivered gets a transparent fill with action-colored
            // text. Any other status hides the badge, although the background is still assigned
            // below.
            when (badge.status) {
                SHOPPING, ON_THE_WAY, DONE_SHOPPING -> {
                    mBadgeDrawable.shape = ILColorRoundRect(mActionColor, mBadgeCornerRadius, 0f)
                    mBadgeView.setTextColor(ContextCompat.getColor(context, R.color.ic__text_on_accent))
                }
                CANCELED, PENDING_ORDER_CHANGES -> {
                    mBadgeDrawable.shape = ILColorRoundRect(mRedColor, mBadgeCornerRadius, 0f)
                    mBadgeView.setTextColor(ContextCompat.getColor(context, R.color.ic__text_on_accent))
                }
                DELIVERED -> {
                    mBadgeDrawable.shape = ILColorRoundRect(mNoColor, mBadgeCornerRadius, 0f)
                    mBadgeView.setTextColor(ICAppStylingConfigProvider.getStyle(context).primaryActionColor)
                }
                else -> {
                    ICLog.e("miss-match of states")
                    mBadgeView.isVisible = false
                }
            }
            // The same drawable instance is reassigned on every bind, after its shape has been
            // replaced for the current status.
            mBadgeView.background = mBadgeDrawable
        }

        if (ILT.isEmpty(model.logoUrl)) {
            // The logo is hidden here and shown again in the other branch, so a reused view
            // that once had no logo shows the next loaded one.
            mLogoView.isVisible = false
        } else {
            mLogoView.isVisible = true
            // The request targets mLogoView directly, so the loaded image is placed into it when
            // ready. enqueue returns without waiting.
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(model.logoUrl)
                .transformations(mWarehouseLogoTransformation)
                .target(mLogoView)
                .build()

            loader.enqueue(request)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In a layout preview, the lookups and color resolution are skipped, which leaves the
        // lateinit views unset.
        if (isInEditMode) {
            return
        }
        mLogoView = findViewById(R.id.ic__order_image_logo)
        mBadgeView = findViewById(R.id.ic__order_text_badge)
        mTimeView = findViewById(R.id.ic__order_text_deliverytime)
        mWarehouseNameView = findViewById(R.id.ic__order_text_warehouse)

        // The same styling color that bind uses for the delivered badge's text.
        mActionColor = ICAppStylingConfigProvider.getStyle(context).primaryActionColor
        mRedColor = ContextCompat.getColor(context, R.color.ic__receipt_bg_redbadge)
        mNoColor = ContextCompat.getColor(context, android.R.color.transparent)
        // Sets the base text style. bind then overrides the text color for each status.
        TextViewCompat.setTextAppearance(mBadgeView, R.style.ICCore_Card)
    }
}
