/*
 * A ConstraintLayout that serves as a WindowInsetProvider, creating its InsetManager at
 * construction so descendants can find it and receive insets.
 */
package com.instacart.design.view.insets

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class RootConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    WindowInsetProvider {

  override val insetManager: InsetManager = InsetManager(this)
}
