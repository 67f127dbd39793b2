/*
 * Exposes two sheet positions and maps each one-to-one onto Material's ModalBottomSheetValue for
 * the wrapped sheet state.
 */
package com.instacart.design.compose.foundation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

public enum class ModalSheetValue {
  Hidden,
  Expanded;

  @OptIn(ExperimentalMaterialApi::class)
  internal fun toMaterialValue() = when (this) {
    Hidden -> ModalBottomSheetValue.Hidden
    Expanded -> ModalBottomSheetValue.Expanded
  }
}
