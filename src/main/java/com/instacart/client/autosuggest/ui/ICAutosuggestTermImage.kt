/*
 * Supplies a content slot for autosuggest term images; its composable content draws nothing.
 */
package com.instacart.client.autosuggest.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.ContentSlot

class ICAutosuggestTermImage : ContentSlot {
  @Composable
  override fun BoxScope.Content() {
  }
}
