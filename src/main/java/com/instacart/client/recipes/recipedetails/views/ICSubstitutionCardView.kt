/*
 * Shows one substitute product as a selectable card with an image, name, optional size and a
 * price, or a shimmer while the price loads. The layout is inflated once, and each child is
 * wrapped in a generic binding that typed getters read back by position. Calling bind fills the
 * views from a render model and sets a click handler. That handler ticks the check box and calls
 * the model's selection callback after a short delay. A touch filter lets only releases on the
 * check box reach the handler, and the accessibility click calls the same handler.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.clear
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.core.views.util.locationOnScreen
import com.instacart.client.recipes.recipedetails.ICSubstitutionRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding
import com.instacart.design.itemcard.Price
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.design.view.setOnClick

class ICSubstitutionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {
    // Inflate the card layout and bind its views, failing on the first missing one
    val binding: IcStorefrontTextSwitchBinding = run {
        LayoutInflater.from(context).inflate(R.layout.ic__substitution_card, this)
        IcStorefrontTextSwitchBinding(
            this,
            requireChildView<ShapeableImageView>(R.id.image),
            requireChildView<AppCompatTextView>(R.id.price),
            requireChildView<ShimmerFrameLayout>(R.id.price_loading),
            requireChildView<AppCompatTextView>(R.id.product_name),
            requireChildView<AppCompatTextView>(R.id.product_size),
            requireChildView<CheckBox>(R.id.selected),
        )
    }
    /**
     * Each cast relies on the binding slot holding the view passed in that argument position
     * above, so reordering those arguments makes these getters throw ClassCastException.
     */
    private val image get() = binding.textSwitchLeftGroup as ShapeableImageView
    private val productName get() = binding.textSwitchRightIcon as AppCompatTextView
    private val selected get() = binding.textSwitchRightText as CheckBox
    private val price get() = binding.textSwitchRightGroup as AppCompatTextView
    private val priceLoading get() = binding.textSwitchLeftIcon as ShimmerFrameLayout
    private val productSize get() = binding.textSwitchLeftText as AppCompatTextView

    init {
        // Lets the whole card take focus, so accessibility services treat it as one clickable
        // element.
        isFocusable = true
        minWidth = resources.getDimensionPixelSize(R.dimen.ic__ingredient_card_width)

        // Releases outside the check box are consumed here, so only releases on it reach the click handler
        setOnTouchListener { _, event ->
            when {
                // Only the release event is filtered; down and move events pass through so the
                // touch gesture can still start normally.
                event.action != MotionEvent.ACTION_UP -> false
                else -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val rect = Rect()
                    selected.getDrawingRect(rect)

                    // The drawing rect is in local coordinates, so it is shifted to screen
                    // coordinates to compare with rawX/rawY; for example, a 48×48 box at screen
                    // (300, 40) covers (300,40)-(348,88), and a release at (320, 60) returns
                    // false, letting the click through.
                    val location = selected.locationOnScreen()
                    rect.offset(location.first, location.second)
                    !rect.contains(x, y)
                }
            }
        }
        // Relabels the click action for screen readers and routes it through callOnClick, so it
        // runs the handler set in bind.
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.ic__ingredient_substitution_click_action),
            { _, _ -> callOnClick() },
        )


    }

    /**
     * Fails fast with the resource name of the missing child, instead of returning null.
     */
    private fun <T : View> requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private fun setupPrice(model: ICSubstitutionRenderModel) {
        when (val priceModel = model.price) {
            is Price.Regular -> {
                priceLoading.isVisible = false
                price.isVisible = true
                price.text = priceModel.asSpannable(context)
            }
            is Price.Sale -> {
                priceLoading.isVisible = false
                price.isVisible = true
                price.text = priceModel.asSpannable(context)
            }
            // The old price text is left in place but hidden until a Regular or Sale price
            // arrives.
            Price.Loading -> {
                priceLoading.isVisible = true
                price.isVisible = false
            }
        }
    }

    fun bind(card: ICSubstitutionRenderModel) = with(binding) {
        // Cancels any pending image request on this view before the new image is applied.
        image.clear()
        card.image.apply(image)

        productName.text = card.itemName
        productSize.text = card.itemSize

        productSize.isVisible = card.itemSize != null
        setupPrice(card)

        // Replaces the previous handler on each bind. If the short animation time is 200 ms, the
        // callback runs 275 ms after the check box is ticked.
        setOnClick {
            selected.isChecked = true
            postDelayed({
                card.onItemSelected()
            }, context.resources.getInteger(android.R.integer.config_shortAnimTime) + 75L)
        }

    }
}
