/*
 * Inflates the logo-with-text banner layout and builds its view binding by looking up each
 * required child view in turn. The result is paired with a binder for later binds. Before each
 * lookup, the code records the id it is about to try. If a lookup returns null, the nested checks
 * fall through and the exception names that id. A view instance is returned only when all five
 * children are found.
 */
package com.instacart.client.storefront.content.banner.text

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.storefront.impl.databinding.IcStorefrontLogoWithTextBannerBinding
import com.instacart.client.ui.images.ICSquareImageView

class ICLogoWithTextBannerViewCreator : (ICViewArguments) -> ICViewInstance<ICLogoWithTextBannerRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICLogoWithTextBannerRenderModel> {
        val inflater = args.inflater
        val parent = args.parent
        // With attachToRoot set to false, the parent only supplies layout params, and adding the
        // view is left to the caller.
        val view = inflater.inflate(com.instacart.client.starmarket.R.layout.ic__storefront_logo_with_text_banner, parent, false)
        // Holds the id of the view currently looked up, so a missing one can be reported
        var missingId = com.instacart.client.starmarket.R.id.background_image
        // Lookups run in a fixed order. For example, if the logo is missing, missingId was last
        // set to the logo id, so the error names the logo.
        val backgroundImage = ViewBindings.findChildViewById<ShapeableImageView>(view, com.instacart.client.starmarket.R.id.background_image)
        if (backgroundImage != null) {
            missingId = com.instacart.client.starmarket.R.id.ctaButton
            val ctaButton = ViewBindings.findChildViewById<AppCompatImageView>(view, com.instacart.client.starmarket.R.id.ctaButton)
            if (ctaButton != null) {
                missingId = com.instacart.client.starmarket.R.id.logo
                val logo = ViewBindings.findChildViewById<ICSquareImageView>(view, com.instacart.client.starmarket.R.id.logo)
                if (logo != null) {
                    missingId = com.instacart.client.starmarket.R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<ICTextView>(view, com.instacart.client.starmarket.R.id.subtitle)
                    if (subtitle != null) {
                        missingId = com.stripe.android.R.id.title
                        val title = ViewBindings.findChildViewById<ICTextView>(view, com.stripe.android.R.id.title)
                        if (title != null) {
                            // The root is cast to CardView, and the cast throws if the layout's
                            // root is any other type.
                            val viewBinding = IcStorefrontLogoWithTextBannerBinding((view as CardView), backgroundImage, ctaButton, logo, subtitle, title)
                            // The binder keeps this binding and fills it from a render model
                            // whenever it is invoked.
                            return ICViewInstance(viewBinding.root, null, bind = ICLogoWithTextBannerBinder(viewBinding))
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. getResourceName turns the recorded id into
        // its resource name for the message.
        val nullPointerException = NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        throw nullPointerException
    }
}
