/*
 * Draws a circular, selectable replacement toggle with three looks: an empty circle with a grey
 * ring when neither selected nor loading, a brand-filled circle with a white check when selected,
 * and loading dots on the surface color while loading. The modifier chain handles alpha, click and
 * accessibility first, then size and shape, and finally the visuals. One interaction source is
 * shared by the click handler and the ripple, so presses on the padded outer area show the ripple
 * on the inner circle. Callers own the selected and loading state and update it through onClick.
 */
package com.instacart.client.replacements.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import androidx.compose.foundation.BorderStroke

val PickerPadding = 8.dp
val PickerSize = 36.dp
private val keyline = Keyline

val PickerElevation = ElevationLow
val PickerShape = CircleShape
val StrokeWidth = 2.dp

@Composable
fun ReplacementPicker(
    selected: Boolean,
    loading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    contentDescription: TextSpec,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Loading outranks selection here. With selected=true and loading=true the color still goes to
    // the surface color, so the dots sit on a plain circle. Color changes fade through
    // animateColorAsState instead of switching at once.
    val backgroundColor by animateColorAsState(if (selected && !loading) {
        ColorSpec.BrandPrimaryRegular.value()
    } else {
        surfaceColor()
    })
    // The ripple is applied after clip further down the chain, so it is drawn inside the circle
    // even though it is created unbounded.
    val indication = rememberRipple(bounded = false, radius = PickerSize)
    val contentDescriptionText = contentDescription.stringValue()
    // Click handling and semantics come before padding, so the touch area is 36 + 2×8 = 52dp wide,
    // while the shadow, background, clip and ripple cover only the inner 36dp circle. For that
    // reason selectable passes indication = null, and the ripple is added later with the same
    // interaction source.
    val finalModifier = modifier
        .graphicsLayer { alpha = enabledAlpha(enabled) }
        .selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick,
        )
        .semantics(mergeDescendants = false) {
            // The description is set on this node itself. The check icon below passes a null
            // description, so this is the only label announced.
            this.contentDescription = contentDescriptionText
        }
        .padding(PickerPadding)
        .size(PickerSize)
        .shadow(PickerElevation, shape = PickerShape, clip = false)
        .background(color = backgroundColor, shape = PickerShape)
        .clip(PickerShape)
        .indication(interactionSource, indication)
        .run {
            // Only the empty state gets the grey ring. Selected and loading states show just the
            // fill and no border.
            if (!selected && !loading) {
                border(
                    border = BorderStroke(StrokeWidth, ColorSpec.SystemGrayscale50.value()),
                    shape = PickerShape
                )
            } else {
                this
            }
        }

    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the dots replace any check mark, even if selected is true.
        if (loading) {
            LoadingDots(
                spec = LoadingDotsSpec(
                    contentColor = ColorSpec.SystemGrayscale70,
                    size = LoadingDotsSpec.Size.Small
                ),
                modifier = Modifier
                    .align(Alignment.Center)
            )
        } else {
            if (selected) {
                // The white check is drawn only when selected and not loading, which matches the
                // brand fill from backgroundColor.
                Icon(
                    icon = Icons.Confirm,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = ColorSpec.SystemGrayscale00.value(),
                )
            }
        }
    }
}
