/*
 * Renders a tappable retailer card for a recipe. The binding block inflates the card layout and
 * looks up its five children, and bind fills them from an ICRecipeRetailerRenderModel. The init
 * block sets the padding and relabels the accessibility click action, which calls callOnClick and
 * so reaches whatever listener bind registered through ViewUtils.setOnClick. Each bind call sets
 * the visibility of the ETA, availability and change-text views again, so the view can be rebound
 * with a different model.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.couponredemption.databinding.IcCouponRedemptionScreenBinding
import com.instacart.client.graphql.core.toColor
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.icon.Icon
import com.instacart.design.view.ViewUtils
import com.instacart.library.util.isNotNullOrBlank
import com.instacart.library.util.toColoredSpan
import kotlin.math.roundToInt
import com.instacart.design.internal.tint

class ICRecipeRetailerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates the card layout and binds its children, reporting the first one that is missing.
    val binding: IcCouponRedemptionScreenBinding = run {
        LayoutInflater.from(context).inflate(R.layout.ic__recipe_retailer_card, this)
        // missingId is advanced before each lookup, so the exception names the first child that
        // was not found.
        var missingId = R.id.change_cta_text
        val changeCtaText = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.change_cta_text)
        if (changeCtaText != null) {
            missingId = R.id.deliver_eta
            val deliverEta = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.deliver_eta)
            if (deliverEta != null) {
                missingId = R.id.item_availability
                val itemAvailability = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.item_availability)
                if (itemAvailability != null) {
                    missingId = R.id.retailer_icon
                    val retailerIcon = ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.retailer_icon)
                    if (retailerIcon != null) {
                        missingId = R.id.retailer_name
                        val retailerName = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.retailer_name)
                        if (retailerName != null) {
                            return@run IcCouponRedemptionScreenBinding(this, changeCtaText, deliverEta, itemAvailability, retailerIcon, retailerName)
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, which makes construction fail immediately
        // instead of failing later in bind.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    init {
        // Converts dp to pixels with density: horizontal and bottom padding are 16dp and top
        // padding is 12dp. At density 2.0 that is 32px at the sides and bottom and 24px on top.
        val padding16 = (16f * context.resources.displayMetrics.density).roundToInt()
        setPadding(padding16, (12 * context.resources.displayMetrics.density).roundToInt(), padding16, (16 * context.resources.displayMetrics.density).roundToInt())

        val contentDescription = context.getString(R.string.ic__recipe_retailer_section_a11y_action_text)
        // Keeps the standard click action but gives it a spoken label. Performing it calls
        // callOnClick, so it depends on bind having set a click listener.
        ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, contentDescription) { _, _ ->
            callOnClick()
        }
    }

    fun bind(renderModel: ICRecipeRetailerRenderModel) {
        ViewUtils.setOnClick(this, renderModel.onClick)
        with(binding) {
            (statusBar as AppCompatTextView).text = renderModel.retailerName
            (list as ShapeableImageView).load(renderModel.retailerIconUrl)
            val deliveryEta = renderModel.deliveryEta
            val deliverEta = icCouponRedemptionScreenRoot as AppCompatTextView
            val etaString = deliveryEta?.etaString
            // The ETA row is hidden unless both the ETA object and its text exist.
            if (deliveryEta == null || etaString == null) {
                deliverEta.isVisible = false
            } else {
                deliverEta.isVisible = true
                // textColor is null when the colour cannot be resolved for this view. That case
                // falls through to plain text with no icon.
                val textColor = deliveryEta.textColor.toColor()?.value(deliverEta)
                if (textColor != null) {
                    deliverEta.text = etaString.toColoredSpan(textColor)
                    // If iconVariant, the icon lookup or its resId is null, the chain yields null.
                    // The final non-safe let then clears the start drawable, so a rebound view
                    // does not keep an old icon.
                    deliveryEta.iconVariant
                        ?.let { Icon.fromName(it) }
                        ?.resId
                        ?.let { iconResId ->
                            val drawable = AppCompatResources.getDrawable(deliverEta.context, iconResId)!!
                            // Explicit bounds are required because setCompoundDrawables uses the
                            // drawable's own bounds. The icon is 14dp square, for example 42px at
                            // density 3.0.
                            val iconSize = (14 * deliverEta.context.resources.displayMetrics.density).roundToInt()
                            drawable.setBounds(0, 0, iconSize, iconSize)
                            // The icon is tinted with the same colour as the ETA text.
                            drawable.tint(textColor)
                        }.let { drawable ->
                            deliverEta.setCompoundDrawables(drawable, null, null, null)
                        }
                } else {
                    deliverEta.text = etaString
                    // Clears any icon left from an earlier bind that had a colour.
                    deliverEta.setCompoundDrawables(null, null, null, null)
                }
            }
            val itemAvailability = coordinator as AppCompatTextView
            itemAvailability.text = renderModel.availabilityText
            // Availability text is shown only when it is neither null nor blank.
            itemAvailability.isVisible = renderModel.availabilityText.isNotNullOrBlank()
            val changeCtaText = content as AppCompatTextView
            changeCtaText.isVisible = renderModel.showChangeText
        }
    }
}
