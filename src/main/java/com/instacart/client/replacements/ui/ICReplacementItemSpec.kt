/*
 * Carries what ReplacementItem draws for one choice: its content, its selected, enabled and
 * loading flags, and separate callbacks for the card and its picker.
 */
package com.instacart.client.replacements.ui

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextSpec

data class ICReplacementItemSpec(
  val key: Any,
  val image: ContentSlot,
  val label: RichTextSpec,
  val pickerContentDescription: TextSpec,
  val price: TextSpec,
  val selected: Boolean,
  val enabled: Boolean,
  val loading: Boolean,
  val onPickerClick: () -> Unit,
  val onItemClick: () -> Unit
)
