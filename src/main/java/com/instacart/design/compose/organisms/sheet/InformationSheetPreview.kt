/*
 * Renders InformationSheet inside FakeModalSheet once for each spec supplied by
 * SheetPreviewProvider, so every sample sheet can be inspected in the IDE preview.
 */
package com.instacart.design.compose.organisms.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.instacart.design.compose.organisms.sheet.internal.FakeModalSheet
import com.instacart.design.compose.organisms.specs.SheetSpec

@Preview
@Composable
private fun InformationSheetPreviews(
  @PreviewParameter(SheetPreviewProvider::class) spec: SheetSpec.StandardSheet.InformationSheet
) {
  FakeModalSheet {
    InformationSheet(spec)
  }
}
