/*
 * Renders the small-size button family. Four composables choose background and content colors from
 * the theme locals and the loading flag, then pass everything to BaseTextButton with
 * ButtonSize.Small. SmallButton picks one of them from a SmallButtonSpec's type. Every variant
 * routes its modifier through modifyButton, so all of them share the same minimum height and fill
 * the width by default.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.colors.SystemGrayscale70
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.BaseTextButton
import com.instacart.design.compose.foundation.ButtonSize
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.SmallButtonSpec

/**
 * Kept as a Float and turned into dp inside modifyButton, so a value of 40 gives a 40.dp minimum
 * height.
 */
val SmallButtonMinHeight = 40f

@Composable
fun SmallPrimaryButton(
  text: TextSpec,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  fillWidth: Boolean = true,
  enabled: Boolean = true,
  loading: Boolean = false
) {
  // While loading, the background switches to the darker brand shade (brandPrimaryDark instead of
  // brandPrimaryRegular). The same flag is forwarded as isLoading, so the darker color and the
  // loading state always appear together.
  BaseTextButton(
      text = text,
      buttonSize = ButtonSize.Small,
      backgroundColor = if (loading) LocalColors.current.brandPrimaryDark else LocalColors.current.brandPrimaryRegular,
      contentColor = SystemGrayscale00,
      onClick = onClick,
      modifier = modifyButton(modifier, fillWidth),
      enabled = enabled,
      isLoading = loading
  )
}

@Composable
fun SmallSecondaryButton(
  text: TextSpec,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  fillWidth: Boolean = true,
  enabled: Boolean = true,
  loading: Boolean = false
) {
  BaseTextButton(
      text = text,
      buttonSize = ButtonSize.Small,
      backgroundColor = if (LocalLightMode.current) {
        if (loading) SystemGrayscale20 else SystemGrayscale10
      } else {
        if (loading) Dark.SolidSystemGrayscale30 else Dark.SolidSystemGrayscale20
      },
      contentColor = if (LocalLightMode.current) SystemGrayscale70 else SystemGrayscale00,
      onClick = onClick,
      modifier = modifyButton(modifier, fillWidth),
      enabled = enabled,
      isLoading = loading
  )
}

@Composable
fun SmallDetrimentalButton(
  text: TextSpec,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  fillWidth: Boolean = true,
  enabled: Boolean = true,
  loading: Boolean = false
) {
  // Follows the same pattern as the primary button, with the detrimental colors: the Dark shade
  // while loading, the Regular shade otherwise, and SystemGrayscale00 text.
  BaseTextButton(
      text = text,
      buttonSize = ButtonSize.Small,
      backgroundColor = if (loading) LocalColors.current.systemDetrimentalDark else LocalColors.current.systemDetrimentalRegular,
      contentColor = SystemGrayscale00,
      onClick = onClick,
      modifier = modifyButton(modifier, fillWidth),
      enabled = enabled,
      isLoading = loading
  )
}

@Composable
fun SmallExpressButton(
  text: TextSpec,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  fillWidth: Boolean = true,
  enabled: Boolean = true,
  loading: Boolean = false
) {
  // Among the filled brand-color variants, this is the only one with dark SystemGrayscale70 text
  // instead of SystemGrayscale00.
  BaseTextButton(
      text = text,
      buttonSize = ButtonSize.Small,
      backgroundColor = if (loading) LocalColors.current.brandExpressDark else LocalColors.current.brandExpressRegular,
      contentColor = SystemGrayscale70,
      onClick = onClick,
      modifier = modifyButton(modifier, fillWidth),
      enabled = enabled,
      isLoading = loading
  )
}

@Composable
fun SmallButton(
  spec: SmallButtonSpec,
  modifier: Modifier = Modifier,
  fillWidth: Boolean = true
) {
  // The spec's fields are passed by position, so their order must match the shared parameter
  // order: text, onClick, modifier, fillWidth, enabled, loading. Any type not listed reaches the
  // else branch and renders nothing.
  when (spec.type) {
    ButtonType.Primary -> SmallPrimaryButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
    ButtonType.Secondary -> SmallSecondaryButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
    ButtonType.Detrimental -> SmallDetrimentalButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
    ButtonType.Express -> SmallExpressButton(spec.text, spec.onClick, modifier, fillWidth, spec.enabled, spec.loading)
    else -> Unit
  }
}

// Applies the minimum button height and optionally stretches the button to the full width
fun modifyButton(
  modifier: Modifier,
  fillWidth: Boolean
) = modifier
    .sizeIn(minHeight = SmallButtonMinHeight.dp)
    .run { if (fillWidth) fillMaxWidth() else this }

/**
 * Shows the secondary button with default arguments, so it appears enabled, not loading and full
 * width.
 */
@Composable
private fun Preview() {
  SmallSecondaryButton("label".toTextSpec(), onClick = {})
}

/**
 * Shows the loading state, whose background depends on the LocalLightMode value supplied when the
 * preview runs.
 */
@Composable
private fun LoadingPreview() {
  SmallSecondaryButton("coucou".toTextSpec(), onClick = {}, loading = true)
}
