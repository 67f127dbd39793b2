/*
 * Draws design-system text buttons in four colour styles. Button reads a ButtonSpec and hands it
 * to the composable for its ButtonType. Each style picks a background and a content colour, and
 * all but SecondaryButton take them from LocalColors. Each one then adds the shared layout from
 * modifyButton and passes everything to BaseTextButton. The background switches to a darker shade
 * while loading, and the content colour never changes with loading.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.colors.SystemGrayscale70
import com.instacart.design.compose.atoms.colors.Dark
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.BaseTextButton
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType

@Composable
fun Button(
    spec: ButtonSpec,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillWidth: Boolean = true
) {
    // The spec supplies text, onClick, enabled and loading unchanged. The caller's arguments
    // supply only modifier, keyline and fillWidth.
    when (spec.type) {
        ButtonType.Primary -> PrimaryButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Secondary -> SecondaryButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Detrimental -> DetrimentalButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
        ButtonType.Express -> ExpressButton(spec.text, spec.onClick, modifier, keyline, fillWidth, spec.enabled, spec.loading)
    }
}

@Composable
fun PrimaryButton(
    text: TextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val colors = LocalColors.current

    // The loading flag alone picks the shade. For example, loading = true gives brandPrimaryDark
    // and loading = false gives brandPrimaryRegular, whether or not the button is enabled.
    val backgroundColor = if (!loading) colors.brandPrimaryRegular else colors.brandPrimaryDark
    val contentColor = SystemGrayscale00

    // The caller's modifier comes first, so the minimum height, keyline padding and optional full
    // width are chained after it.
    val modifierFinal = modifier
        .modifyButton(keyline, fillWidth)

    BaseTextButton(
        text = text,
        onClick = onClick,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = modifierFinal,
        isLoading = loading,
        enabled = enabled
    )
}

@Composable
fun SecondaryButton(
    text: TextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // This style reads LocalLightMode instead of LocalColors and picks from fixed grayscale
    // constants.
    val isLight = LocalLightMode.current

    // Light mode and loading gives SystemGrayscale20, and light mode idle gives SystemGrayscale10.
    // Dark mode and loading gives Dark.SolidSystemGrayscale30, and dark mode idle gives
    // Dark.SolidSystemGrayscale20.
    val backgroundColor = if (isLight) {
        if (loading) SystemGrayscale20 else SystemGrayscale10
    } else {
        if (loading) Dark.SolidSystemGrayscale30 else Dark.SolidSystemGrayscale20
    }

    // Only the mode sets the text colour. The loading flag has no effect on it.
    val contentColor = if (isLight) {
        SystemGrayscale70
    } else {
        SystemGrayscale00
    }

    val modifierFinal = modifier.modifyButton(keyline, fillWidth)

    BaseTextButton(
        text = text,
        onClick = onClick,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = modifierFinal,
        isLoading = loading,
        enabled = enabled
    )
}

@Composable
fun DetrimentalButton(
    text: TextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val colors = LocalColors.current

    // This uses the same loading rule as PrimaryButton, but with the detrimental Regular and Dark
    // colours.
    val backgroundColor = if (!loading) colors.systemDetrimentalRegular else colors.systemDetrimentalDark
    val contentColor = SystemGrayscale00

    val modifierFinal = modifier
        .modifyButton(keyline, fillWidth)

    BaseTextButton(
        text = text,
        onClick = onClick,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = modifierFinal,
        isLoading = loading,
        enabled = enabled
    )
}

@Composable
fun ExpressButton(
    text: TextSpec,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    fillWidth: Boolean = true,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    val colors = LocalColors.current

    val backgroundColor = if (!loading) colors.brandExpressRegular else colors.brandExpressDark
    // The content stays SystemGrayscale70 here, where Primary and Detrimental use
    // SystemGrayscale00.
    val contentColor = SystemGrayscale70

    val modifierFinal = modifier
        .modifyButton(keyline, fillWidth)

    BaseTextButton(
        text = text,
        onClick = onClick,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        modifier = modifierFinal,
        isLoading = loading,
        enabled = enabled
    )
}

// Minimum height of 56dp, horizontal keyline padding, optionally full width.
fun Modifier.modifyButton(keyline: Dp, fillWidth: Boolean): Modifier {
    // sizeIn sets only a lower bound, so taller content still makes the button grow. The keyline
    // padding goes on both start and end, but not on top or bottom, so it does not take from the
    // 56dp height.
    val layoutModifier = sizeIn(minHeight = 56.dp)
        .padding(start = keyline, end = keyline)
    // When fillWidth is false, the width is not stretched and stays set by the content plus
    // padding.
    return if (fillWidth) layoutModifier.fillMaxWidth() else layoutModifier
}

/**
 * This shows an enabled PrimaryButton that is not loading, with default layout and a no-op click.
 */
@Composable
private fun Preview() {
    PrimaryButton(
        text = "coucou".toTextSpec(),
        onClick = {}
    )
}

/**
 * This is the same button with loading = true, so it shows brandPrimaryDark and BaseTextButton's
 * loading state.
 */
@Composable
private fun LoadingPreview() {
    PrimaryButton(
        text = "coucou".toTextSpec(),
        onClick = {},
        loading = true
    )
}
