/*
 * Declares two color style constants, REGULAR and DETRIMENT, to choose between.
 */
package com.instacart.design.organisms

enum class ColorStyle {
  REGULAR, DETRIMENT
}
