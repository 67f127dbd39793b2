/*
 * Builds the recipe details footer: it inflates its layout, applies elevation, minimum height,
 * padding and a surface background, then renders an ICRecipeDetailsFooterRenderModel through bind.
 * Construction calls bind(null), which puts the button in lockup and disables it until a model
 * arrives. With a model, bind shows or hides the retailer spinner and loads the retailer icon with
 * Coil unless the spinner is Loading. It then wires the cart button's text, click, loading and
 * enabled state.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.instacart.client.recipes.recipedetails.impl.databinding.IcRecipeDetailsFooterBinding
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.design.view.ViewUtils
import com.instacart.snacks.utils.SnacksUtils

class ICRecipeDetailsFooter(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: IcRecipeDetailsFooterBinding
    /**
     * Both getters cast the binding's views on every access, so they only work after init has
     * assigned binding.
     */
    private val button: Button get() = binding.button as Button
    private val spinner: ICRecipeRetailerSpinner get() = binding.retailerSpinner as ICRecipeRetailerSpinner

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__recipe_details_footer, this, true)

        binding = IcRecipeDetailsFooterBinding.bind(this)
        button.updateComponentInsets(0, 0, 0, 0)

        elevation = context.resources.getDimension(R.dimen.ds_footer_elevation)
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.ds_footer_height)
        setPadding(
            SnacksUtils.dpToPx(16, context),
            SnacksUtils.dpToPx(12, context),
            SnacksUtils.dpToPx(16, context),
            SnacksUtils.dpToPx(13, context)
        )
        clipChildren = false

        background = ColorDrawable(ContextCompat.getColor(context, R.color.ds_surface))

        bind(null)
    }

    fun bind(model: ICRecipeDetailsFooterRenderModel?) {
        if (model == null) {
            button.setLockup(true)
            button.setEnabled(false)
        } else {
            if (model.retailerSpinnerRenderModel != null) {
                spinner.visibility = View.VISIBLE
                val retailerSpinner = spinner
                // The !! repeats the null check just above; the data class property is a val, so
                // it cannot change in between.
                val retailerSpinnerRenderModel = model.retailerSpinnerRenderModel!!
                ViewUtils.setOnClick(retailerSpinner, retailerSpinnerRenderModel.onClick)
                // Only the Loading object is kept out of focus; every other spinner state can take
                // focus.
                retailerSpinner.isFocusable = retailerSpinnerRenderModel != ICRecipeRetailerSpinnerRenderModel.Loading
                // A blank retailer name gives a null content description instead of a sentence
                // with an empty name.
                retailerSpinner.contentDescription = retailerSpinnerRenderModel.retailerName
                    .takeIf { it.isNotBlank() }
                    ?.let { retailerSpinner.context.getString(R.string.ic__recipe_retailer_selected_a11y_text, it) }
                retailerSpinner.isClickable = retailerSpinnerRenderModel.isClickable

                val spinnerBinding = retailerSpinner.binding
                // The chevron follows isClickable, so a spinner that cannot be clicked shows no
                // chevron.
                spinnerBinding.chevronIcon.visibility =
                    if (retailerSpinnerRenderModel.isClickable) View.VISIBLE else View.GONE
                // Loading swaps the retailer icon for its loading view; any other state enqueues a
                // Coil request that loads retailerIconUrl into the icon.
                if (retailerSpinnerRenderModel == ICRecipeRetailerSpinnerRenderModel.Loading) {
                    spinnerBinding.retailerIcon.visibility = View.GONE
                    spinnerBinding.retailerIconLoading.visibility = View.VISIBLE
                } else {
                    val retailerIcon = spinnerBinding.retailerIcon
                    val imageLoader = Coil.imageLoader(retailerIcon.context)
                    val request = ImageRequest.Builder(retailerIcon.context)
                        .data(retailerSpinnerRenderModel.retailerIconUrl)
                        .target(retailerIcon)
                        .build()
                    imageLoader.enqueue(request)
                    spinnerBinding.retailerIcon.visibility = View.VISIBLE
                    spinnerBinding.retailerIconLoading.visibility = View.GONE
                }
            } else {
                spinner.visibility = View.GONE
            }

            // Leaves the lockup state that the null branch set before applying the cart button's
            // text, click, loading and enabled state.
            button.setLockup(false)
            val cartButtonRenderModel = model.cartButtonRenderModel
            button.setButtonText(cartButtonRenderModel.buttonText.asText(button))
            ViewUtils.setOnClick(button, cartButtonRenderModel.onAddToCart)
            button.setLoading(cartButtonRenderModel.isLoading)
            // Enabled comes from the model separately from isLoading, so a loading button can
            // still be enabled.
            button.isEnabled = cartButtonRenderModel.isEnabled
        }
    }
}
