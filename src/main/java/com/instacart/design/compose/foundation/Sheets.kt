/*
 * Shows content under a Material modal bottom sheet styled by the design system: rounded top
 * corners, high elevation, a surface background and a scrim tinted by light or dark mode. With no
 * sheetState given, one is remembered starting Hidden; remember has no key, so it keeps the
 * density from the first composition.
 */
package com.instacart.design.compose.foundation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.colors.LocalColors
import com.instacart.design.compose.atoms.colors.LocalLightMode

internal val SheetShape = RoundedCornerShape(
  topStart = 16.dp,
  topEnd = 16.dp
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun ModalSheetLayout(
  sheetContent: @Composable ColumnScope. () -> Unit,
  sheetState: ModalSheetState = LocalDensity.current.let { density -> remember { ModalSheetState(ModalSheetValue.Hidden, density) } },
  content: @Composable () -> Unit,
) {
  // Passes the wrapped Material state, so any change to HalfExpanded is refused by
  // ModalSheetState's confirm lambda.
  ModalBottomSheetLayout(
    sheetContent = sheetContent,
    sheetState = sheetState.state,
    sheetShape = SheetShape,
    sheetElevation = ElevationHigh,
    sheetBackgroundColor = surfaceColor(),
    scrimColor = if (LocalLightMode.current) {
      LocalColors.current.systemGrayscale70.copy(alpha = 0.32f)
    } else {
      LocalColors.current.systemGrayscale00.copy(alpha = 0.64f)
    },
    content = content
  )
}
