/*
 * Shows one recipe image card. The constructor inflates the card layout straight into this frame,
 * wraps the required children in a binding and sets a rounded ripple foreground. bind then fills
 * those children from an ImageCard spec, wires the card and favorite-toggle callbacks, and builds
 * an accessibility description from the title, publisher and formatted cook time.
 */
package com.instacart.client.recipe.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.recipe.ui.cards.FavoriteToggle
import com.instacart.client.recipes.ui.cards.ICRecipeCardSpec
import com.instacart.client.recipes.ui.databinding.IcRecipesRecipeCardBinding
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.view.ViewUtils

class ICRecipeCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ICRecipeResizableFrameLayout(context, attrs, defStyleAttr) {

    val binding: IcRecipesRecipeCardBinding

    init {
        // Unlike the lockup view, the layout is attached to this view, so the lookups search this
        // and the binding's root is this.
        LayoutInflater.from(context).inflate(R.layout.ic__recipes_recipe_card, this)
        binding = IcRecipesRecipeCardBinding(
            this,
            ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.brand_logo)
                ?: throw missingViewException(this, R.id.brand_logo),
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.cook_time)
                ?: throw missingViewException(this, R.id.cook_time),
            ViewBindings.findChildViewById<ComposeView>(this, R.id.favorited)
                ?: throw missingViewException(this, R.id.favorited),
            ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.image)
                ?: throw missingViewException(this, R.id.image),
            ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.recipe_name)
                ?: throw missingViewException(this, R.id.recipe_name)
        )
        // Draws the touch ripple in the foreground with corners rounded by the
        // ds_brand_radius_12pt dimension.
        foreground = ICRippleUtils.rounded(this, null, Dimension.Resource(R.dimen.ds_brand_radius_12pt))
    }

    fun bind(card: ICRecipeCardSpec.ImageCard, onCardClick: () -> Unit, onFavoriteClick: (Boolean) -> Unit) {
        ViewUtils.setOnClick(this, onCardClick)

        // The cook time is formatted once and then used both for the visible text and for the
        // content description below.
        val cookTime = ICRecipeTimeText(card.cookTime).asText(this)
        (binding.image as ShapeableImageView).load(card.imageUrl)
        // With no publisher image URL, loading null clears the brand logo, so a recycled view does
        // not keep the previous logo.
        (binding.brandLogo as ShapeableImageView).load(card.publisherImageUrl)
        (binding.recipeName as AppCompatTextView).text = card.title
        (binding.cookTime as AppCompatTextView).text = cookTime
        (binding.favorited as ComposeView).setContent {
            // setContent replaces any earlier composition, so each bind installs a toggle that
            // holds this card's favorite state and callback.
            FavoriteToggle(card.isFavorite, { onFavoriteClick(it) })
        }

        val publisher = card.publisherName
        // For title "Soup" and publisher "Kitchen", the description is "Soup, Kitchen, " followed
        // by the cook time. With no publisher it is "Soup, " followed by the cook time.
        val publisherName = if (publisher == null) "," else ", $publisher,"
        contentDescription = "${card.title}${publisherName} $cookTime"
    }
}

/**
 * This helper gives the same message as the lockup view's helper; each is private to its own file.
 */
private fun missingViewException(root: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))
