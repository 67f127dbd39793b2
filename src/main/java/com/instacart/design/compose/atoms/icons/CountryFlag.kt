/*
 * Draws a CountryFlags entry's drawable as an Image. The optional TextSpec becomes the
 * accessibility string, and a null description leaves the flag unlabeled for screen readers.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.text.TextSpec

@Composable
fun CountryFlag(
  flag: CountryFlags,
  contentDescription: TextSpec?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1f,
) {
  val painter = painterResource(id = flag.resId)
  Image(
    painter = painter,
    contentDescription = contentDescription?.stringValue(),
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha
  )
}
