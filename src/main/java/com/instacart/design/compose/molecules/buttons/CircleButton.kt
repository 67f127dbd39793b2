/*
 * Draws a 48dp circular button with a centered label underneath it. The spec overload forwards to
 * the parameter overload. That overload picks the background and content colors from LocalColors
 * using the primary, enabled and loading flags. It then stacks the circle and the text in a
 * Column. A single MutableInteractionSource is shared: the Column handles clicks, while the ripple
 * is drawn only on the circle. While loading, the circle shows LoadingDots instead of the icon.
 */
package com.instacart.design.compose.molecules.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.buttons.CircleButtonSpec

val CircleSize = 48.dp
/**
 * (48dp - 24dp) / 2 = 12dp on each side, which leaves a 24dp area for the icon in the middle of
 * the circle.
 */
val IconPadding = (CircleSize - 24.dp) / 2

@Composable
fun CircleButton(
    spec: CircleButtonSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Passes every spec field through unchanged, and the caller's interactionSource too, so a
    // source the caller provides still drives the circle's ripple.
    CircleButton(
        label = spec.label,
        icon = spec.icon,
        onClick = spec.onClick,
        modifier = modifier,
        enabled = spec.enabled,
        primary = spec.primary,
        loading = spec.loading,
        interactionSource = interactionSource
    )
}

@Composable
fun CircleButton(
    label: TextSpec,
    icon: IconSlot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    primary: Boolean = false,
    loading: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val colors = LocalColors.current
    val textColor = if (enabled) colors.systemGrayscale70 else colors.systemGrayscale30
    // Branch order decides the color. A disabled button gets grayscale10 whether or not it is
    // primary or loading. For example, primary=true, enabled=false, loading=true ends on the third
    // branch and gives grayscale10.
    val backgroundColor = when {
        primary && enabled && loading -> colors.brandPrimaryDark
        primary && enabled -> colors.brandPrimaryRegular
        primary -> colors.systemGrayscale10
        enabled && loading -> colors.systemGrayscale20
        else -> colors.systemGrayscale10
    }
    // Disabled is checked before primary, so a disabled primary button draws grayscale30 content
    // rather than SystemGrayscale00.
    val contentColor = when {
        !enabled -> colors.systemGrayscale30
        primary -> SystemGrayscale00
        else -> colors.systemGrayscale70
    }
    // The ripple is tinted with the content color, so it matches the icon on both primary and
    // plain backgrounds.
    val indication = rememberRipple(color = contentColor)
    // The click handler sits on the whole Column, so the label and the 12dp spacers are part of
    // the tap target. When enabled is false, taps are ignored.
    val columnModifier = modifier
        .clickable(
            interactionSource = interactionSource,
            // ripple is applied on the circle
            indication = null,
            enabled = enabled,
            onClickLabel = null,
            role = Role.Button,
            onClick = onClick
        )
    Column(modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // This spacer and the one at the bottom are inside the clickable Column, so they add
        // height to the hit area.
        Spacer(Modifier.height(12.dp))

        // The background is painted before clip, and clip comes before indication, so the shared
        // ripple is confined to the circle.
        Box(modifier = Modifier
            .size(CircleSize)
            .align(Alignment.CenterHorizontally)
            .background(color = backgroundColor, shape = CircleShape)
            .clip(CircleShape)
            .indication(interactionSource = interactionSource, indication = indication)
            .run {
                // the icon is padded, the loading dots are not
                if (!loading) {
                    padding(IconPadding)
                } else {
                    this
                }
            },
            contentAlignment = Alignment.Center) {
            if (!loading) {
                // The icon slot draws itself in contentColor, which is grayscale30 when the button
                // is disabled.
                with(icon) { Content(contentColor) }
            } else {
                // A primary button's dots use contentColor so they contrast with the brand
                // background; otherwise the dots use the label's color.
                LoadingDots(
                    contentColor = if (primary) contentColor else textColor,
                    size = LoadingDotsSpec.Size.Small
                )
            }
        }
        Spacer(Modifier.height(4.dp))
        Text(
            spec = label,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = TextStyleSpec.BodyMedium1,
            color = textColor,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Shows the enabled primary state with its brandPrimaryRegular background.
 */
@Preview
@Composable
private fun CircleButtonPreview() {
    CircleButton(
        label = ValueText("Add items"),
        icon = Icons.Add,
        onClick = {},
        primary = true
    )
}

/**
 * Shows the primary loading state: a brandPrimaryDark circle with dots and no icon padding.
 */
@Preview
@Composable
private fun CircleButtonLoadingPreview() {
    CircleButton(
        label = ValueText("Add items"),
        icon = Icons.Add,
        onClick = {},
        primary = true,
        loading = true
    )
}
