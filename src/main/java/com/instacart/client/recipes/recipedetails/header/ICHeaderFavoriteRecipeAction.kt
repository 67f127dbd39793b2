/*
 * Favorite toggle for the recipe header: both the drawn icon and the toggled state come from
 * isFavorite.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.icons.FavoriteIcon
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ICHeaderFavoriteRecipeAction(
    val isFavorite: Boolean,
    val onClick: () -> Unit
) : ICHeaderAction {

  override val type: ICActionType = ICActionType.Togglable(
      isToggled = isFavorite,
      onToggle = { onClick() },
      contentDescription = ResourceText(R.string.ic__recipe_details_add_to_favorites)
  )

  @Composable
  override fun BoxScope.Content() {
    FavoriteIcon(
        isFavorite,
        false,
        Modifier.size(ActionIconSize),
    )
  }
}
