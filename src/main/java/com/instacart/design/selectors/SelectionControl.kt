/*
 * Declares a left/right selection control built on LinearLayout, with a Selection enum where NONE
 * means neither side is chosen.
 */
package com.instacart.design.selectors

import android.widget.LinearLayout

/** A left-right selection control */
class SelectionControl protected constructor() : LinearLayout(null) {

  enum class Selection {
    NONE,
    LEFT,
    RIGHT
  }

  class RenderModel {
    /**
     * A no-op listener that ignores every selection it receives, for use when no handling is
     * wanted.
     */
    object DefaultListener : (Selection) -> Unit {
      override fun invoke(selection: Selection) {
      }
    }
  }

  internal class BindAction1(
      private val viewRef: SelectionControl,
      private val model: RenderModel
  ) : () -> Unit {

    override fun invoke() {
      throw NullPointerException()
    }
  }

  internal class BindAction3(private val viewRef: SelectionControl, private val model: RenderModel) :
      () -> Unit {
    override fun invoke() {
      throw NullPointerException()
    }
  }
}
