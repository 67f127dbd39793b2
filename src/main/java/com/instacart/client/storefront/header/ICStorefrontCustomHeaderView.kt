/*
 * A ConstraintLayout that builds the storefront header in code from a rounded background image, a
 * CustomHeaderView and a RetailerLogoView, all wrapped in an IcStorefrontHeaderBinding. The
 * setters forward the title, the action icon or text, and click callbacks to the custom header or
 * the logo view. Images are drawn by calling Image.apply on the target view. No state is kept
 * beyond the child views themselves, so the setters can be called in any order after construction.
 */
package com.instacart.client.storefront.header

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBinding
import com.instacart.design.atoms.Image
import com.instacart.design.organisms.CustomHeaderView
import com.instacart.design.organisms.internal.RetailerLogoView
import com.instacart.design.icon.IconResource

class ICStorefrontCustomHeaderView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    /**
     * The shared ic__storefront_header layout holds other view types, so the header views are
     * built here and added directly inside this view.
     */
    private val binding = IcStorefrontHeaderBinding(
        this,
        ShapeableImageView(context),
        CustomHeaderView(context, null),
        RetailerLogoView(context, null),
    ).also {
        // Children are added in drawing order, so the background sits beneath the header and the
        // logo is drawn on top. No constraints are set here.
        addView(it.backgroundImageView as View)
        // Only the header is given an explicit size: full width, with a height that wraps its
        // content.
        addView(it.customHeader as View, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(it.logoView as View)
    }
    /**
     * These getters cast the binding's fields back to their concrete view types on every access.
     */
    private val backgroundImageView get() = binding.backgroundImageView as ShapeableImageView
    private val customHeader get() = binding.customHeader as CustomHeaderView
    private val logoView get() = binding.logoView as RetailerLogoView

    init {
        // The same ds_radius_image dimension rounds all four corners of the background image.
        val radius = context.resources.getDimension(R.dimen.ds_radius_image)
        backgroundImageView.shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(radius))
            .setTopRightCornerSize(AbsoluteCornerSize(radius))
            .setBottomLeftCornerSize(AbsoluteCornerSize(radius))
            .setBottomRightCornerSize(AbsoluteCornerSize(radius))
            .build()
    }

    fun setActionIcon(resource: IconResource) {
        customHeader.setActionIcon(resource)
    }

    fun setActionView(text: CharSequence) {
        customHeader.setActionView(text)
    }

    fun setOnActionSelected(selected: () -> Unit) {
        customHeader.setOnActionSelected(selected)
    }

    fun setOnRetailerLogoSelected(selected: () -> Unit) {
        logoView.setOnClickListener(selected)
    }

    fun setOnTitleSelected(selected: () -> Unit) {
        customHeader.setOnTitleSelected(selected)
    }

    /**
     * Any Image can be passed here; ICRetailerBackgroundImage, for example, also sets the fill
     * color on this view.
     */
    fun setRetailerBackgroundImage(retailerBackgroundImage: Image) {
        retailerBackgroundImage.apply(backgroundImageView)
    }

    fun setRetailerLogo(retailerLogo: Image) {
        retailerLogo.apply(logoView)
    }

    fun setTitle(title: CharSequence) {
        customHeader.setTitle(title)
    }
}
