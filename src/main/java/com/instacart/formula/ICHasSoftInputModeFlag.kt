package com.instacart.formula

/**
 * A render model that asks the window for a soft input mode while it is shown.
 */
interface ICHasSoftInputModeFlag {
  val softInputMode: Int
}
