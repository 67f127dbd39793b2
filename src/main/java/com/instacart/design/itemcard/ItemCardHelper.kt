/*
 * Binds item card models onto existing Android views: each function takes target views plus a
 * nullable or optional model, toggles visibility and, when shown, writes text, spans, colors,
 * drawables or click listeners. Nothing is cached between calls, so a caller can call a function
 * again on the same views with a new model. Several functions take a `visible` flag that is
 * combined with the model's presence, so the view shows only when both allow it. The two price
 * functions follow the same fixed order: out-of-stock availability first, then the price subtype.
 */
package com.instacart.design.itemcard

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.instacart.client.starmarket.R
import com.instacart.design.databinding.DsInternalItemCardExpressBinding
import com.instacart.design.icon.Icon
import com.instacart.design.icon.InventoryIconView
import com.instacart.design.internal.BindedFunction1
import com.instacart.design.internal.tint
import com.instacart.design.molecules.AddItemButton
import com.instacart.design.molecules.CouponButton
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setOnLongClick
import kotlin.math.roundToInt

object ItemCardHelper {
    fun setupAddItemButton(
        button: AddItemButton,
        model: AddItemButton.Model?,
        itemCardVariant: ItemCardVariant = ItemCardVariant.CONTROL,
        visible: Boolean = true
    ) {
        // A null model hides the button whatever `visible` says. `setModel` is called only when
        // the button ends up visible.
        if (model != null) {
            button.isVisible = visible
            if (visible) {
                // Only SMALL gets the small button; LARGE, CONTROL and UNKNOWN all fall to the
                // regular size.
                when(itemCardVariant) {
                    ItemCardVariant.SMALL -> {
                        button.setModel(model, small = true)
                    }
                    else -> {
                        button.setModel(model, small = false)
                    }
                }
            }
        } else {
            button.isVisible = false
        }
    }

    fun setupPriceSuffix(
        view: AppCompatTextView,
        price: Price?,
        visible: Boolean = true,
        showStrikeThrough: Boolean = false
    ) {
        // Only a Sale price has a suffix to show; Regular, Loading or null prices remove the view
        // from layout with GONE.
        if (price is Price.Sale && visible) {
            view.isVisible = true
            view.text = if (showStrikeThrough) {
                buildSpannedString {
                    val color = ContextCompat.getColor(view.context, R.color.ds_system_grayscale_50)
                    inSpans(StrikethroughSpan(), ForegroundColorSpan(color)) {
                        append(price.salePriceSuffix)
                    }
                }
            } else {
                price.salePriceSuffix
            }
        } else {
            view.visibility = View.GONE
        }
    }

    fun setupPriceWithSuffix(
        sizeVariant: ItemCardVariant,
        view: AppCompatTextView,
        loadingView: View,
        price: Price?,
        available: ItemCard.Availability = ItemCard.Availability.Available,
        disabled: Boolean = false
    ) {
        // SMALL cards use the smaller body style for the main price; every other variant uses the
        // medium one.
        val textAppearanceRes = if (sizeVariant == ItemCardVariant.SMALL) {
            R.style.ds_body_small_1
        } else {
            R.style.ds_body_medium_1
        }

        when {
            available is ItemCard.Availability.OutOfStock -> {
                loadingView.isVisible = false
                view.isVisible = true
                view.setTextColor(ContextCompat.getColor(view.context, R.color.ds_content_primary))
                view.text = available.outOfStockText
            }
            price is Price.Sale -> {
                loadingView.isVisible = false
                view.isVisible = true
                view.contentDescription = price.contentDescription
                val discountColor = when(price.discountType) {
                    Price.Sale.DiscountType.EXPRESS -> R.color.ds_brand_loyalty_extra_dark
                    else -> R.color.ds_content_berry
                }
                // Disabled replaces both the discount color and the suffix color with the disabled
                // color, so the whole line greys out.
                val salePriceColor = if (disabled) R.color.ds_content_disabled else discountColor
                val salePriceSpan = ForegroundColorSpan(ContextCompat.getColor(view.context, salePriceColor))
                val suffixColor = if (!disabled) R.color.ds_system_grayscale_50 else R.color.ds_content_disabled
                val suffixSpan = ForegroundColorSpan(ContextCompat.getColor(view.context, suffixColor))
                // Builds, for example, salePrice "$3.99" and suffix "$4.99" into "$3.99 $4.99".
                // The first part is in the variant's text style and discount color. The second
                // part is in the small style, struck through and grey.
                val spannedSalePrice = buildSpannedString {
                    inSpans(TextAppearanceSpan(view.context, textAppearanceRes), salePriceSpan) {
                        append(price.salePrice)
                    }
                    append(" ")
                    inSpans(
                        TextAppearanceSpan(view.context, R.style.ds_body_small_3),
                        StrikethroughSpan(),
                        suffixSpan
                    ) {
                        append(price.salePriceSuffix)
                    }
                }
                view.text = spannedSalePrice
            }
            price is Price.Regular -> {
                loadingView.isVisible = false
                view.isVisible = true
                val priceColor = if (disabled) R.color.ds_content_disabled else R.color.ds_content_primary
                val priceSpan = ForegroundColorSpan(ContextCompat.getColor(view.context, priceColor))
                view.text = buildSpannedString {
                    inSpans(TextAppearanceSpan(view.context, textAppearanceRes), priceSpan) {
                        append(price.price)
                    }
                }
            }
            // Loading keeps the price view's layout space with INVISIBLE while the loading view
            // shows. A null price hides both views.
            price is Price.Loading -> {
                loadingView.isVisible = true
                view.isInvisible = true
            }
            price == null -> {
                loadingView.isVisible = false
                view.isVisible = false
            }
        }
    }

    fun setupTitle(view: AppCompatTextView, title: CharSequence, maxLines: Int = 2, isDisabled: Boolean = false) {
        val textAppearanceSpan = TextAppearanceSpan(view.context, R.style.ds_body_medium_2)
        // `listOfNotNull` drops the null when the title is enabled, so the span list has one entry
        // (the text appearance) or two (adding the disabled color).
        val textSpan = buildSpannedString {
            inSpans(
                *listOfNotNull<Any>(
                    textAppearanceSpan,
                    if (isDisabled) {
                        ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.ds_content_disabled))
                    } else {
                        null
                    }
                ).toTypedArray()
            ) {
                append(title)
            }
        }

        view.text = textSpan
        view.maxLines = maxLines
    }

    fun setupWeightsAndMeasures(view: AppCompatTextView, text: CharSequence?, visible: Boolean = true) {
        // Hidden for null or empty text, or when the caller passes `visible = false`. The text is
        // still assigned in either case.
        view.isVisible = !text.isNullOrEmpty() && visible
        view.text = text
    }

    fun setupAttributes(view: AppCompatTextView, attributes: List<String>, visible: Boolean) {
        view.isVisible = attributes.isNotEmpty() && visible
        // `joinToString` uses its default ", " separator, e.g. ["Organic", "Vegan"] becomes
        // "Organic, Vegan".
        view.text = attributes.joinToString()
    }

    fun setupCouponButton(
        button: CouponButton,
        model: ItemCard.ClipCouponButton,
        visible: Boolean
    ) {
        // Hidden only for the Hidden model or `visible = false`. The loading state is still
        // applied to a hidden button.
        button.isVisible = model != ItemCard.ClipCouponButton.Hidden && visible
        button.setLoading(model == ItemCard.ClipCouponButton.Loading)
        if (model is ItemCard.ClipCouponButton.Content) {
            button.setButtonText(null)
        }
    }

    internal fun setupExpressLabel(view: AppCompatTextView, label: ExpressLabel?) {
        if (label == null) {
            view.isVisible = false
            view.setCompoundDrawables(null, null, null, null)
            view.compoundDrawablePadding = 0
        } else {
            view.text = label.text
            // When showIcon is false the drawable and padding are cleared, so a recycled view does
            // not keep an earlier icon.
            if (label.showIcon) {
                view.setCompoundDrawables(Icon.LOYALTY_LOGO.toDrawable(view.context, 14), null, null, null)
                // Converts 3 dp to whole pixels, e.g. a density of 2.75 gives 8.25 and rounds to 8
                // px.
                view.compoundDrawablePadding = (3 * view.context.resources.displayMetrics.density).roundToInt()
            } else {
                view.setCompoundDrawables(null, null, null, null)
                view.compoundDrawablePadding = 0
            }
            view.isVisible = true
        }
    }

    internal fun setupExpressPlacement(binding: DsInternalItemCardExpressBinding, placement: ExpressPlacement?) {
        if (placement == null) {
            binding.root.isVisible = false
        } else {
            // The click handler is set from the placement each time it is shown. A null placement
            // only hides the root and leaves the earlier handler in place.
            binding.root.setOnClick(placement.onClick)
            binding.expressPlacementText.text = placement.text
            binding.root.isVisible = true
        }
    }

    internal fun setupFeaturedBadge(view: ParallelogramTextView, badge: FeaturedBadge?) {
        if (badge != null) {
            view.text = badge.labelString
            // Both colors are resolved through `value(view)`, and the background is applied by
            // setting the view's paint color.
            view.setTextColor(badge.labelColor.value(view))
            view.paint.color = badge.backgroundColor.value(view)
            view.isVisible = true
        } else {
            view.isVisible = false
        }
    }

    internal fun setupImageBadge(view: AppCompatTextView, text: String?) {
        view.text = text
        // Blank text such as "  " hides the badge. The rounded background is rebuilt on every call
        // regardless.
        view.isVisible = !text.isNullOrBlank()
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, so every
        // corner gets a 30 px radius. SRC_IN tints the shape with the grey color.
        view.background = ShapeDrawable(RoundRectShape(FloatArray(8) { 30f }, null, null)).apply {
            colorFilter = PorterDuffColorFilter(ContextCompat.getColor(view.context, R.color.ds_system_grayscale_20),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    fun setupInternalAttributes(view: AppCompatTextView, attributes: List<String>) {
        view.isVisible = attributes.isNotEmpty()
        // Unlike `setupAttributes`, entries are stacked one per line.
        view.text = attributes.joinToString(
            separator = "\n",
        )
    }

    fun setupOnLongClick(view: View, imageView: ImageView, onLongClick: ((ImageView) -> Unit)?) {
        // A null callback clears the listener, so a reused view does not keep an earlier handler.
        // Otherwise the callback is paired with the image view through BindedFunction1.
        if (onLongClick == null) {
            view.setOnLongClick(null)
        } else {
            view.setOnLongClick(BindedFunction1(imageView, onLongClick))
        }
    }

    fun setupOnSelected(view: View, imageView: ImageView, onSelected: ((ImageView) -> Unit)?) {
        if (onSelected == null) {
            view.setOnClick(null)
        } else {
            view.setOnClick(BindedFunction1(imageView, onSelected))
        }
    }

    fun setupPrice(
        view: AppCompatTextView,
        loadingView: View,
        price: Price?,
        available: ItemCard.Availability
    ) {
        // Same precedence as `setupPriceWithSuffix`, but it sets the whole view's text color
        // instead of using spans. A null price shows the loading view here rather than hiding both
        // views.
        when {
            available is ItemCard.Availability.OutOfStock -> {
                loadingView.isVisible = false
                view.isVisible = true
                view.setTextColor(ContextCompat.getColor(view.context, R.color.ds_content_primary))
                view.text = available.outOfStockText
            }
            price is Price.Sale -> {
                loadingView.isVisible = false
                view.isVisible = true
                val color = when(price.discountType) {
                    Price.Sale.DiscountType.EXPRESS -> R.color.ds_brand_loyalty_extra_dark
                    else -> R.color.ds_content_berry
                }
                view.setTextColor(ContextCompat.getColor(view.context, color))
                view.text = price.salePrice
            }
            price is Price.Regular -> {
                loadingView.isVisible = false
                view.isVisible = true
                view.setTextColor(ContextCompat.getColor(view.context, R.color.ds_content_primary))
                view.text = price.price
            }
            price is Price.Loading -> {
                loadingView.isVisible = true
                view.isInvisible = true
            }
            price == null -> {
                loadingView.isVisible = true
                view.isInvisible = true
            }
        }
    }

    internal fun setupProductString(middleView: AppCompatTextView, bottomView: AppCompatTextView, string: ProductString?) {
        // At most one of the two views is visible. A null string or a position other than MIDDLE
        // or BOTTOM hides both, and both still receive the label text.
        middleView.text = string?.label
        middleView.isVisible = string?.position == ProductString.Position.MIDDLE
        middleView.background = ShapeDrawable(
            RoundRectShape(
                FloatArray(8) { 12f },
                null,
                null
            )
        ).apply {
            val color = ContextCompat.getColor(middleView.context, R.color.ds_brand_highlight_light)
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        bottomView.text = string?.label
        bottomView.isVisible = string?.position == ProductString.Position.BOTTOM
    }

    fun setupRating(ratingGroup: Group, ratingView: AppCompatTextView, countView: AppCompatTextView, info: RatingInfo?) {
        if (info != null) {
            ratingGroup.isVisible = true
            // Formats to one decimal place, e.g. a rating of 4.26 shows as "4.3".
            ratingView.text = "%.1f".format(info.ratingOutOf5.toFloat())
            countView.text = countView.context.getString(R.string.ds_rating_count, info.ratingCount)
        } else {
            ratingGroup.isVisible = false
        }
    }

    fun setupSize(view: AppCompatTextView, text: CharSequence?, visible: Boolean) {
        view.isVisible = !text.isNullOrEmpty() && visible
        view.text = text
    }

    fun setupDynamicProperties(
        view: AppCompatTextView,
        inventoryIconView: InventoryIconView,
        dynamicProperties: DynamicPropLabel?,
        visible: Boolean
    ) {
        // When `visible` is false the properties are treated as null, so the text view and the
        // inventory icon are hidden together.
        @Suppress("NAME_SHADOWING")
        val dynamicProperties = if (visible) dynamicProperties else null

        @Suppress("NAME_SHADOWING")
        val visible = dynamicProperties != null
        view.isVisible = visible
        if (dynamicProperties != null) {
            val color = dynamicProperties.textColor.value(view)
            // The optional icon is made 16 in size and tinted with the same color as the text.
            val drawable = dynamicProperties.icon?.toDrawable(view.context, 16)?.tint(color)
            view.setCompoundDrawables(drawable, null, null, null)
            view.text = dynamicProperties.text
            TextViewCompat.setTextAppearance(view, dynamicProperties.textAppearance)

            // Reads `lineHeight` from the text appearance style. A missing attribute returns the
            // default -1, and that is filtered out below.
            val typedArray = view.context.obtainStyledAttributes(
                dynamicProperties.textAppearance,
                intArrayOf(com.stripe.android.R.attr.lineHeight))
            val lineHeight = typedArray.getDimensionPixelSize(0, -1)
            // The TypedArray is recycled as soon as the single value has been read.
            typedArray.recycle()

            if (lineHeight > 0) {
                TextViewCompat.setLineHeight(view, lineHeight)
            }

            // The color is applied after the text appearance, which could otherwise replace it.
            view.setTextColor(color)
        }

        inventoryIconView.isVisible = dynamicProperties?.availabilityBadge != null
        if (dynamicProperties != null) {
            // If there is no availability badge, the function returns early without calling
            // `setModel`, leaving the icon hidden by the line above.
            inventoryIconView.setModel(dynamicProperties.availabilityBadge ?: return)
        }
    }
}
