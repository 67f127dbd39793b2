/*
 * Builds an action sheet from a SheetSpec: an optional description, one full-width row per action,
 * then a secondary button, all padded away from the navigation-bar insets. ActionSheet lays out
 * the column and hands each action to ActionItem, which handles the click, ripple and single-line
 * label. ActionSheetPreviews wraps ActionSheet in FakeModalSheet.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * Renders a single action of an action sheet as a full-width clickable row with a ripple effect.
 *
 * @param action The action whose label is shown and whose click handler is invoked.
 */
@Composable
fun ActionItem(
    action: SheetSpec.Action,
) {
    val indication = rememberRipple()
    // The interaction source is remembered so the same instance survives recomposition, keeping
    // press state for the ripple tied to this row.
    val source = remember { MutableInteractionSource() }

    // A null onClick becomes an empty lambda, so the row still ripples on tap but does nothing.
    // Each row adds only half the sheet's vertical content padding above and below its label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = indication,
                onClick = action.onClick ?: {}
            )
            .padding(
                horizontal = SheetContentHorizontalPadding,
                vertical = SheetContentVerticalPadding / 2
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null label shows as empty text. weight(1f) gives the text the row's remaining width,
        // so a long label is cut with an ellipsis on one line rather than widening the row.
        Text(
            spec = (action.label ?: "").toTextSpec(),
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyLarge1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Stacks description, spacer, actions, spacer and secondary button from top to bottom, using the
 * caller's modifier plus navigation-bar padding.
 */
@Composable
fun ActionSheet(
    spec: SheetSpec.StandardSheet.ActionSheet,
    modifier: Modifier = Modifier,
) {
    // Only start, end and bottom navigation-bar insets are applied; the top edge gets no inset
    // padding.
    val navigationModifier = modifier.composed {
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.navigationBars,
                applyStart = true,
                applyEnd = true,
                applyBottom = true,
            )
        )
    }

    Column(
        modifier = navigationModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null description is skipped entirely. It has no bottom padding because the spacer
        // below supplies that gap.
        spec.description?.let { description ->
            Description(
                description,
                modifier = Modifier.padding(
                    top = SheetContentVerticalPadding,
                    start = SheetContentHorizontalPadding,
                    end = SheetContentHorizontalPadding,
                    bottom = 0.dp
                )
            )
        }

        // This half-padding spacer adds to the first row's own half padding. With content padding
        // P, the gap before the first label is P/2 + P/2 = P. The same holds after the last row.
        Spacer(Modifier.height(SheetContentVerticalPadding / 2))

        spec.actions.forEach { action ->
            ActionItem(action)
        }

        Spacer(Modifier.height(SheetContentVerticalPadding / 2))

        // The secondary action is always present, but a null label or onClick falls back to empty
        // text or a no-op.
        SecondaryButton(
            text = (spec.secondaryAction.label ?: "").toTextSpec(),
            onClick = spec.secondaryAction.onClick ?: {},
            modifier = Modifier.padding(
                horizontal = ButtonContainerHorizontalPadding,
                vertical = ButtonContainerVerticalPadding
            )
        )
    }
}

/**
 * Renders an action sheet inside a fake modal sheet container for previews.
 *
 * @param spec The specification of the action sheet to show.
 */
@Composable
private fun ActionSheetPreviews(
    spec: SheetSpec.StandardSheet.ActionSheet
) {
    // Hosts ActionSheet with its default modifier inside FakeModalSheet.
    FakeModalSheet {
        ActionSheet(spec)
    }
}
