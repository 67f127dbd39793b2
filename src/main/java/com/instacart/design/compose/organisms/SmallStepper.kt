/*
 * Draws a rounded, shadowed quantity stepper whose content and behaviour follow the spec subtype.
 * A Collapsed spec gives a clickable surface at least 36dp square that shows an add icon at zero
 * quantity or the formatted quantity otherwise. An Expanded spec shows a Counter, plus a
 * WarningLabel when one is set, stacked by ExpandedStepperMeasurePolicy and not clickable as a
 * whole. One Box serves both states, so animateContentSize animates the size change when the spec
 * switches. Two previews build one spec of each kind.
 */
package com.instacart.design.compose.organisms

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.recyclerview.R.dimen.formatQuantity

import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.organisms.specs.SmallStepperSpec
import com.instacart.design.compose.organisms.stepper.Counter
import com.instacart.design.compose.organisms.stepper.WarningLabel

import java.math.BigDecimal

private val CircleSize = 36.dp
/**
 * The corner radius is half of CircleSize (18dp), so a 36 by 36 surface is a circle and wider
 * content becomes a pill.
 */
private val StepperShape: RoundedCornerShape = RoundedCornerShape(CircleSize / 2)
private val Elevation: Dp = ElevationLow

@Composable
fun SmallStepper(spec: SmallStepperSpec, modifier: Modifier = Modifier) {
    // The graphicsLayer clips to StepperShape and casts a shadow of ElevationLow converted to
    // pixels. The background reuses the same shape, so the shadow, the clip and the fill match.
    Box(
        modifier = modifier
            .graphicsLayer(shadowElevation = with(LocalDensity.current) { Elevation.toPx() }, shape = StepperShape, clip = true)
            .composed {
                // These remember calls come before the branch, so both states make the same calls
                // in the same order inside composed.
                val indication = rememberRipple()
                val interactionSource = remember { MutableInteractionSource() }
                if (spec is SmallStepperSpec.Collapsed) {
                    this
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = spec.onClick,
                            role = Role.Button,
                            onClickLabel = when {
                                // compareTo is used instead of equals because BigDecimal.equals
                                // also compares scale: 0.00 matches ZERO here but would not with
                                // equals. Zero picks the add string and any other quantity the
                                // adjust string, for Cart or Order, each filled with itemName.
                                BigDecimal.ZERO.compareTo(spec.quantity) == 0 -> stringResource(
                                    when (spec.context) {
                                        SmallStepperSpec.Context.Cart -> R.string.cp_add_to_cart
                                        SmallStepperSpec.Context.Order -> R.string.cp_add_to_order
                                    },
                                    spec.itemName
                                )

                                else -> {
                                    stringResource(
                                        when (spec.context) {
                                            SmallStepperSpec.Context.Cart -> R.string.cp_in_cart_adjust_qty
                                            SmallStepperSpec.Context.Order -> R.string.cp_in_order_adjust_qty
                                        },
                                        spec.itemName
                                    )
                                }
                            }
                        )
                } else {
                    this
                }
            }
            .background(surfaceColor(), shape = StepperShape)
            .then(
                when (spec) {
                    is SmallStepperSpec.Collapsed -> {
                        // Only the collapsed state gets a 36dp minimum, so the zero-quantity icon
                        // sits in a full circle; the expanded state takes its content's size.
                        Modifier.sizeIn(minWidth = CircleSize, minHeight = CircleSize)
                    }

                    is SmallStepperSpec.Expanded -> {
                        Modifier
                    }
                }
            )
            .animateContentSize(),

        contentAlignment = Alignment.Center,

        content = {
            when (spec) {
                is SmallStepperSpec.Collapsed -> {
                    CollapsedStepper(spec)
                }

                is SmallStepperSpec.Expanded -> {
                    ExpandedStepper(spec)
                }
            }
        }
    )
}

/** This is a simple stepper in collapsed state. When expanded call [ExpandedStepper] */
@Composable
internal fun CollapsedStepper(spec: SmallStepperSpec.Collapsed) {
    when {
        // Same scale-insensitive zero test as in SmallStepper. The icon has no description of its
        // own; the spoken action comes from the onClickLabel set on the parent.
        BigDecimal.ZERO.compareTo(spec.quantity) == 0 -> {
            Icon(
                icon = Icons.Add,
                contentDescription = null,
                tint = LocalColors.current.systemGrayscale70
            )
        }

        else -> {
            BasicText(
                text = formatQuantity(spec.quantity, spec.unit),
                modifier = Modifier
                    .padding(horizontal = if (spec.unit.isNullOrEmpty()) 6.dp else 12.dp)
                    .padding(top = 4.dp, bottom = 6.dp),
                style = BodyLarge1
                    .copy(
                        color = LocalColors.current.brandPrimaryRegular,
                        textAlign = TextAlign.Center,
                    )
            )
        }
    }
}

@Composable
internal fun ExpandedStepper(spec: SmallStepperSpec.Expanded) {
    // WarningLabel is emitted only when warningLabel is non-null, so the measure policy receives
    // one or two children. With two, both take the wider one's width and the label sits below the
    // Counter.
    Layout(
        content = {
            Counter(spec)
            if (spec.warningLabel != null) {
                WarningLabel(spec.warningLabel)
            }
        },
        measurePolicy = ExpandedStepperMeasurePolicy
    )
}

@Composable
fun StepperPreview() {
    // A zero quantity in the Cart context shows the add icon and uses the Cart add label.
    SmallStepper(
        SmallStepperSpec.Collapsed(
            quantity = BigDecimal.ZERO,
            unit = null,
            itemName = "cookie",
            onClick = { },
            context = SmallStepperSpec.Context.Cart
        )
    )
}

@Composable
fun StepperPreviewExpanded() {
    // No warningLabel is set, so only the Counter is laid out.
    SmallStepper(
        SmallStepperSpec.Expanded(
            quantity = 2.0.toBigDecimal(),
            unit = "lbs",
            showTrashIcon = false,
            warningLabel = null,
            onQuantityPickerChange = { },
            onTouchOutsidePickerBounds = { }
        )
    )
}
