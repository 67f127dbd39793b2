/*
 * Shows one retailer as a row with its logo, its name and four status marks, each shown or hidden
 * by a flag in the row data. Once the layout is inflated, the view adds a rounded ripple as its
 * foreground and creates the logo controller. That controller asks for the logo as a square of one
 * fixed edge. Because the controller is only set up at that point, bind must run after inflation
 * finishes.
 */
package com.instacart.client.storechooser

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.retailer.ICRetailerLogoController
import com.instacart.client.starmarket.R

class ICRetailerRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val warehouseLogoView: ImageView by bindView(R.id.ic__retailer_image_retailerlogo)
    private val titleView: TextView by bindView(R.id.ic__retailer_text_title)
    private val newStoreIndicator: ImageView by bindView(R.id.ic__retailer_image_new)
    private val adminOnlyIndicator: ImageView by bindView(R.id.ic__retailer_image_admin_only)
    private val closedIndicator: View by bindView(R.id.ic__retailer_closed)
    private val closingIndicator: View by bindView(R.id.ic__retailer_closing)

    /**
     * Logo edge in pixels, read from a dimension resource and cut down by toInt, so 48.6 px
     * becomes 48; it is used as both the width and the height of the logo request.
     */
    internal var retailerLogoEdge: Int = context.resources.getDimension(R.dimen.ic__storechooser_edge_retailer_logo).toInt()

    /**
     * Set only in onFinishInflate, so calling bind on a view that has not finished inflating fails
     * with an uninitialized-property error.
     */
    lateinit var controller: ICRetailerLogoController

    /**
     * Each flag maps to VISIBLE or GONE, so a hidden mark takes up no space and the other views
     * close the gap.
     */
    fun bind(data: ICRetailerRowData) {
        controller.showImage(data.logo)
        // The single-argument setTextSize on TextView reads the value in sp.
        titleView.setTextSize(data.titleTextSizeSp)
        titleView.text = data.name
        adminOnlyIndicator.visibility = if (data.showAdminIndicator) View.VISIBLE else View.GONE
        newStoreIndicator.visibility = if (data.showNewStoreIndicator) View.VISIBLE else View.GONE
        closedIndicator.visibility = if (data.showClosedIndicator) View.VISIBLE else View.GONE
        closingIndicator.visibility = if (data.showClosingIndicator) View.VISIBLE else View.GONE
        contentDescription = "${data.name}"
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Both branches set the same rounded ripple as the foreground.
        val rippleDrawableUnbounded = ICRippleUtils.rounded(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(rippleDrawableUnbounded)
        } else {
            foreground = rippleDrawableUnbounded
        }
        // The lambda reads retailerLogoEdge when it runs, so the logo is requested at edge by
        // edge, for example 48 by 48.
        controller = ICRetailerLogoController(
            warehouseLogoView,
            { builder -> builder.size(retailerLogoEdge, retailerLogoEdge) }
        )
    }
}
