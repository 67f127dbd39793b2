/*
 * Shimmer placeholder for an ingredient card. It inflates the lockup layout into itself and checks
 * at construction that every loading view it needs is present. If one is missing, it throws with
 * that view's resource name.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.loading.LoadingText
import com.instacart.design.organisms.loading.ShimmerFrameLayout

class ICIngredientCardLockupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as the parent attaches the layout's children here, which is where
        // the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.ic__ingredient_card_lockup, this)
        // Fail fast when the inflated layout lacks one of its required views
        val missingId = when {
            // Checks run in order, so only the first missing id is reported even if several are
            // absent.
            ViewBindings.findChildViewById<LoadingText>(this, R.id.description) == null -> R.id.description
            ViewBindings.findChildViewById<ShapeableImageView>(this, com.stripe.android.R.id.image) == null -> com.stripe.android.R.id.image
            ViewBindings.findChildViewById<LoadingText>(this, R.id.price) == null -> R.id.price
            ViewBindings.findChildViewById<LoadingText>(this, R.id.product_name) == null -> R.id.product_name
            ViewBindings.findChildViewById<View>(this, R.id.stepper) == null -> R.id.stepper
            ViewBindings.findChildViewById<LoadingText>(this, R.id.view_alternative) == null -> R.id.view_alternative
            else -> null
        }
        if (missingId != null) {
            // getResourceName yields the qualified package:type/name form, which makes the missing
            // view identifiable in the crash.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }
}
