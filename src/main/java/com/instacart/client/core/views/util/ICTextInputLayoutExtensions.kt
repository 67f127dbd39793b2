package com.instacart.client.core.views.util

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The edit text that the input layout holds; a layout without one is a layout error.
 */
fun TextInputLayout.requireEditText(): EditText = requireNotNull(editText) { "TextInputLayout has no EditText" }
