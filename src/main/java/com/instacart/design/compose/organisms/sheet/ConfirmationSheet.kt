/*
 * Renders a confirmation bottom-sheet body: an optional title, a description, then a stack of two
 * action buttons. ConfirmationSheet builds the padded column and hands the spec's actionSpec to
 * Buttons. Buttons always shows the secondary action first, then picks the second button's style
 * from the runtime type of the action spec. ConfirmationSheetPreviews wraps the sheet in
 * FakeModalSheet for display.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.buttons.DetrimentalButton
import com.instacart.design.compose.molecules.buttons.PrimaryButton
import com.instacart.design.compose.molecules.buttons.SecondaryButton
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
internal fun Buttons(spec: SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec) {
    // Adds to the content-padding gap ConfirmationSheet already leaves, so the first button sits
    // further from the description than the buttons sit from each other.
    Spacer(Modifier.height(ButtonContainerVerticalPadding))

    // A null label becomes empty text and a null onClick becomes a no-op lambda, so the button
    // always renders.
    spec.secondaryAction.let {
        SecondaryButton(
            text = (it.label ?: "").toTextSpec(),
            onClick = it.onClick ?: {}
        )
    }

    Spacer(Modifier.height(ButtonContainerVerticalPadding))

    // Detrimental gives DetrimentalButton and Primary gives PrimaryButton, with the same null
    // fallbacks as the secondary button.
    when (spec) {
        is SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Detrimental -> DetrimentalButton(
            text = (spec.detrimentalAction.label ?: "").toTextSpec(),
            onClick = spec.detrimentalAction.onClick ?: {}
        )
        is SheetSpec.StandardSheet.ConfirmationSheet.ActionSpec.Primary -> PrimaryButton(
            text = (spec.primaryAction.label ?: "").toTextSpec(),
            onClick = spec.primaryAction.onClick ?: {}
        )
    }
}

@Composable
fun ConfirmationSheet(
    spec: SheetSpec.StandardSheet.ConfirmationSheet,
    modifier: Modifier = Modifier
) {
    // Bottom padding uses the button spacing, so the gap under the last button equals the gap
    // between buttons.
    Column(
        modifier
            .navigationBarsPadding()
            .padding(
                start = SheetContentHorizontalPadding,
                end = SheetContentHorizontalPadding,
                top = SheetContentVerticalPadding,
                bottom = ButtonContainerVerticalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title, both the title and its 4dp gap are skipped, so the description starts
        // at the top.
        spec.title?.let {
            Title(it)
            Spacer(Modifier.height(4.dp))
        }

        Description(spec.description)

        Spacer(Modifier.height(SheetContentVerticalPadding))

        Buttons(spec.actionSpec)
    }
}

@Composable
internal fun ConfirmationSheetPreviews(sheet: SheetSpec.StandardSheet.ConfirmationSheet) {
    FakeModalSheet {
        ConfirmationSheet(sheet)
    }
}
