/*
 * Lists the supported country flags, each backed by one drawable, so any of them can serve
 * directly as an IconSlot. Content draws the flag through CountryFlag with no description and
 * ignores the slot's content color, so flags keep their own colors. customize returns a separate
 * slot that pairs the flag with a description.
 */
package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.CountryFlagWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

enum class CountryFlags(@DrawableRes internal val resId: Int) : IconSlot {
  Australia(resId = R.drawable.ds_country_australia),
  Brazil(resId = R.drawable.ds_country_brazil),
  Canada(resId = R.drawable.ds_country_canada),
  France(resId = R.drawable.ds_country_france),
  Germany(resId = R.drawable.ds_country_germany),
  Japan(resId = R.drawable.ds_country_japan),
  UnitedKingdom(resId = R.drawable.ds_country_united_kingdom),
  UnitedStates(resId = R.drawable.ds_country_usa),
  ;

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // Fit scales the flag to fit inside the slot while keeping its aspect ratio.
    CountryFlag(
      flag = this@CountryFlags,
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit,
    )
  }

  /**
   * Content always passes a null description, so a screen-reader label is available only through
   * the slot returned here.
   */
  fun customize(contentDescription: TextSpec): IconSlot {
    return CountryFlagWithContentDescription(flag = this, contentDescription = contentDescription)
  }
}
