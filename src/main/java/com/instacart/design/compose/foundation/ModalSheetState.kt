/*
 * Wraps Material's ModalBottomSheetState, converting the design-system initial value and vetoing
 * any move to the half-expanded position.
 */
package com.instacart.design.compose.foundation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Density

@OptIn(ExperimentalMaterialApi::class)
@Stable
public class ModalSheetState(
  initialValue: ModalSheetValue,
  density: Density
) {
  /**
   * The confirm lambda rejects HalfExpanded, so the sheet only settles Hidden or Expanded.
   */
  internal val state = ModalBottomSheetState(
    initialValue = initialValue.toMaterialValue(),
    density = density,
    confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded }
  )
}
