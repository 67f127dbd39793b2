/*
 * Draws a fixed-height top bar with an optional start navigation icon, a single-line title and up
 * to two trailing action icons, with an optional bar stacked below it. SmallHeader animates the
 * shadow between zero and ElevationHigh and applies the shared shadow, width, background and
 * status-bar padding through smallHeaderModifier. When a sub-header is given, that modifier goes
 * on a Column holding both the row and the sub-header, so one shadow and background span them.
 * SmallHeaderInternal lays out the row and ClickableIcon makes each icon tappable with an
 * unbounded ripple and a spoken description.
 */
package com.instacart.design.compose.organisms.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.statusBarsPadding
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.spec.ClickableIconSpec
import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.rememberRipple

/**
 * Half of this goes on each facing side when both end icons are shown, giving a 20dp gap between
 * them.
 */
private val SpacingBetweenIcons = 20.dp
private val IconSize = 24.dp
private val IconVerticalPadding = 16.dp
/**
 * Height of the icon row only; a sub-header adds its own height below this.
 */
val Height = 56.dp

@Composable
fun SmallHeader(
    title: RichTextSpec,
    isElevated: Boolean,
    modifier: Modifier = Modifier,
    // Defaults to a back arrow that invokes the back press handler
    startIcon: NavigationIconSpec? = NavigationIconSpec(
        Icons.ArrowLeft,
        NavigationIconSpec.ClickOption.InvokeOnBackPressed,
        ResourceText(R.string.cp_back),
    ),
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null,
    subHeaderBar: (@Composable () -> Unit)? = null,
) {
    val appliedElevation = if (isElevated) ElevationHigh else 0.dp
    // Animates toward the target over 250 ms with no delay, so toggling isElevated eases the
    // shadow rather than snapping it.
    val animatedElevation =
        androidx.compose.animation.core.animateDpAsState(
            appliedElevation,
            tween(250, 0)
        )

    // Only one element gets the header modifier: the row when there is no sub-header, otherwise
    // the Column, so the row inside keeps the default Modifier.
    if (subHeaderBar == null) {
        SmallHeaderInternal(
            title = title,
            startIcon = startIcon,
            endIcon1 = endIcon1,
            endIcon2 = endIcon2,
            modifier = modifier.smallHeaderModifier(animatedElevation.value)
        )
    } else {
        Column(modifier = modifier.smallHeaderModifier(animatedElevation.value)) {
            SmallHeaderInternal(
                title = title,
                startIcon = startIcon,
                endIcon1 = endIcon1,
                endIcon2 = endIcon2,
            )

            subHeaderBar.invoke()
        }
    }
}

/**
 * The composed block gives a composable scope in which surfaceColor() is called. Shadow comes
 * before background, and statusBarsPadding comes last, so the fill extends under the status bar
 * while the content sits below it.
 */
private fun Modifier.smallHeaderModifier(elevation: Dp): Modifier = composed {
    shadow(elevation = elevation)
        .fillMaxWidth()
        .background(color = surfaceColor())
        .statusBarsPadding()
}

@Composable
private fun ClickableIcon(
    spec: ClickableIconSpec,
    modifier: Modifier = Modifier,
    paddingStart: Dp = Keyline,
    paddingEnd: Dp = Keyline,
) {
    // Unbounded with a 24dp radius, so the ripple can spread past the icon's own bounds.
    val ripple = rememberRipple(bounded = false, radius = IconSize)
    val interaction = remember { MutableInteractionSource() }
    // Resolved during composition, because the semantics lambda below only captures the finished
    // string.
    val desc = spec.contentDescription.stringValue()

    // Clickable and semantics are applied before the paddings, so the touch target includes them;
    // 24dp icon plus 16dp above and below gives 56dp, matching Height.
    IconBox(
        spec.icon,
        modifier = modifier
            .clickable(
                onClick = spec.onClick,
                interactionSource = interaction,
                indication = ripple
            )
            .semantics { contentDescription = desc }
            .padding(vertical = IconVerticalPadding)
            .padding(start = paddingStart, end = paddingEnd)
            .size(IconSize)
    )
}

@Composable
internal fun SmallHeaderInternal(
    title: RichTextSpec,
    startIcon: NavigationIconSpec?,
    modifier: Modifier = Modifier,
    endIcon1: ClickableIconSpec? = null,
    endIcon2: ClickableIconSpec? = null
) {
    // Bottom alignment together with the title's bottom Keyline padding keeps the title in line
    // with the 56dp-tall icons.
    Row(
        modifier = modifier.height(Height),
        verticalAlignment = Alignment.Bottom
    ) {
        if (startIcon != null) {
            ClickableIcon(startIcon.toClickableIconSpec())
        } else {
            // Without a start icon, the title starts after this Keyline spacer plus its own
            // Keyline start padding.
            Spacer(modifier = Modifier.width(Keyline))
        }

        Text(
            spec = title,
            modifier = Modifier
                .weight(weight = 1f)
                .padding(start = Keyline, bottom = Keyline),
            style = TextStyleSpec.BodyLarge1,
            color = LocalColors.current.systemGrayscale70,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (endIcon1 != null) {
            ClickableIcon(
                spec = endIcon1,
                paddingStart = Keyline,
                paddingEnd = if (endIcon2 != null) SpacingBetweenIcons / 2 else Keyline,
            )
        }

        if (endIcon2 != null) {
            ClickableIcon(
                spec = endIcon2,
                paddingStart = if (endIcon1 != null) SpacingBetweenIcons / 2 else Keyline,
                paddingEnd = Keyline,
            )
        }

        // Reserves the width of one end icon including its Keyline padding on each side, so the
        // title's right edge lines up as it would with a single end icon.
        if (endIcon1 == null && endIcon2 == null) {
            Spacer(modifier = Modifier.width((Keyline * 2) + IconSize))
        }
    }
}
