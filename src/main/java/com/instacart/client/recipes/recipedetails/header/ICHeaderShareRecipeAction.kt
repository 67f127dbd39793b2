/*
 * Share button for the recipe header: a tap runs onClick, and the share icon is tinted
 * SystemGrayscale00 at ActionIconSize.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ICHeaderShareRecipeAction(
  val onClick: () -> Unit
) : ICHeaderAction {

  /**
   * Unlike the favorite action, this is a plain click with no toggled state.
   */
  override val type = ICActionType.Clickable(
      onClick = onClick,
      contentDescription = ResourceText(R.string.ic__recipe_details_share_recipe)
  )

  @Composable
  override fun BoxScope.Content() {
    Icon(
        Icons.Share,
        null,
        Modifier.size(ActionIconSize),
        tint = SystemGrayscale00
    )
  }
}
