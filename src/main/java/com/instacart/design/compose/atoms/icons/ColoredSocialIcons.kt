/*
 * Maps each colored social brand to a drawable resource so it can fill an icon slot as is, without
 * an accessibility label. customize wraps the same entry in a slot that also carries a
 * description.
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
import com.instacart.design.compose.atoms.icons.internal.ColoredSocialIconWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

enum class ColoredSocialIcons(@DrawableRes internal val resId: Int): IconSlot {
  Facebook(resId = R.drawable.cp_facebook_color),
  Google(resId = R.drawable.cp_google_color)
  ;

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    SocialIcon(
      icon = this@ColoredSocialIcons,
      contentDescription = null,
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.Fit
    )
  }

  fun customize(contentDescription: TextSpec): IconSlot {
    return ColoredSocialIconWithContentDescription(icon = this, contentDescription = contentDescription)
  }
}
