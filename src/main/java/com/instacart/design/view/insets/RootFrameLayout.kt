/*
 * A FrameLayout that serves as a WindowInsetProvider, creating its InsetManager at construction so
 * descendants can find it and receive insets.
 */
package com.instacart.design.view.insets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RootFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    WindowInsetProvider {

  override val insetManager: InsetManager = InsetManager(this)
}
