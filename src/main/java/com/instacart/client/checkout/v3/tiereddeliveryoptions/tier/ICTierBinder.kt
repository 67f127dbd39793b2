/*
 * Renders one tiered delivery option row from an ICTierRenderModel: checked state, click handler,
 * two labels, a caret, the price area and a tinted icon. Colors and typefaces are resolved once by
 * ICTierViewFactory and passed in, so each bind only picks among them. The price area switches
 * between a loading indicator and spanned price text with an optional struck-through prefix. When
 * the model has an image url, a Coil request loads it into the price text's start drawable. The
 * binder keeps that request's dispose callback so a later bind without a url can cancel it.
 */
package com.instacart.client.checkout.v3.tiereddeliveryoptions.tier

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import com.instacart.client.checkout.databinding.IcCheckoutDeliveryTierBinding
import com.instacart.client.core.span.ICColor
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.text.updateCompoundDrawablesRel
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.core.views.util.showOrHide
import com.instacart.design.internal.tint
import com.instacart.design.view.setOnClick
import com.instacart.library.util.ILSpannedTextUtil
import com.pelvora.lce.Type

import java.util.ArrayList

import kotlin.math.roundToInt

/**
 * binding must be an IcCheckoutDeliveryTierBinding; invoke casts it and throws ClassCastException
 * otherwise.
 */
class ICTierBinder(
    private val binding: ViewBinding,
    private val regularColor: Int,
    private val unavailableColor: Int,
    private val semiBold: Typeface,
    private val regular: Typeface,
    private val context: Context,
    private val caretColor: Int,
    private val unavailableColorTrailing: Int,
    private val promoColor: Int
) : (ICTierRenderModel) -> Unit {
  /**
   * Dispose callback for this row's latest image request; null before any request and after the
   * no-url branch runs it.
   */
  private var disposeBoltImage: (() -> Unit)? = null

  override fun invoke(model: ICTierRenderModel) {
    val binding = binding as IcCheckoutDeliveryTierBinding

    binding.rootView.isChecked = model.isChecked
    binding.rootView.setOnClick(model.onClick)
    val normalTextColor = regularColor
    val unavailableTextColor = unavailableColor
    val primaryLabelHighlightColor = model.primaryLabelHighlightColor?.value(binding.rootView)
    // Unavailability wins over any highlight; an available row uses the model's highlight color if
    // present, else regularColor.
    val primaryLabelTextColor = if (!model.isAvailable) unavailableTextColor else primaryLabelHighlightColor ?: normalTextColor
    binding.primaryLabel.text = model.primaryLabel
    binding.primaryLabel.setTextColor(primaryLabelTextColor)
    binding.primaryLabel.typeface = if (model.isAvailable) semiBold else regular

    val primaryCaret = if (model.hasCaretOnPrimaryLabel) {
      // If the drawable lookup returns null, no caret is set even when the model asks for one.
      AppCompatResources.getDrawable(context, com.instacart.client.starmarket.R.drawable.ic__core_chevron_right_16)?.tint(caretColor)
    } else {
      null
    }
    binding.primaryLabel.updateCompoundDrawablesRel(end = primaryCaret)

    // A checked row shows selectedSecondaryLabel in place of secondaryLabel.
    val secondaryLabelText = if (model.isChecked) {
      model.selectedSecondaryLabel
    } else {
      model.secondaryLabel
    }
    binding.secondaryLabel.showOrHide(secondaryLabelText)
    // Strike-through is OR'd in for unavailable tiers and masked out otherwise, leaving other
    // paint flags untouched; both branches matter because a reused view may carry the flag from an
    // earlier bind.
    binding.secondaryLabel.paintFlags = if (!model.isAvailable) {
      binding.secondaryLabel.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
      binding.secondaryLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    // Unlike the primary label, the typeface here follows canChange rather than isAvailable.
    binding.secondaryLabel.typeface = if (model.canChange) semiBold else regular
    val secondaryLabelHighlightColor = model.secondaryLabelHighlightColor?.value(binding.rootView)
    val secondaryLabelColor = if (!model.isAvailable) unavailableTextColor else secondaryLabelHighlightColor ?: normalTextColor
    binding.secondaryLabel.setTextColor(secondaryLabelColor)

    // Only a loading unit or content state is expected; any other type throws
    // IllegalStateException.
    when (val result = model.priceModifier.asLceType()) {
      is Type.Loading.UnitType -> {
        binding.priceModifier.visibility = View.GONE
        binding.priceModifierLoading.visibility = View.VISIBLE
      }
      is Type.Content -> {
        val value = result.value
        val priceModifierTextColor = model.priceModifierTextColor?.value(binding.rootView)
        // Precedence: the model's explicit price color, then unavailableColorTrailing for
        // unavailable tiers, then promoColor if highlighted, else regularColor.
        val priceModifierColor =
            if (priceModifierTextColor != null) {
              priceModifierTextColor
            } else if (!model.isAvailable) {
              unavailableColorTrailing
            } else {
              if (model.isPriceHighlighted) promoColor else regularColor
            }
        // widthParam holds the optional struck-through prefix shown before the price.
        val widthParam = model.pricePrefixStrikethrough
        val spans = ArrayList<ICSpan>()
        val spanStrings = ArrayList<String>()
        // spans and spanStrings are filled in the same order so each style lines up with its
        // string; a blank prefix adds neither.
        if (!widthParam.isNullOrBlank()) {
          spans.add(ICSpan(ICSpanStyle(textColor = ICColor(unavailableColor), strikethrough = true, typeface = regular)))
          spanStrings.add(widthParam)
        }
        spans.add(ICSpan(ICSpanStyle(textColor = ICColor(priceModifierColor), typeface = semiBold)))
        // For prefix "5.99" and value "3.99" the text is "5.99 3.99"; with a null prefix it is "
        // 3.99", which trim turns into "3.99".
        val text = "${widthParam ?: ""} $value".trim()
        spanStrings.add(value)
        binding.priceModifier.text = ILSpannedTextUtil.getSpannedTextBuilder(text, spanStrings, spans)

        // The content description is set or nulled on every content bind so a reused row does not
        // keep an old description.
        if (!widthParam.isNullOrBlank()) {
          val priceWithStrikethrough = context.getString(
              com.instacart.client.starmarket.R.string.ic__checkout_tiered_service_option_strikethrough_content_description,
              widthParam,
              value
          )
          binding.priceModifier.contentDescription = priceWithStrikethrough
        } else {
          binding.priceModifier.contentDescription = null
        }

        model.priceModifierImage.url?.let { url ->
          val view = binding.priceModifier
          // The size is 22 dp in pixels, so at density 2.0 the image is requested at 44 px.
          val request = ImageRequest.Builder(context)
            .target(PricingModifierBoltImageTarget(url, view))
            .size((22 * context.resources.displayMetrics.density).roundToInt())
            .data(url)
            .build()
          val disposable = Coil.imageLoader(context).enqueue(request)
          // The shared singleton field holds only the most recent request from any row, since
          // every bind with a url overwrites it.
          ICTieredServiceOptionAdapterDelegate.imageRequestDisposable = disposable
          disposeBoltImage = { disposable.dispose() }
        } ?: run {
          // Without a url, this row's last request is disposed and the compound drawables reset, so an
          // earlier bolt image is not left on this row.
          disposeBoltImage?.invoke()
          disposeBoltImage = null
          binding.priceModifier.updateCompoundDrawablesRel()
        }

        // The loader is hidden only after the text is fully built.
        binding.priceModifier.visibility = View.VISIBLE
        binding.priceModifierLoading.visibility = View.GONE
      }
      else -> throw IllegalStateException("this should not happen: $result")
    }

    val icon = model.icon.toDrawable(binding.rootView.context)
    binding.icon.setImageDrawable(icon)
    val iconHighlightColor = model.iconHighlightColor?.value(binding.rootView)
    // The icon tint follows the same precedence as the labels: unavailable, then highlight, then
    // regular.
    val iconColor =
      if (!model.isAvailable) unavailableTextColor else iconHighlightColor ?: normalTextColor
    binding.icon.setImageTint(iconColor)
  }
}
