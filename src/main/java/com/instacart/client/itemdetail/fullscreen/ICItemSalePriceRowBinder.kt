/*
 * Fills a sale-price row from an ICItemSalePriceRowRenderModel: regular price, unit price,
 * struck-through full price and a sale label with a leading icon. The binder is built once per
 * inflated view and invoked again for every model bound to it. The default colours and icon
 * padding captured at construction let it undo express-discount styling when the same view later
 * shows an ordinary sale.
 */
package com.instacart.client.itemdetail.fullscreen

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.instacart.client.item.details.databinding.IcItemdetailRowSalePriceIdsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.internal.tint
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.util.isNotNullOrEmpty
import kotlin.math.roundToInt

/**
 * Each default below is read from the freshly inflated layout before any model is bound, so it
 * holds the layout's own styling.
 */
class ICItemSalePriceRowBinder(val binding: ViewBinding) : (Any) -> Unit {
  private val defaultPriceColors = (binding as? IcItemdetailRowSalePriceIdsBinding)?.price?.textColors
  private val defaultPriceAffixColors = (binding as? IcItemdetailRowSalePriceIdsBinding)?.priceAffix?.textColors
  private val defaultSaleLabelColors = (binding as? IcItemdetailRowSalePriceIdsBinding)?.salePriceLabel?.textColors
  private val defaultDrawablePadding = (binding as? IcItemdetailRowSalePriceIdsBinding)?.salePriceLabel?.compoundDrawablePadding

  override operator fun invoke(value: Any) {
    // The value must be an ICItemSalePriceRowRenderModel and the binding an
    // IcItemdetailRowSalePriceIdsBinding, or these casts throw ClassCastException.
    val model = value as ICItemSalePriceRowRenderModel
    with(binding as IcItemdetailRowSalePriceIdsBinding) {
      this.price.text = model.regularPriceRenderModel.price
      this.priceAffix.text = model.regularPriceRenderModel.priceAffix
      this.salePriceLabel.text = model.saleLabel
      // Express discounts get a 16-size loyalty icon; other sales get a promotion icon tinted with
      // the detrimental colour.
      if (model.isExpressDiscount) {
        this.salePriceLabel.setCompoundDrawables(Icon.LOYALTY_LOGO.toDrawable(this.salePriceLabel.context, 16), null, null, null)
        // 4dp in pixels, for example density 2.0 gives 8 and density 2.625 gives 10.5, which
        // rounds to 11.
        this.salePriceLabel.compoundDrawablePadding =
          (4 * this.salePriceLabel.context.resources.displayMetrics.density).roundToInt()
      } else {
        val color = ContextCompat.getColor(this.salePriceLabel.context, R.color.ds_system_detrimental_regular)
        val iconId: Icon? = Icon.PROMOTION
        val drawable = iconId?.toDrawable(this.salePriceLabel.context, 16)
        this.salePriceLabel.setCompoundDrawables(drawable?.tint(color), null, null, null)
        // Restores the layout's padding, which a view recycled from an express-discount model
        // would otherwise keep at 4dp.
        defaultDrawablePadding?.let { this.salePriceLabel.compoundDrawablePadding = it }
      }
      if (model.regularPriceRenderModel.pricePerMeasure.isNotNullOrBlank()) {
        this.pricePerMeasure.text = model.regularPriceRenderModel.pricePerMeasure
        this.pricePerMeasure.visibility = View.VISIBLE
      } else {
        // Hidden here and shown again above when a later model has a price per measure.
        this.pricePerMeasure.visibility = View.GONE
      }
      // Decides both the text set below and the visibility of the full-price pair at the end of
      // the bind.
      val hasFullPrice = model.regularPriceRenderModel.fullPrice.isNotNullOrEmpty()
      if (hasFullPrice) {
        this.fullPriceLabel.text = model.regularPriceRenderModel.fullPriceLabel
        this.fullPrice.text = model.regularPriceRenderModel.fullPrice
        this.fullPrice.paintFlags = this.fullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      }
      // Text colours are set for express discounts and restored to the layout defaults otherwise.
      if (model.isExpressDiscount) {
        val priceColor = ContextCompat.getColor(this.price.context, R.color.ds_brand_express_extra_dark)
        this.price.setTextColor(priceColor)
        this.priceAffix.setTextColor(priceColor)
        this.salePriceLabel.setTextColor(priceColor)
      } else {
        defaultPriceColors?.let { this.price.setTextColor(it) }
        defaultPriceAffixColors?.let { this.priceAffix.setTextColor(it) }
        defaultSaleLabelColors?.let { this.salePriceLabel.setTextColor(it) }
      }
      // Visibility is set from hasFullPrice on every bind, so full-price text left over from an
      // earlier model stays hidden when the current one has none.
      this.fullPrice.isVisible = hasFullPrice
      this.fullPriceLabel.isVisible = hasFullPrice
    }
  }
}
