/*
 * Draws a rounded pill with a single line of text that the user can select. The PillSpec overload
 * unpacks the spec and forwards to the text overload. That overload decides the enabled state and
 * a minimum height from the type, then passes a text-drawing lambda to PillBox. PillBox does all
 * the styling from LocalColors and hands the resolved content color back to the lambda, so the
 * text dims together with the border.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.PillSpec

/**
 * Heights are in sp rather than dp so the minimum height grows with the user's font scale. Pill
 * converts them to dp through LocalDensity.
 */
val PillHeight = 28.sp
val PillHeightLarge = 40.sp

val InternalPaddingHorizontal = 12.dp
val InternalPaddingVertical = 3.dp
/**
 * The argument is a percentage, so 50% corners give fully round ends at any height.
 */
val PillShape = RoundedCornerShape(50)

@Composable
fun Pill(
    spec: PillSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    Pill(
        text = spec.label,
        onClick = spec.onClick,
        modifier = modifier,
        enabled = spec.enabled,
        selected = spec.selected,
        type = spec.type,
        interactionSource = interactionSource
    )
}

@Composable
fun Pill(
    text: TextSpec,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean? = null,
    selected: Boolean = false,
    type: PillSpec.Type = PillSpec.Type.Regular,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Without an explicit value, the pill is enabled only when it is clickable
    val modifiedEnabled = enabled ?: (onClick != null)
    val textStyle = TextStyleSpec.BodyMedium1
    // Regular gives a 28sp floor and Control gives 40sp. The when is exhaustive, so adding a new
    // Type fails to compile until it is mapped here.
    val pillHeight = when (type) {
        PillSpec.Type.Regular -> PillHeight
        PillSpec.Type.Control -> PillHeightLarge
    }

    // The height is only a minimum. A taller font can still grow the pill past it, because the
    // text adds 3dp of vertical padding on each side. Long labels are cut to one line with an
    // ellipsis.
    PillBox(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = modifiedEnabled,
        interactionSource = interactionSource,
        minPillHeight = with(LocalDensity.current) { pillHeight.toDp() },
        content = { contentColor ->
            Text(
                spec = text,
                modifier = Modifier
                    .padding(
                        horizontal = InternalPaddingHorizontal,
                        vertical = InternalPaddingVertical,
                    )
                    .align(Alignment.Center),
                style = textStyle,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}

/**
 * The content lambda runs in BoxScope, so callers can align themselves, as Pill does with
 * Alignment.Center.
 */
@Composable
fun PillBox(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    minPillHeight: Dp = Dp.Unspecified,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable BoxScope.(contentColor: Color) -> Unit,
) {
    val colors = LocalColors.current
    val ripple = rememberRipple(color = colors.systemGrayscale50)

    val backgroundColor = colors.systemGrayscale10
    // This grayscale70/grayscale30 pair also picks the selected border color below.
    val contentColor = if (enabled) colors.systemGrayscale70 else colors.systemGrayscale30

    // Dp.Unspecified means no floor. defaultMinSize applies only when the incoming constraints
    // have no minimum height of their own.
    val minPillModifier = if (minPillHeight != Dp.Unspecified) {
        modifier.defaultMinSize(minHeight = minPillHeight)
    } else {
        modifier
    }

    // Only a selected pill gets a border. It is 2dp wide and its color follows the enabled state.
    val borderStroke = if (!selected) {
        null
    } else if (enabled) {
        BorderStroke(2.dp, colors.systemGrayscale70)
    } else {
        BorderStroke(2.dp, colors.systemGrayscale30)
    }

    // Clipping in graphicsLayer comes before background, so both the background and the ripple
    // stay inside the pill shape. The border is added last so it draws on top. A null onClick
    // becomes a no-op, which keeps the selectable semantics without any action.
    Box(
        modifier = minPillModifier
            .graphicsLayer(
                shape = PillShape,
                clip = true,
            )
            .background(backgroundColor)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple,
                enabled = enabled,
                onClick = onClick ?: {}
            )
            .let { if (borderStroke != null) it.border(borderStroke, PillShape) else it },
        contentAlignment = Alignment.TopStart,
        content = { content(contentColor) }
    )
}

/**
 * Shows the unselected state, with no border.
 */
@Preview
@Composable
private fun Preview() {
    Pill(
        text = ValueText("Strawberry"),
        onClick = {},
        modifier = Modifier
            .padding(4.dp),
        selected = false,
    )
}

/**
 * Shows the selected state with its 2dp border.
 */
@Preview
@Composable
private fun PreviewSelected() {
    Pill(
        text = ValueText("Strawberry"),
        onClick = {},
        modifier = Modifier
            .padding(4.dp),
        selected = true
    )
}
