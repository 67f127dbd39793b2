package com.instacart.design.compose.foundation

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.Toast

/**
 * Default content for a [ToastSpec], rendered as a [Toast].
 */
public val toastSpecContent: @Composable (ToastSpec) -> Unit
  /**
   * The getter is composable, so each read builds a lambda that renders the spec with the default
   * Toast.
   */
  @Composable get() = {
    Toast(it)
  }
