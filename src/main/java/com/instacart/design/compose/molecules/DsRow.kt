/*
 * Renders one design-system list row from a DsRowSpec, with a leading column of up to three labels
 * plus an optional icon, image, checkbox or radio, and an optional trailing column of labels plus
 * a switch or icon. DsRow wraps everything in an inset, rounded, clipped box carrying the root
 * click handling. When the spec has no trailing part, only Leading is drawn at full width.
 * Otherwise RowContentLeadingAndTrailing emits the two children tagged "leading" and "trailing",
 * and DsRowMeasurePolicy splits the width between them. Leading options are lined up with the
 * first title line by alignLeadingOption.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.molecules.internal.RowLeadingText
import com.instacart.design.compose.molecules.internal.RowTrailingText
import com.instacart.design.compose.molecules.internal.leadingClickModifier
import com.instacart.design.compose.molecules.internal.rootClickModifier
import com.instacart.design.compose.molecules.internal.trailingClickModifier
import com.instacart.design.compose.molecules.specs.row.CheckableOption
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

/**
 * The ripple inset sits outside the clip, and RowHorizontalPadding is Keyline minus that inset, so
 * text still starts a total of Keyline from the row edge.
 */
val RowRippleHorizontalPadding = 4.dp
val RowVerticalPadding = 12.dp
val RowHorizontalPadding = Keyline - RowRippleHorizontalPadding
internal val SpaceBetweenTwoWidgets = 8.dp
/**
 * The corner radius equals the vertical padding (12dp).
 */
private val RippleShape = RoundedCornerShape(RowVerticalPadding)
private val IconSize = 24.dp
internal val ImageSize = 40.dp

@Composable
fun DsRow(
    spec: DsRowSpec,
    modifier: Modifier = Modifier
) {
    // Padding comes before clip so the rounded clip covers only the inset area. The root click
    // modifier is chained after the clip, so whatever it draws stays inside that rounded, inset
    // shape.
    val elevationAndClipModifier = modifier
        .graphicsLayer(shape = RippleShape)
        .padding(horizontal = RowRippleHorizontalPadding)
        .clip(RippleShape)
    val rootModifier = elevationAndClipModifier.rootClickModifier(spec)

    Box(modifier = rootModifier, contentAlignment = Alignment.TopStart) {
        // Without trailing content the leading part takes the full width and gets horizontal
        // padding on both sides. With trailing content the two parts go through the custom measure
        // policy instead.
        if (spec.trailing == null) {
            Leading(spec, Modifier.fillMaxWidth().padding(horizontal = RowHorizontalPadding))
        } else {
            Layout(content = { RowContentLeadingAndTrailing(spec, spec.trailing) }, measurePolicy = DsRowMeasurePolicy)
        }
    }
}

/**
 * The layoutId "leading" on the outer Row is what DsRowMeasurePolicy looks up. The leading click
 * modifier comes before the caller's modifier, so the clickable area includes the caller's
 * padding.
 */
@Composable
fun Leading(
    spec: DsRowSpec,
    modifier: Modifier
) {
    Row(
        modifier = Modifier.leadingClickModifier(spec).then(modifier).layoutId("leading"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (spec.leading.paddingStart != null) {
            Spacer(Modifier.width(spec.leading.paddingStart))
        }
        val leadingOption = spec.leading.leadingOption
        // A Clickable leading option draws nothing of its own; it only affects click handling and
        // the trailing switch's enabled state.
        if (leadingOption != null && leadingOption !is DsRowSpec.LeadingOption.Clickable) {
            LeadingOption(spec.leading)
        }
        // The label column's vertical padding equals RowVerticalPadding, which alignLeadingOption
        // also adds, so icons and controls line up with the first label line.
        Column(
            modifier = Modifier.padding(vertical = RowVerticalPadding).layoutId("leading"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RowLeadingText(spec.leading.label)
            if (spec.leading.label2 != null) {
                RowLeadingText(spec.leading.label2)
            }
            if (spec.leading.label3 != null) {
                RowLeadingText(spec.leading.label3)
            }
        }
    }
}

/**
 * Dispatches on the leading option type. Icon, Checkbox and Radio are top-aligned through
 * alignLeadingOption. Image gets fixed 40dp bounds with 12dp vertical and end padding.
 */
@Composable
fun RowScope.LeadingOption(leading: DsRowSpec.Leading) {
    when (val leadingOption = leading.leadingOption) {
        is DsRowSpec.LeadingOption.Icon -> {
            val scope = this
            IconBox(leadingOption.icon, modifier = Modifier.alignLeadingOption(scope, leading, IconSize).size(IconSize))
        }
        is DsRowSpec.LeadingOption.Image -> {
            ContentBox(leadingOption.image, modifier = Modifier.padding(vertical = RowVerticalPadding).padding(end = 12.dp).requiredSize(
                ImageSize))
        }
        is DsRowSpec.LeadingOption.Checkbox -> {
            val scope = this
            val checkboxSize = 20.dp
            // All three colors are read from LocalColors, so the checkbox follows the current
            // color theme.
            val checkboxColors = CheckboxDefaults.colors(
                checkedColor = LocalColors.current.brandPrimaryRegular,
                uncheckedColor = LocalColors.current.systemGrayscale50,
                disabledColor = LocalColors.current.systemGrayscale30
            )
            // The checkbox is display-only: onCheckedChange is null, it is disabled, and its
            // semantics are cleared, so accessibility does not expose it as a separate control.
            // Toggling is left to the row's click handling.
            Box(modifier = Modifier.alignLeadingOption(scope, leading, checkboxSize).clearAndSetSemantics { }, contentAlignment = Alignment.TopStart) {
                Checkbox(
                    checked = leadingOption.isChecked,
                    onCheckedChange = null,
                    modifier = Modifier.size(checkboxSize),
                    colors = checkboxColors,
                    enabled = false
                )
            }
        }
        is DsRowSpec.LeadingOption.Radio -> {
            val scope = this
            // Semantics are cleared here too, so the radio is not announced apart from the row.
            Box(modifier = Modifier.alignLeadingOption(scope, leading, RadioButtonSize).clearAndSetSemantics { }, contentAlignment = Alignment.TopStart) {
                RadioButton(
                    selected = leadingOption.isChecked,
                    onClick = leadingOption.onClick ?: { },
                    modifier = Modifier.size(RadioButtonSize),
                    enabled = leadingOption.onChecked != null
                )
            }
        }
        is DsRowSpec.LeadingOption.Clickable -> {
        }
        else -> {
        }
    }
}

/**
 * Emits exactly two children for the Layout. Leading gets only start padding because Trailing
 * supplies the end padding.
 */
@Composable
fun RowContentLeadingAndTrailing(
    spec: DsRowSpec,
    trailing: DsRowSpec.Trailing
) {
    Leading(spec, Modifier.padding(start = RowHorizontalPadding))
    Trailing(trailing, spec)
}

/**
 * The Row is tagged "trailing" for the measure policy. Labels are top-aligned and right-aligned,
 * while the option is centered vertically.
 */
@Composable
fun Trailing(trailing: DsRowSpec.Trailing, spec: DsRowSpec) {
    Row(
        modifier = Modifier.trailingClickModifier(spec).padding(start = SpaceBetweenTwoWidgets, end = RowHorizontalPadding)
            .layoutId("trailing"),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val label = trailing.label
        val label2 = trailing.label2
        val label3 = trailing.label3
        // The label column is emitted only when at least one trailing label is set, so an
        // option-only trailing part has no extra vertical padding.
        if (label != null || label2 != null || label3 != null) {
            Column(
                modifier = Modifier.padding(vertical = RowVerticalPadding).align(Alignment.Top),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                if (label != null) {
                    RowTrailingText(label)
                }
                if (label2 != null) {
                    RowTrailingText(label2)
                }
                if (label3 != null) {
                    RowTrailingText(label3)
                }
            }
        }

        if (trailing.trailingOption != null) {
            TrailingOption(spec = spec, trailing = trailing)
        }
    }
}

@Composable
fun RowScope.TrailingOption(
    spec: DsRowSpec,
    trailing: DsRowSpec.Trailing
) {
    // Only a Switch has its semantics cleared. An icon keeps its default semantics.
    val modifier = Modifier.padding(start = SpaceBetweenTwoWidgets)
        .align(Alignment.CenterVertically)
    Box(modifier = if (trailing.trailingOption is DsRowSpec.TrailingOption.Switch) {
            modifier.clearAndSetSemantics { }
        } else {
            modifier
        }, contentAlignment = Alignment.TopStart) {
        when (val trailingOption = trailing.trailingOption) {
            is DsRowSpec.TrailingOption.Switch -> {
                // Enabled state follows the leading option when it is a CheckableOption (onChecked
                // set) or Clickable (onClick set). Otherwise it follows the trailing option when
                // that is a CheckableOption, and otherwise defaults to true. For example, a
                // Clickable leading option with a null onClick disables the switch.
                Switch(checked = trailingOption.isChecked,
                       onCheckedChange = trailingOption.onChecked ?: { },
                       enabled = when (val leadingOption = spec.leading.leadingOption) {
                            is CheckableOption -> leadingOption.onChecked != null
                            is DsRowSpec.LeadingOption.Clickable -> leadingOption.onClick != null
                            else -> {
                                if (spec.trailing?.trailingOption is CheckableOption) {
                                    (spec.trailing?.trailingOption as CheckableOption).onChecked != null
                                } else {
                                    // No checkable option, fall back to enabled
                                    true
                                }
                            }
                       }
                )
            }
            is DsRowSpec.TrailingOption.Icon -> {
                // The trailing icon is tinted with grayscale30 at the 24dp icon size.
                IconBox(trailingOption.icon, LocalColors.current.systemGrayscale30, modifier = Modifier.size(IconSize))
            }
            else -> {
            }
        }
    }
}

/** Align the leading option based on given leading's options height and lineheight of leading title text */
fun Modifier.alignLeadingOption(scope: RowScope, leading: DsRowSpec.Leading, optionSize: Dp) : Modifier {
    // composed is needed because LocalDensity.current can only be read during composition. The
    // offset centers the option on the first title line: with a 24dp line height and a 20dp
    // checkbox, offset = 12 + (12 − 10) = 14dp. An option taller than the line height gives an
    // offset below 12dp.
    return composed {
        val titleLineHeight = with(LocalDensity.current) { leading.label.textStyle.value().lineHeight.toDp() }
        val offset = RowVerticalPadding + (titleLineHeight / 2 - optionSize / 2)

        // align is a RowScope member, so the caller's scope is passed in. The 8dp end padding is
        // the gap before the label column.
        with(scope) {
            align(Alignment.Top)
        }
            .padding(top = offset, end = 8.dp)
    }
}
