/*
 * Draws a circular count badge whose colors depend on whether it is a Counter or a Notifier. The
 * spec overload unpacks the spec into the count overload. The count overload passes a single-line
 * number to BadgeBox. BadgeBox reads theme colors from LocalColors, picks the background and text
 * color by type, and hands that text color to its content lambda. The private previews show both
 * types with and without DesignTheme.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.DesignTheme
import com.instacart.design.compose.atoms.BodyMedium1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.molecules.specs.BadgeSpec

/**
 * Kept in sp rather than dp so the minimum box size follows the font scale; at font scale 1.5 this
 * gives a 36.dp minimum after conversion.
 */
internal val BadgeSize = 24.sp
internal val BadgeContentPadding = 8.dp
internal val BadgeShape = CircleShape
internal val BadgeStrokeWidth = 2.dp

@Composable
public fun Badge(
    spec: BadgeSpec,
    modifier: Modifier = Modifier,
) {
    Badge(
        count = spec.count,
        modifier = modifier,
        type = spec.type,
    )
}

@Composable
public fun BadgeBox(
    type: BadgeSpec.Type,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(color: Color) -> Unit,
) {
    val colors = LocalColors.current
    val backgroundColor = when (type) {
        BadgeSpec.Type.Counter -> colors.systemGrayscale70
        BadgeSpec.Type.Notifier -> colors.systemDetrimentalRegular
    }
    // Converting the sp value through the current density applies the font scale, so the badge
    // grows along with its text.
    val size = with(LocalDensity.current) { BadgeSize.toDp() }
    val badgeTextColor = when (type) {
        BadgeSpec.Type.Counter -> colors.systemGrayscale00
        // Notifier text keeps the fixed grayscale color regardless of theme
        BadgeSpec.Type.Notifier -> SystemGrayscale00
    }
    // defaultMinSize is only a lower bound, so a long number plus the horizontal padding can make
    // the box wider than tall, and CircleShape then draws a pill. The background and border share
    // one shape, so the stroke follows that outline.
    Box(
        modifier = modifier
            .defaultMinSize(size, size)
            .background(backgroundColor, shape = BadgeShape)
            .border(BorderStroke(BadgeStrokeWidth, colors.systemGrayscale00), BadgeShape),
        contentAlignment = Alignment.Center,
    ) {
        // Callers receive the type-dependent text color, so custom content can match the badge.
        content(badgeTextColor)
    }
}

@Composable
public fun Badge(
    count: Int,
    modifier: Modifier = Modifier,
    type: BadgeSpec.Type = BadgeSpec.Type.Counter,
) {
    // The count is printed exactly as given, with no cap and a minus sign for negatives. Visible
    // overflow with maxLines 1 keeps large numbers on one line instead of cutting them off.
    BadgeBox(type, modifier) { color ->
        BasicText(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = BadgeContentPadding),
            style = BodyMedium1.copy(
                color = color,
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Visible,
            maxLines = 1,
        )
    }
}

@Composable
private fun PreviewCounter() {
    Badge(
        spec = BadgeSpec(count = 10, type = BadgeSpec.Type.Counter),
        modifier = Modifier.padding(4.dp),
    )
}

@Composable
private fun PreviewCounterDark() {
    // Renders the same badge inside DesignTheme, so LocalColors and the resulting badge colors
    // come from that theme.
    DesignTheme {
        PreviewCounter()
    }
}

@Composable
private fun PreviewNotifier() {
    Badge(
        spec = BadgeSpec(count = 1, type = BadgeSpec.Type.Notifier),
        modifier = Modifier.padding(4.dp),
    )
}

@Composable
private fun PreviewNotifierDark() {
    DesignTheme {
        PreviewNotifier()
    }
}
