package com.instacart.design.compose.foundation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Stable

@OptIn(ExperimentalMaterialApi::class)
@Stable
public class ModalSheetState(
  initialValue: ModalSheetValue
) {
  /**
   * Vetoing HalfExpanded means the sheet only ever settles Hidden or Expanded, matching the two
   * ModalSheetValue entries.
   */
  internal val state = ModalBottomSheetState(
    initialValue = initialValue.toMaterialValue(),
    confirmStateChange = { it != ModalBottomSheetValue.HalfExpanded }
  )
}
