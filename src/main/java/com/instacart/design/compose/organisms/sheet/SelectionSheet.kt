/*
 * Renders a selection bottom sheet: a column capped at a fraction of the screen height holds a
 * lazily built, scrollable list of selection rows, followed by a secondary button. Each row shows
 * one title on a single line and runs that selection's onClick when tapped. Spacing comes from the
 * shared sheet padding constants, and the preview places the sheet inside FakeModalSheet.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.BodyLarge1
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.foundation.rememberRipple
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
internal fun SelectionSheet(
    modifier: Modifier = Modifier
) {
    // Read so that a configuration change recomposes the sheet.
    LocalConfiguration.current
    val displayMetrics = LocalContext.current.resources.displayMetrics
    // Converts the display height from pixels to dp with the current density; for example, 2400 px
    // at density 3.0 gives 800 dp, so the column below is capped at about 666 dp.
    val screenHeight = with(LocalDensity.current) { displayMetrics.heightPixels.toDp() }
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .heightIn(max = screenHeight * 0.833f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val spec: SheetSpec.StandardSheet.SelectionSheet? = null
        // A weight with fill = false lets the list shrink to its content, while Column measures
        // the unweighted button first, so a long list scrolls within the leftover height instead
        // of pushing the button off the sheet.
        LazyColumn(
            modifier = Modifier
                .padding(top = SheetContentVerticalPadding / 2)
                .weight(1f, fill = false)
        ) {
            // Each selection becomes its own lazy item, so only rows in view are composed.
            spec!!.selections.forEach { selection ->
                item { SelectionItem(selection) }
            }
        }
        SecondaryButton(
            action = spec!!.secondaryAction,
            modifier = Modifier.padding(
                horizontal = ButtonContainerHorizontalPadding,
                vertical = ButtonContainerVerticalPadding
            )
        )
    }
}

/**
 * Used as each row's minimum height, so a row stays at least 32 dp tall even when its title is
 * shorter.
 */
val SelectionImageSize = 32.dp

@Composable
private fun SelectionItem(selection: SheetSpec.Selection) {
    val indication = rememberRipple()
    // Remembered so the same interaction source survives recomposition and the ripple is not
    // reset.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before padding, so the padded area is part of the touch target and the
    // ripple spans the full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = SelectionImageSize)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = selection.onClick,
            )
            .padding(horizontal = SheetContentHorizontalPadding, vertical = SheetContentVerticalPadding / 2),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight with fill = true gives the title all remaining row width; longer titles are cut
        // to one line ending in an ellipsis.
        BasicText(text = selection.title, style = BodyLarge1.copy(color = LocalColors.current.systemGrayscale50),
            modifier = Modifier.weight(1f, fill = true),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun SelectionSheetPreview(spec: SheetSpec.StandardSheet.SelectionSheet) {
    FakeModalSheet {
        SelectionSheet(

        )
    }
}
