/*
 * State for the simple bottom sheet, which stays cancelable unless false is passed.
 */
package com.instacart.client.core.dialog

data class ICSimpleBottomSheetDialogRenderModel(
  val title: CharSequence,
  val body: CharSequence,
  val positiveButton: ICDialogButtonRenderModel?,
  val isCancelable: Boolean = true,
)
