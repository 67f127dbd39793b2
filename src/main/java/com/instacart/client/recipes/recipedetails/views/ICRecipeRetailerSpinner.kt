/*
 * Provides a rounded, clickable retailer selector. It inflates its own layout into a horizontal,
 * centred LinearLayout and exposes the resulting view binding so that callers can fill in the
 * children.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.views.util.getDrawableCompat
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeRetailerSpinnerBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension

class ICRecipeRetailerSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    val binding: IcRecipeRetailerSpinnerBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Set before the children are inflated; the ripple wrapper rounds the spinner background
        // drawable using the corner radius dimension resource.
        background = ICRippleUtils.rounded(this, getDrawableCompat(R.drawable.ic__retailer_spinner_background), Dimension.Resource(R.dimen.ic__recipe_retailer_spinner_corner_radius))
        LayoutInflater.from(context).inflate(R.layout.ic__recipe_retailer_spinner, this)
        // Binds to this view itself, because the layout was inflated directly into it.
        binding = IcRecipeRetailerSpinnerBinding.bind(this)

        // Replaces the label of the default click accessibility action with a spinner-specific
        // string; performing it calls callOnClick, so activation from a screen reader runs the
        // same OnClickListener as a tap.
        ViewCompat.replaceAccessibilityAction(
            this,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            context.getString(R.string.ic__recipe_retailer_section_a11y_action_text),
        ) { _, _ ->
            callOnClick()
        }
    }
}
