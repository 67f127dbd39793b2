package com.instacart.design.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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

/**
 * The toast that a [ToastHost] shows; null shows none. Setting it recomposes the host.
 */
@Stable
class ToastHostState {
  var currentToastSpec: ToastSpec? by mutableStateOf(null)
}
