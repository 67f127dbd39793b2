/*
 * Renders the express credit-back banner into an inflated text-switch binding. The render lambda
 * maps the model's content to an LCE type. While loading, it shows a shimmer in place of the left
 * group and shows the card only if the model asks for it. With content, it sets click and
 * first-draw callbacks, builds styled text, applies colors and the icon, then sizes the card from
 * one of two dimension sets. Both sets are read from resources once, when the object is built.
 */
package com.instacart.client.expresscreditback

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.doOnPreDraw
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.span.ICTypefaceSpan
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.core.views.util.updateSize
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.design.view.setOnClick
import com.instacart.formula.Renderer
import com.pelvora.lce.Type

class ICExpressCreditBackRenderViewImpl(
    val binding: IcStorefrontTextSwitchBinding
) : ICExpressCreditBackRenderView {

  /**
   * Pixel sizes for one banner layout; minHeight, margin, logoSize and paddings are whole pixels
   * from getDimensionPixelSize, while radius and elevation keep the fractional value from
   * getDimension.
   */
  data class Config(
      val minHeight: Int,
      val margin: Int,
      val logoSize: Int,
      val radius: Float,
      val elevation: Float,
      val verticalPadding: Int,
      val horizontalPadding: Int
  )

  /**
   * Resolved during construction; this works because rootView is a getter over the constructor's
   * binding, not a field initialized later in the class body.
   */
  val expressConfig: Config = Config(
      minHeight = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_express_user_min_height),
      margin = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_express_user_margin),
      logoSize = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_logo_express_user_size),
      radius = rootView.resources.getDimension(R.dimen.ic__express_credit_back_banner_express_user_radius),
      elevation = rootView.resources.getDimension(R.dimen.ic__express_credit_back_banner_express_user_elevation),
      verticalPadding = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_express_user_padding_vertical),
      horizontalPadding = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_express_user_padding_horizontal),
  )

  val nonExpressConfig: Config = Config(
      minHeight = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_non_express_user_min_height),
      margin = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_non_express_user_margin),
      logoSize = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_logo_non_express_user_size),
      radius = rootView.resources.getDimension(R.dimen.ic__express_credit_back_banner_non_express_user_radius),
      elevation = rootView.resources.getDimension(R.dimen.ic__express_credit_back_banner_non_express_user_elevation),
      verticalPadding = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_non_express_user_padding_vertical),
      horizontalPadding = rootView.resources.getDimensionPixelSize(R.dimen.ic__express_credit_back_banner_non_express_user_padding_horizontal),
  )

  /**
   * The binding's root is cast to CardView, so a layout whose root is another view type fails here
   * with a ClassCastException.
   */
  override val rootView: View
    get() = binding.rootView as CardView

  override val render = Renderer<ICExpressCreditBackRenderModel> { model ->
    val content = model.content.asLceType()
    // Only Loading.UnitType and Content are handled; any other LCE type reaches the else branch
    // and throws.
    when (content) {
      is Type.Loading.UnitType -> {
        (binding.rootView as CardView).visibility = if (model.showLoading) View.VISIBLE else View.GONE
        (binding.textSwitchRightIcon as ShimmerFrameLayout).visibility = View.VISIBLE
        (binding.textSwitchLeftGroup as ConstraintLayout).visibility = View.GONE
      }
      is Type.Content -> {
        // Content may carry null, in which case the banner is hidden below, but the click and
        // pre-draw hooks are still set with null values.
        val value: ICExpressCreditBackRenderModel.Content? = content.value
        (binding.rootView as CardView).setOnClick(value?.onTap)
        (binding.rootView as CardView).doOnPreDraw {
          value?.onView?.invoke()
        }
        (binding.textSwitchRightIcon as ShimmerFrameLayout).visibility = View.GONE
        (binding.textSwitchLeftGroup as ConstraintLayout).visibility = View.VISIBLE

        // For example, a value with a cta of "Join" shows that text and takes the nonExpressConfig
        // sizes further down, while a null cta hides the CTA and uses expressConfig.
        if (value == null) {
          (binding.rootView as CardView).visibility = View.GONE
        } else {
          (binding.rootView as CardView).visibility = View.VISIBLE
          (binding.textSwitchRightText as AppCompatTextView).text = buildSpannedString {
            // Each pair adds one run of text: a null style appends it plain, the style "term"
            // wraps it in the regular design font, and a pair with any other style adds nothing.
            for ((text, style) in value.text) {
              when (style) {
                null -> append(text)
                "term" -> inSpans(ICTypefaceSpan(rootView.context.getFontCompat(R.font.ds_regular))) {
                  append(text)
                }
              }
            }
          }
          // Colors are applied only when present, so a null color leaves whatever the view showed
          // after the previous render.
          value.textColor?.let {
            (binding.textSwitchRightText as AppCompatTextView).setTextColor(it.value(binding.textSwitchRightText as AppCompatTextView))
          }
          value.icon.apply(binding.textSwitchLeftIcon as AppCompatImageView)
          value.backgroundColor?.let {
            (binding.textSwitchLeftGroup as ConstraintLayout).setBackgroundColor(it.value(binding.textSwitchLeftGroup as ConstraintLayout))
          }
          (binding.textSwitchLeftText as TextView).visibility = if (value.cta == null) View.GONE else View.VISIBLE
          (binding.textSwitchLeftText as TextView).text = value.cta
          value.ctaTextColor?.let {
            (binding.textSwitchLeftText as TextView).setTextColor(it.value(binding.textSwitchLeftText as TextView))
          }

          // The CTA's existing background drawable is tinted in place and set back, so its shape
          // is kept and only its color changes; a null ctaBackgroundColor keeps the last tint.
          val background = (binding.textSwitchLeftText as TextView).background
          value.ctaBackgroundColor?.let { background.setTint(it.value(binding.textSwitchLeftText as TextView)) }
          (binding.textSwitchLeftText as TextView).setBackground(background)

          // A banner with a CTA uses the non-express layout
          val config = if (value.cta != null) nonExpressConfig else expressConfig
          (binding.textSwitchLeftGroup as ConstraintLayout).minHeight = config.minHeight
          (binding.textSwitchLeftIcon as AppCompatImageView).updateSize(config.logoSize, config.logoSize)
          (binding.rootView as CardView).setRadius(config.radius)
          (binding.rootView as CardView).updateMargins(null, config.margin)
          (binding.rootView as CardView).setElevation(config.elevation)
        }
      }
      else -> throw IllegalStateException("this should not happen: $content")
    }
  }

}
