/*
 * Builds the disclaimer adapter delegate by handing a composable to the compose delegate factory,
 * which renders each model's disclaimer text through Disclaimer. Disclaimer draws that text in a
 * small gray body style on a full-width background with keyline side padding, and a preview shows
 * it with sample text.
 */
package com.instacart.client.ui.disclaimer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.backgroundColor
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.design.compose.atoms.BodySmall2
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor

class ICDisclaimerDelegateFactoryImpl(
    private val composeDelegateFactory: ICComposeDelegateFactory
) : ICDisclaimerDelegateFactory {

  override fun delegate(): ICAdapterDelegate<*, ICDisclaimerRenderModel> {
    // Only the disclaimer string is read from each render model.
    return composeDelegateFactory.fromComposable(ICDisclaimerRenderModel::class.java, null, true, null, null) { renderModel ->
      Disclaimer(text = renderModel.disclaimer)
    }
  }
}

@Composable internal fun Disclaimer(
    text: String
) {
  // Vertical padding is uneven, with 16dp above the text and 8dp below it.
  Box(
      modifier = Modifier
          .background(backgroundColor())
          .fillMaxWidth()
          .padding(PaddingValues(start = Keyline, top = 16.dp, end = Keyline, bottom = 8.dp)),
      contentAlignment = Alignment.TopStart
  ) {
    // The child's Center alignment overrides the Box's TopStart contentAlignment for this text.
    BasicText(
        text,
        Modifier.align(Alignment.Center),
        style = BodySmall2.copy(color = (ColorSpec.SystemGrayscale70 as DesignColor).value())
    )
  }
}

@Preview
@Composable
internal fun DisclaimerPreview() {
  Disclaimer("Final price based on approximate weight*")
}
