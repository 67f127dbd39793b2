/*
 * Per-item handle: a hide stream plus callbacks that open the picker or report lost focus.
 */
package com.instacart.client.items.quantity

import io.reactivex.rxjava3.core.Observable

class ICItemQuantityPickerController(
  val hideQuantityPickerStream: Observable<ICHideQuantityPickerAction>,
  val openQuantityPicker: (ICQuantityPickerViewDelegate) -> Unit,
  val onFocusLost: () -> Unit
)
