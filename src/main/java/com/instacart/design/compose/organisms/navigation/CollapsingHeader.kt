/*
 * Draws a header whose title shrinks and slides as `progress` moves from 0 toward 1, with optional
 * navigation and action icons. CollapsingHeader builds the outer surface, which has an animated
 * shadow and status bar padding, and can stack a sub header bar under the title area.
 * CollapsingHeaderInternal derives the title's font size, weight and padding from `progress`, then
 * overlays a Row of icons. ClickableIcon turns each icon spec into a tappable, labelled box whose
 * padding matches the space the title reserves for it.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.Title1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Shared by the icon box size, the ripple radius and the title's end padding, so all three stay in
 * step.
 */
private val IconSize = 24.dp

@Composable
fun CollapsingHeader(
    title: RichTextSpec,
    progress: Float,
    startIcon: NavigationIconSpec?,
    modifier: Modifier = Modifier,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    subHeaderBar: (@Composable () -> Unit)? = null,
) {
    // Elevation does not follow `progress` proportionally: any non-zero value, even 0.01, targets
    // ElevationHigh, and the switch animates over 250 ms.
    val animatedElevation = animateDpAsState(
        targetValue = if (progress == 0f) 0.dp else ElevationHigh,
        animationSpec = tween(250, easing = FastOutSlowInEasing)
    ).value
    // Padding comes after background, so the surface color also fills the area behind the status
    // bar while the content starts below it.
    val boxModifier = modifier.composed {
        shadow(animatedElevation)
            .fillMaxWidth()
            .background(surfaceColor())
            // Keeps the header content below the status bar
            .composed {
                padding(
                    rememberInsetsPaddingValues(
                        insets = LocalWindowInsets.current.statusBars,
                        applyTop = true,
                    )
                )
            }
    }

    if (subHeaderBar != null) {
        Column(
            modifier = boxModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box lets the icon Row draw over the title; placed straight in the Column, the
            // two would stack vertically.
            Box(
                contentAlignment = Alignment.TopStart,
                content = {
                    CollapsingHeaderInternal(title, progress, startIcon?.toClickableIconSpec(), endIcon1, endIcon2)
                }
            )
            subHeaderBar()
        }
    } else {
        // Without a sub header bar, the Box carries the outer modifier directly.
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.TopStart,
            content = {
                CollapsingHeaderInternal(title, progress, startIcon?.toClickableIconSpec(), endIcon1, endIcon2)
            }
        )
    }
}

@Composable
private fun CollapsingHeaderInternal(
    title: RichTextSpec,
    progress: Float,
    startIcon: ClickableIconSpec?,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
) {
    // Font size is interpolated linearly, so at 0.5 it lies halfway between Title1 and BodyLarge1;
    // weight switches from Bold to SemiBold at 0.5.
    val textStyle = TextStyleSpec.Title1.copy(
        fontSize = lerp(Title1.fontSize, BodyLarge1.fontSize, progress),
        fontWeight = if (progress < 0.5f) FontWeight.Bold else FontWeight.SemiBold
    )

    // 64.dp leaves horizontal room for the start icon once the collapsed title moves up into the
    // icon row.
    val startIconEndPadding = when {
        startIcon != null -> 64.dp
        else -> Keyline
    }
    // Expanded, the title sits 56.dp down, below the icons; at progress 0.5 it is at 35.dp.
    val topPadding = lerp(56.dp, 14.dp, progress)
    val startPadding = lerp(Keyline, startIconEndPadding, progress)
    val bottomPadding = lerp(12.dp, 16.dp, progress)
    // Mirrors the icon Row's width. With both icons it is Keyline + 24 + 10 + 10 + 24 + Keyline,
    // which is Keyline * 2 + 68.dp; with one icon it is Keyline * 2 + 24.dp.
    val endPadding = when {
        endIcon1 != null || endIcon2 != null -> {
            val iconSize = if (endIcon1 != null && endIcon2 != null) IconSize * 2 + SpacingBetweenIcons else IconSize
            Keyline * 2 + iconSize
        }
        else -> Keyline
    }
        .let { targetEndPadding ->
            if (targetEndPadding != Keyline) {
                // Starts at Keyline, so the expanded title uses the full width while it sits below
                // the icons.
                lerp(Keyline, targetEndPadding, progress)
            } else {
                Keyline
            }
        }

    // The Text comes before the Row, so the icons are drawn on top of it.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding
            ),
        spec = title,
        style = textStyle,
        textAlign = TextAlign.Start,
        color = LocalColors.current.systemGrayscale70,
    )

    if (startIcon != null || endIcon1 != null || endIcon2 != null) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (startIcon != null) {
                ClickableIcon(startIcon)
            }

            // The weighted spacer takes the leftover width and pushes the end icons to the far
            // edge.
            Spacer(Modifier.weight(1f))

            if (endIcon1 != null) {
                ClickableIcon(
                    spec = endIcon1,
                    paddingStart = Keyline,
                    paddingEnd = if (endIcon2 == null) Keyline else SpacingBetweenIcons / 2
                )
            }

            if (endIcon2 != null) {
                ClickableIcon(
                    spec = endIcon2,
                    paddingStart = if (endIcon1 == null) Keyline else SpacingBetweenIcons / 2,
                    paddingEnd = Keyline
                )
            }
        }
    }
}

private val SpacingBetweenIcons = 20.dp
/**
 * With a 24.dp icon, this gives each icon a 56.dp tall tap area.
 */
private val IconVerticalPadding = 16.dp

@Composable
private fun ClickableIcon(
    spec: ClickableIconSpec,
    modifier: Modifier = Modifier,
    paddingStart: Dp = Keyline,
    paddingEnd: Dp = Keyline,
) {
    // The ripple is unbounded and spreads to IconSize beyond the small icon box.
    val rippleIndication = rememberRipple(bounded = false, radius = IconSize)
    // Remembered so pressed state persists across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val contentDescription = spec.contentDescription.stringValue()

    // The paddings come after clickable and semantics, so the whole padded area responds to taps
    // and carries the description.
    IconBox(
        spec.icon,
        modifier = modifier
            .clickable(
                indication = rippleIndication,
                interactionSource = interactionSource,
                onClick = spec.onClick,
            )
            .semantics {
                this.contentDescription = contentDescription
            }
            .padding(vertical = IconVerticalPadding)
            .padding(start = paddingStart, end = paddingEnd)
            .size(IconSize)
    )
}
