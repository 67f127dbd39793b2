/*
 * Holds the title, subtitle and logo for the delivery promo header, with an empty default for
 * each. The companion supplies a view factory. The factory inflates the header layout once per
 * view and returns a binder that writes each incoming model's text and image into that same
 * layout.
 */
package com.instacart.client.finishmycart

import coil.loadAny
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICContexts
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.finishmycart.databinding.IcFinishmycartDeliveryPromoHeaderBinding
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

data class ICDeliveryPromoHeaderRenderModel(
  val title: ICFormattedText = ICFormattedText.EMPTY,
  val subtitle: ICFormattedText = ICFormattedText.EMPTY,
  val logo: ICImageModel = ICImageModel.EMPTY
) {
  companion object {
    /**
     * Inflation happens once, when the factory runs. The returned binder can then run many times
     * on the same binding, so it must set every field on each call and leave nothing over from the
     * model before.
     */
    fun delegate(): (ICViewArguments) -> ICViewInstance<ICDeliveryPromoHeaderRenderModel> = { arguments ->
      val binding = IcFinishmycartDeliveryPromoHeaderBinding.inflate(arguments.inflater, arguments.parent, false)
      ICViewInstance(binding.root, null) { rm: ICDeliveryPromoHeaderRenderModel ->
        with(binding.icFinishmycartDeliveryPromoTitle) {
          setFormattedText(rm.title)
        }
        with(binding.icFinishmycartDeliveryPromoSubtitle) {
          setFormattedText(rm.subtitle)
        }
        with(binding.icFinishmycartDeliveryPromoLogo) {
          val logo = rm.logo
          // Captured before the image request so the view's accessibility label always matches the
          // logo being loaded.
          val contentDescription = logo.alt

          loadAny(logo) {
            placeholder(R.drawable.ds_placeholder_square_rounded)

            // Rounded corners are added only in dark mode, so in light mode the logo keeps its
            // square edges.
            if (ICContexts.isAppInDarkMode(context)) {
              roundCornersAsPercent(0.1f)
            }
          }

          // Set on every bind, so an empty alt clears the label left by the model before.
          this.contentDescription = contentDescription
        }
      }
    }
  }
}
