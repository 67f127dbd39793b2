/*
 * Card for one recipe ingredient product. Init inflates the layout, resolves each child by id
 * (failing fast when one is absent) and wraps them in IcMiniBrowseCardBinding. The checkbox and
 * alternative-link listeners forward to onAction. bind swaps in the model's callback, then fills
 * the image, selection, texts, stepper and price. Listeners read onAction at click time, so they
 * always reach the most recently bound model.
 */
package com.instacart.client.recipes.recipedetails.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.clear
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.images.ICResourceImage
import com.instacart.client.minibrowse.databinding.IcMiniBrowseCardBinding
import com.instacart.client.recipes.recipedetails.models.ICIngredientAction
import com.instacart.client.recipes.recipedetails.models.ICIngredientRenderModel
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image
import com.instacart.design.itemcard.Price
import com.instacart.design.molecules.Stepper
import com.instacart.design.molecules.StepperView
import com.instacart.design.organisms.loading.ShimmerFrameLayout
import com.instacart.design.view.setOnClick
import java.math.BigDecimal

class ICIngredientCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * No-op default, so clicks before the first bind are ignored.
     */
    private var onAction: (ICIngredientAction) -> Unit = {}
    val binding: IcMiniBrowseCardBinding
    init {
        // Inflated without attaching and then added, so view is the layout root itself, which the
        // binding takes as a ConstraintLayout; the cast throws if the root is another type.
        val view = LayoutInflater.from(context).inflate(R.layout.ic__ingredient_card, this, false)
        addView(view)
        val description = view.requireChildView<AppCompatTextView>(R.id.description)
        val image = view.requireChildView<ShapeableImageView>(com.stripe.android.R.id.image)
        val price = view.requireChildView<AppCompatTextView>(R.id.price)
        val priceGroup = view.requireChildView<Barrier>(R.id.price_group)
        val priceLoading = view.requireChildView<ShimmerFrameLayout>(R.id.price_loading)
        val productName = view.requireChildView<AppCompatTextView>(R.id.product_name)
        val selected = view.requireChildView<CheckBox>(com.stripe.android.R.id.selected)
        val stepper = view.requireChildView<StepperView>(R.id.stepper)
        val viewAlternative = view.requireChildView<AppCompatTextView>(R.id.view_alternative)
        binding = IcMiniBrowseCardBinding(
            view as ConstraintLayout, description, image, price, priceGroup,
            priceLoading, productName, selected, stepper, viewAlternative
        )
        // The lambda reads onAction when clicked rather than capturing it now, so rebinding needs
        // no new listener.
        selected.setOnClick { onAction(ICIngredientAction.SelectorClicked) }
        viewAlternative.setOnClick { onAction(ICIngredientAction.ViewAlternative) }
    }
    /**
     * Each binding field is cast back to a concrete view type to reach its APIs; a cast throws if
     * the field holds a view of another type.
     */
    fun bind(renderModel: ICIngredientRenderModel.ICIngredientProductRenderModel) {
        onAction = renderModel.onAction
        // Falls back to a square placeholder drawable when the model has no image.
        val image: Image = renderModel.image ?: ICResourceImage(R.drawable.ds_placeholder_square)
        val imageView = binding.image1 as ShapeableImageView
        // Clearing cancels any image request still pending from an earlier bind, so a stale load
        // cannot overwrite the new image on a reused view.
        imageView.clear()
        image.apply(imageView)
        val selected = binding.image4 as CheckBox
        selected.isChecked = renderModel.selected
        // The checked state is set even when the checkbox is hidden because the model is disabled.
        selected.isVisible = renderModel.enabled
        (binding.icMiniBrowseCard as AppCompatTextView).text = renderModel.itemDescription
        val productName = binding.image3 as AppCompatTextView
        productName.text = renderModel.itemName
        // A null name clears the text and hides the view.
        productName.isVisible = renderModel.itemName != null
        val viewAlternative = binding.titleLoading as AppCompatTextView
        // Without alternatives the link is disabled and its text switches to the no-alternatives
        // string.
        viewAlternative.isEnabled = renderModel.hasAlternative
        viewAlternative.text = if (renderModel.hasAlternative) {
            context.resources.getString(R.string.ic__recipe_ingredient_alternative_cta)
        } else {
            context.resources.getString(R.string.ic__recipe_ingredient_no_alternatives)
        }
        setupStepper(renderModel)
        setupPrice(renderModel)
    }

    /**
     * The second Stepper argument is the quantity minus one, e.g. quantity 3 gives 2. Stepper
     * actions map to decrement or increment actions through the current onAction, and the model's
     * enabled flag is passed alongside the per-direction flags.
     */
    private fun setupStepper(renderModel: ICIngredientRenderModel.ICIngredientProductRenderModel) {
        (binding.title as StepperView).setConfiguration(
            Stepper(
                renderModel.quantity,
                renderModel.quantity - BigDecimal.ONE,
                renderModel.quantitySuffix,
                {
                    onAction(
                        when (it) {
                            is Stepper.Action.Decrement -> ICIngredientAction.QuantityDecrement
                            is Stepper.Action.Increment -> ICIngredientAction.QuantityIncrement
                        }
                    )
                },
                renderModel.quantityDecrementEnabled,
                renderModel.quantityIncrementEnabled,
                renderModel.enabled
            )
        )
    }

    private fun setupPrice(renderModel: ICIngredientRenderModel.ICIngredientProductRenderModel) {
        val priceLoading = binding.image2 as ShimmerFrameLayout
        val priceView = binding.carrot as AppCompatTextView
        // Sale and Regular show the formatted text and hide the shimmer, Loading shows only the
        // shimmer, and any other price hides both views.
        when (val price = renderModel.price) {
            is Price.Sale -> {
                priceLoading.isVisible = false
                priceView.isVisible = true
                priceView.text = price.asSpannable(context)
            }

            is Price.Regular -> {
                priceLoading.isVisible = false
                priceView.isVisible = true
                priceView.text = price.asSpannable(context)
            }

            Price.Loading -> {
                priceLoading.isVisible = true
                priceView.isVisible = false
            }

            else -> {
                priceLoading.isVisible = false
                priceView.isVisible = false
            }
        }
    }
}

// Looks up a required child of the inflated layout, failing with its resource name when absent
private fun <T : View> View.requireChildView(id: Int): T =
    ViewBindings.findChildViewById<T>(this, id)
        ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
