/*
 * A bottom sheet dialog whose look comes only from the rounded theme style passed to its
 * superclass.
 */
package com.instacart.client.core.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.client.starmarket.R

class ICRoundedBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.RoundedBottomSheetDialogTheme) {
}
