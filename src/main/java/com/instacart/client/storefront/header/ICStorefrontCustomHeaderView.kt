package com.instacart.client.storefront.header

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontHeaderBinding
import com.instacart.design.atoms.Image
import com.instacart.design.icon.IconResource

/**
 * Only a context is taken, so inflating it from XML with attributes isn't supported.
 */
class ICStorefrontCustomHeaderView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    /**
     * Inflates with this view as parent, attaching the header layout directly inside it.
     */
    private val binding = IcStorefrontHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // All four corners of the background image share one radius from the image radius
        // dimension.
        val radius = context.resources.getDimension(R.dimen.ds_radius_image)
        binding.backgroundImageView.shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setTopLeftCornerSize(AbsoluteCornerSize(radius))
            .setTopRightCornerSize(AbsoluteCornerSize(radius))
            .setBottomLeftCornerSize(AbsoluteCornerSize(radius))
            .setBottomRightCornerSize(AbsoluteCornerSize(radius))
            .build()
    }

    /**
     * Action, title and action selection are forwarded to the inner custom header.
     */
    fun setActionIcon(resource: IconResource) {
        binding.customHeader.setActionIcon(resource)
    }

    fun setActionView(text: CharSequence) {
        binding.customHeader.setActionView(text)
    }

    fun setOnActionSelected(selected: () -> Unit) {
        binding.customHeader.setOnActionSelected(selected)
    }

    /**
     * Only the logo view reacts to this listener; the title has its own handler.
     */
    fun setOnRetailerLogoSelected(selected: () -> Unit) {
        binding.logoView.setOnClickListener(selected)
    }

    fun setOnTitleSelected(selected: () -> Unit) {
        binding.customHeader.setOnTitleSelected(selected)
    }

    /**
     * The image decides how it draws onto the view, for example loading or falling back to a
     * color.
     */
    fun setRetailerBackgroundImage(retailerBackgroundImage: Image) {
        retailerBackgroundImage.apply(binding.backgroundImageView)
    }

    fun setRetailerLogo(retailerLogo: Image) {
        retailerLogo.apply(binding.logoView)
    }

    fun setTitle(title: CharSequence) {
        binding.customHeader.setTitle(title)
    }
}
