package com.instacart.design.compose.organisms.sheet

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.instacart.design.compose.organisms.specs.SheetSpec

/**
 * Supplies the information sheet specs shown by [InformationSheetPreviews].
 */
internal class SheetPreviewProvider : PreviewParameterProvider<SheetSpec.StandardSheet.InformationSheet> {
    override val values: Sequence<SheetSpec.StandardSheet.InformationSheet> =
        sequenceOf(SheetSpec.StandardSheet.InformationSheet())
}
