/*
 * Lays out an information sheet as one left-aligned column: optional artwork, optional title, the
 * description, an optional link, then a secondary button. Each optional part is drawn only when
 * its spec field is non-null, and its spacer sits inside the same let block, so a missing part
 * leaves no gap behind. The private Link and SecondaryButton helpers fall back to an empty label
 * and a no-op click when the action's label or onClick is null.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsPadding
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.sheet.internal.ButtonContainerVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Description
import com.instacart.design.compose.organisms.sheet.internal.SheetContentHorizontalPadding
import com.instacart.design.compose.organisms.sheet.internal.SheetContentVerticalPadding
import com.instacart.design.compose.organisms.sheet.internal.Title
import com.instacart.design.compose.organisms.specs.SheetSpec

@Composable
private fun Image(contentSlot: ContentSlot) {
  // The fixed 190dp height across the full width keeps the artwork area the same size whatever the
  // slot holds.
  ContentBox(
    contentSlot = contentSlot,
    modifier = Modifier.height(190.dp).fillMaxWidth(),
  )
}

@Composable
fun InformationSheet(
  spec: SheetSpec.StandardSheet.InformationSheet,
  modifier: Modifier = Modifier,
) {
  // Navigation-bar insets on the start, end and bottom come first, and the horizontal sheet
  // padding is added inside them, so content clears the system bars and is then inset further.
  Column(
    modifier = modifier.navigationBarsPadding(start = true, end = true, bottom = true).padding(start = SheetContentHorizontalPadding, end = SheetContentHorizontalPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    spec.artwork?.let {
      Spacer(Modifier.height(16.dp))
      Image(it)
    }
    // This padding is always present, so the title or description keeps the same gap from the
    // artwork or the top edge.
    Spacer(Modifier.height(SheetContentVerticalPadding))
    spec.title?.let {
      Title(it)
      Spacer(Modifier.height(4.dp))
    }
    Description(spec.description)
    spec.linkAction?.let {
      Spacer(Modifier.height(4.dp))
      Link(it)
    }
    Spacer(Modifier.height(SheetContentVerticalPadding))
    SecondaryButton(spec.secondaryAction)
  }
}

@Composable
private fun Link(action: SheetSpec.Action) {
  Text(
    (action.label ?: "").toTextSpec(),
    modifier = Modifier.clickable(
      onClick = action.onClick ?: {},
      interactionSource = remember { MutableInteractionSource() },
      indication = null,
    ),
    style = TextStyleSpec.BodyLarge1,
    color = LocalColors.current.brandPrimaryRegular,
  )
}

@Composable
private fun SecondaryButton(secondaryAction: SheetSpec.Action) {
  // Equal spacing above and below the button adds to the column's trailing vertical padding.
  Spacer(Modifier.height(ButtonContainerVerticalPadding))
  com.instacart.design.compose.molecules.buttons.SecondaryButton((secondaryAction.label ?: "").toTextSpec(), secondaryAction.onClick ?: {})
  Spacer(Modifier.height(ButtonContainerVerticalPadding))
}
