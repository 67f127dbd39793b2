/*
 * Draws a full-width service banner from a ServiceMessageSpec: the color style picks the
 * background and content colors, the title is capped at one line, and an optional message and
 * trailing icon follow. Clicks are routed by icon type. With a Close icon, the handler and a
 * bounded ripple go on the icon alone, and the icon gets a content description. Otherwise the
 * handler covers the whole row. clickModifier leaves the modifier unchanged when there is no
 * handler, so nothing becomes clickable without onClick. The private composables at the end call
 * ServiceMessage with sample specs.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.BodyMedium1
import com.instacart.design.compose.atoms.BodyMedium2
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec

/**
 * Used for the text column's top and bottom padding, and reused below as the icon's inner padding.
 */
private val VerticalPadding = 8.dp
private val IconSize = 24.dp
private val IconInnerPadding = VerticalPadding
/**
 * The outer and inner paddings add up to Keyline, so the icon's glyph sits as far from the end
 * edge as the text sits from the start edge.
 */
private val IconOuterPaddingEnd = Keyline - IconInnerPadding
/**
 * Half of the 24.dp icon plus 8.dp of inner padding gives 20.dp, so the ripple fills the 40.dp
 * padded square around the icon.
 */
private val IconRippleRadius = IconSize / 2 + IconInnerPadding

@Composable
internal fun ServiceMessage(
    spec: ServiceMessageSpec,
    modifier: Modifier = Modifier
) {
    val colors = LocalColors.current
    // Both when blocks cover every ColorStyle, so a new style won't compile until it gets colors
    // here.
    val backgroundColor = when (spec.colorStyle) {
        ServiceMessageSpec.ColorStyle.Regular -> colors.systemGrayscale10
        ServiceMessageSpec.ColorStyle.Detriment -> colors.systemDetrimentalLight
    }
    val textColors = LocalColors.current
    val contentColor = when (spec.colorStyle) {
        ServiceMessageSpec.ColorStyle.Regular -> textColors.systemGrayscale70
        ServiceMessageSpec.ColorStyle.Detriment -> textColors.systemDetrimentalDark
    }
    // Also decides whether the icon gets a content description and the click handler.
    val isClose = spec.icon == ServiceMessageSpec.Icon.Close
    // A close icon handles the click itself, so the whole message is only clickable otherwise
    val onClick = if (isClose) null else spec.onClick

    // The background comes before the click modifier, so the ripple draws on top of the background
    // color. Top alignment keeps the icon level with the title.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .clickModifier(onClick = onClick)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1F) gives the text whatever width the icon leaves. The end Keyline is only needed
        // without an icon, because the icon's own paddings supply that spacing.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(
                    start = Keyline,
                    end = if (spec.icon == null) Keyline else 0.dp
                )
                .padding(vertical = VerticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is cut to one line with an ellipsis. The message below has no line limit.
            BasicText(
                text = spec.title,
                style = BodyMedium1.copy(color = contentColor),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            spec.message?.also { message ->
                BasicText(
                    text = message,
                    style = BodyMedium2.copy(color = contentColor)
                )
            }
        }
        spec.icon?.also {
            Icon(
                icon = when (it) {
                    ServiceMessageSpec.Icon.Close -> Icons.Close
                    ServiceMessageSpec.Icon.Chevron -> Icons.ChevronRight
                },
                contentDescription = if (isClose) {
                    ResourceText(R.string.cp_service_message_close)
                } else {
                    null
                },
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .padding(end = IconOuterPaddingEnd)
                    .clickModifier(
                        rippleRadius = IconRippleRadius,
                        onClick = if (isClose) spec.onClick else null
                    )
                    .padding(IconInnerPadding)
                    .size(IconSize),
                tint = contentColor
            )
        }
    }
}

// Makes the element clickable with a ripple, only when there is a click handler
private fun Modifier.clickModifier(
    rippleRadius: Dp = Dp.Unspecified,
    onClick: (() -> Unit)?
): Modifier = if (onClick != null) {
    // composed lets remember run per element during composition, even though this extension is not
    // itself @Composable.
    composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = rememberRipple(radius = rippleRadius),
            onClick = onClick
        )
    }
} else {
    // With no handler, the modifier is returned unchanged and no click semantics or ripple are
    // added.
    this
}

/**
 * A long title with no message or icon, to show the single-line ellipsis.
 */
@Composable
private fun ServiceMessageA() {
    ServiceMessage(
        spec = ServiceMessageSpec(
            title = "This is a nice title that might be slightly too long to fit on 1 line",
            icon = null,
            onClick = null
        )
    )
}

@Composable
private fun ServiceMessageB() {
    ServiceMessage(
        spec = ServiceMessageSpec(
            title = "This is a nice title",
            message = "And this is a nice message that will probably end up taking multiple lines since I'm doing everything I can so it does not fit on one (I really am).",
            icon = null,
            onClick = null
        )
    )
}

@Composable
private fun ServiceMessageD() {
    ServiceMessage(
        spec = ServiceMessageSpec(
            colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
            title = "LARGE MOUNTAIN ALERT",
            message = "I have no idea what a LARGE MOUNTAIN ALERT could be, although it sounds like something that deserves to be in upper case.",
            icon = null,
            onClick = null
        )
    )
}

/**
 * Because the icon is Close, only the icon responds to taps, with its own circular ripple. The
 * rest of the banner does not.
 */
@Composable
private fun ServiceMessageDClickable() {
    ServiceMessage(
        spec = ServiceMessageSpec(
            colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
            title = "LARGE MOUNTAIN ALERT",
            message = "Still have no idea what it could be, but at least you should be able to tap on this one (and see a nice ripple effect). If not, please help fixing it.",
            icon = ServiceMessageSpec.Icon.Close,
            onClick = {}
        )
    )
}
