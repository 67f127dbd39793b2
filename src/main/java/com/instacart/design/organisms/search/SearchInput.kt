/*
 * A ConstraintLayout search field that adds a custom selected drawable state while it is enabled
 * and either it or its inner edit text has focus. After inflation it finds its child views and
 * listens for focus on both the container and the edit text. Each focus change updates a combined
 * flag, and onCreateDrawableState reads that flag.
 */
package com.instacart.design.organisms.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.internal.OutlineDrawable

class SearchInput @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

  var containerFocused: Boolean = false
  var textFocused: Boolean = false
  var currentFocus: Boolean = false

  lateinit var editText: EditText
  lateinit var button: View

  override fun onFinishInflate() {
    super.onFinishInflate()

    editText = findViewById<EditText>(R.id.searchInputEditText)
    button = findViewById(R.id.searchInputIconButton)

    editText.setOnFocusChangeListener { _, hasFocus ->
      textFocused = hasFocus
      checkFocus()
    }
    setOnFocusChangeListener { _, hasFocus ->
      containerFocused = hasFocus
      checkFocus()
    }
    // The second argument is 8dp in pixels, for example 16f on a density-2 screen.
    background = OutlineDrawable(context, context.resources.displayMetrics.density * 8f)
  }

  fun checkFocus() {
    val isEnabled = isEnabled && (textFocused || containerFocused)
    // Refreshing only when the flag changes avoids needless drawable-state rebuilds.
    if (isEnabled != currentFocus) {
      currentFocus = isEnabled
      refreshDrawableState()
    }
  }

  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is reserved so the selected state can be merged in.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (currentFocus) {
      mergeDrawableStates(
        drawableState,
        STATE_SELECTED
      )
    }
    return drawableState
  }

  companion object {
    val STATE_SELECTED = intArrayOf(R.attr.state_selected_composite);
  }
}
