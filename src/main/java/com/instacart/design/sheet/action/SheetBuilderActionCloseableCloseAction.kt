/*
 * A shared close callback whose invoke does nothing.
 */
package com.instacart.design.sheet.action

internal object SheetBuilderActionCloseableCloseAction : () -> Unit {
  override fun invoke() {
    // no op
  }
}
