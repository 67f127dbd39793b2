/*
 * Shows one selected product row for a recipe ingredient. The binding block inflates the layout
 * and resolves six children, failing at once if any is missing. The init block applies padding
 * from design dimens and makes the row focusable. render copies a ICSelectedIngredientRenderModel
 * into the views and can be called again with a new model.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.instacart.client.recipes.recipedetails.ICSelectedIngredientRenderModel
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding
import com.instacart.client.starmarket.R
import com.instacart.design.itemcard.Price

/**
 * attrs is passed to the superclass, so XML attributes reach
 * ConstraintLayout.
 */
class ICSelectedIngredientView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflates the ingredient layout and binds its children, reporting the first one that is missing.
    val binding: IcImageRecipeCardLockupBinding = run {
        LayoutInflater.from(context).inflate(R.layout.ic__selected_ingredient, this)
        // As each lookup succeeds, missingId moves to the next ID, so the error reports the first
        // absent view.
        var missingId = R.id.end_barrier
        val endBarrier = ViewBindings.findChildViewById<Barrier>(this, R.id.end_barrier)
        if (endBarrier != null) {
            // The image view is looked up through an R class from a different package than the
            // other IDs.
            missingId = com.stripe.android.R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(this, com.stripe.android.R.id.image)
            if (image != null) {
                missingId = R.id.ingredient_description
                val ingredientDescription = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.ingredient_description)
                if (ingredientDescription != null) {
                    missingId = R.id.price
                    val price = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.price)
                    if (price != null) {
                        missingId = R.id.product_name
                        val productName = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.product_name)
                        if (productName != null) {
                            missingId = R.id.quantity
                            val quantity = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.quantity)
                            if (quantity != null) {
                                return@run IcImageRecipeCardLockupBinding(this, endBarrier, image, ingredientDescription, price, productName, quantity)
                            }
                        }
                    }
                }
            }
        }
        // Thrown only when a lookup returned null, so a layout that lacks any of these views fails
        // during construction.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    init {
        // The padding comes from dimension resources in pixels, with no density maths: 16pt at the
        // sides and 12pt at the top and bottom.
        val padding16 = context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
        val padding12 = context.resources.getDimensionPixelSize(R.dimen.ds_space_12pt)
        setPadding(padding16, padding12, padding16, padding12)
        // Makes the row a focus target as a whole.
        isFocusable = true
    }

    /**
     * Shows the selected product: image, ingredient, name, price (empty while loading) and the
     * quantity, which is hidden when the model has none.
     */
    fun render(model: ICSelectedIngredientRenderModel) {
        // The image model applies itself to the image view.
        model.image.apply(binding.image as AppCompatImageView)
        (binding.cookTime as AppCompatTextView).text = model.ingredientDescription
        (binding.rowSecondLine as AppCompatTextView).text = model.productName
        (binding.rowFirstLine as AppCompatTextView).text = when (val price = model.price) {
            is Price.Regular -> price.asSpannable(context)
            is Price.Sale -> price.asSpannable(context)
            // While the price is loading, the price text is cleared to null instead of keeping the
            // previous value. The when expression covers Regular, Sale and Loading.
            Price.Loading -> null
        }
        val quantity = binding.rowThirdLine as AppCompatTextView
        // asText receives the target view, which it can use for context. A null quantityText sets
        // the text to null.
        quantity.text = model.quantityText?.asText(quantity)
        // Visibility follows the same null check, so the row shows no empty quantity slot.
        quantity.isVisible = model.quantityText != null
    }
}
