/*
 * Back handler that forwards each back press to functions.onBack and always returns true.
 */
package com.instacart.client.orderstatus.items.outputs

import com.instacart.client.orderstatus.items.ICOrderItemsFormula
import com.instacart.formula.android.BackCallback

private class ICOrderItemsBackCallback(
  private val functions: ICOrderItemsFormula.Functions
) : BackCallback {
  override fun onBackPressed(): Boolean {
    functions.onBack()
    return true
  }
}
