/*
 * Draws the design system's buttons. BaseButton builds a clickable rounded Surface whose shape,
 * padding and colors come from ButtonSize and the enabled flag, and passes the resolved content
 * color to a caller-supplied Row body. BaseTextButton wraps BaseButton and shows either a label or
 * LoadingDots. One MutableInteractionSource is shared by the click handler, the Surface and the
 * Row's ripple.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.loading.LoadingDots

/**
 * Corner radii chosen per ButtonSize in BaseButton: 12dp for Regular and 8dp for Small.
 */
val ButtonShapeRegular: RoundedCornerShape = RoundedCornerShape(12.dp)
val ButtonShapeSmall: RoundedCornerShape = RoundedCornerShape(8.dp)

@Composable
public fun BaseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    buttonSize: ButtonSize,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(
        defaultElevation = 0.dp,
        pressedElevation = ElevationLow,
        disabledElevation = 0.dp,
    ),
    content: @Composable RowScope.(contentColor: Color) -> Unit,
) {
    // When disabled, both caller colors are replaced by fixed grays, and content receives the
    // replaced color, so caller content grays out too.
    val containerColor = if (enabled) backgroundColor else SystemGrayscale10
    val contentColor = if (enabled) contentColor else SystemGrayscale30
    val shape = when (buttonSize) {
        ButtonSize.Regular -> ButtonShapeRegular
        ButtonSize.Small -> ButtonShapeSmall
    }
    // Resolves the elevation State for the current enabled and interaction state and unwraps it to
    // a Float. With the default, pressing targets ElevationLow while resting and disabled states
    // are 0dp, and a null elevation always yields 0.
    val elevationDp = elevation?.elevation(enabled, interactionSource)?.value?.value ?: 0.dp.value
    // The clickable turns off its own indication, so the only press feedback is the ripple drawn
    // on the inner Row from the same interactionSource.
    Surface(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            ),
        shape = shape,
        color = containerColor,
        elevation = elevationDp.dp,
        interactionSource = interactionSource,
        enabled = enabled,
        role = Role.Button,
    ) {
        // Padding in dp per size: Regular is 16 horizontal, 14 top and 16 bottom; Small is 12, 8
        // and 10.
        val horizontalPadding = when (buttonSize) {
            ButtonSize.Regular -> 16f
            ButtonSize.Small -> 12f
        }
        val topPadding = when (buttonSize) {
            ButtonSize.Regular -> 14f
            ButtonSize.Small -> 8f
        }
        val bottomPadding = when (buttonSize) {
            ButtonSize.Regular -> 16f
            ButtonSize.Small -> 10f
        }
        // The ripple is tinted with the caller's backgroundColor rather than contentColor, and it
        // is applied before the padding so it covers the padded area.
        Row(
            modifier = Modifier
                .indication(
                    interactionSource = interactionSource,
                    indication = rememberRipple(contentColor = backgroundColor)
                )
                .padding(horizontal = horizontalPadding.dp)
                .padding(
                    top = topPadding.dp,
                    bottom = bottomPadding.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // content runs in the Row's scope, so several children are laid out side by side and
            // centered both ways.
            content(contentColor)
        }
    }
}

/**
 * While isLoading is true the label is replaced by LoadingDots, but onClick stays wired and only
 * enabled decides whether the button is clickable.
 */
@Composable
fun BaseTextButton(
    text: TextSpec,
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    buttonSize: ButtonSize = ButtonSize.Regular,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    val textStyleSpec = when (buttonSize) {
        ButtonSize.Regular -> TextStyleSpec.BodyLarge1
        ButtonSize.Small -> TextStyleSpec.BodyMedium1
    }
    BaseButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        buttonSize = buttonSize,
        content = { color ->
            if (!isLoading) {
                // The label uses the lambda's color, so a disabled button shows SystemGrayscale30
                // text.
                Text(
                    spec = text,
                    style = textStyleSpec,
                    color = color,
                )
            } else {
                // This passes the lambda's color rather than the raw contentColor parameter, so
                // the dots are grayed when the button is disabled.
                LoadingDots(contentColor = color)
            }
        },
    )
}
