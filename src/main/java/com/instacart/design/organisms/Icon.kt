/*
 * Declares a fixed set of two icon constants, CLOSE and CHEVRON.
 */
package com.instacart.design.organisms

enum class Icon {
  CLOSE,
  CHEVRON,
}
