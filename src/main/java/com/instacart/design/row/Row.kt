package com.instacart.design.row

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.HyphenationFrequency
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.ColorIcon
import com.instacart.design.icon.IconResource
import com.instacart.design.row.internal.CheckableOption
import com.instacart.design.row.internal.RowUtils

/**
 * A row made of a leading part and an optional trailing part, identified by [id].
 */
data class Row(
  val id: String,
  val leading: Leading,
  val trailing: Trailing?,
) {

  sealed class LeadingOption {
    abstract val onSelected: (() -> Unit)?

    /**
     * Image at "start" or "leading" side of the row item.
     */
    data class Image(
      val image: com.instacart.design.atoms.Image,
      override val onSelected: (() -> Unit)?
    ) : LeadingOption()

    /**
     * Icon at "start" or "leading" side of the row item
     */
    data class Icon(
      override val icon: IconResource,
      override val color: Color? = TextColor.PRIMARY.enabled,
      override val onSelected: (() -> Unit)? = null
    ) : LeadingOption(), ColorIcon

    /**
     * Selectable "start" or "leading" side of the row item.
     */
    data class Selectable(
      override val onSelected: (() -> Unit)?
    ) : LeadingOption()

    /**
     * Radio button icon that is rendered at the "start" or "leading" side of the row.
     *
     * @see [TrailingOption.Switch] more options
     */
    data class Radio(
      override val isChecked: Boolean,
      override val onChecked: ((Boolean) -> Unit)?,
    ) : LeadingOption(), CheckableOption {
      /**
       * Derived once from isChecked and onChecked when built. Because it is declared in the body,
       * it is left out of equals, hashCode and toString, and copy() derives it again from the new
       * values.
       */
      override val onSelected = RowUtils.createSelectedFun(isChecked, onChecked)
    }

    /**
     * Checkbox icon that is rendered at the "start" or "leading" side of the row.
     *
     * @see [TrailingOption.Switch] more options
     */
    data class Checkbox(
      override val isChecked: Boolean,
      override val onChecked: ((Boolean) -> Unit)?
    ) : LeadingOption(), CheckableOption {
      /**
       * Same derivation as Radio, so a copy with a different isChecked gets a fresh onSelected.
       */
      override val onSelected = RowUtils.createSelectedFun(isChecked, onChecked)
    }
  }

  sealed class TrailingOption {
    abstract val onSelected: (() -> Unit)?

    /**
     * Icon at "end" or "trailing" side of the row item
     */
    data class Icon(
      override val icon: IconResource,
      override val color: Color? = TextColor.PRIMARY.disabled,
      override val onSelected: (() -> Unit)? = null
    ) : TrailingOption(), ColorIcon

    /**
     * Switch that is rendered at the "end" or "trailing" side of the row.
     *
     * @see [LeadingOption.Radio] or [LeadingOption.Checkbox] more options
     */
    data class Switch(
      override val isChecked: Boolean,
      override val onChecked: ((Boolean) -> Unit)?,
    ) : TrailingOption(), CheckableOption {
      /**
       * Same derivation as the leading Radio and Checkbox.
       */
      override val onSelected = RowUtils.createSelectedFun(isChecked, onChecked)
    }

    /**
     * Selectable "end" or "trailing" side of the row item.
     */
    data class Selectable(
      override val onSelected: (() -> Unit)?
    ) : TrailingOption()
  }

  data class Label(
    val text: CharSequence,
    val textStyle: Int,
    val textColor: TextColor,
    val fontStyleOverride: Int?,
    val maxLines: Int?,
    val hyphenationFrequency: HyphenationFrequency?,
    val isTextSelectable: Boolean,
  )

  /**
   * Only label is required; the other labels, the option, the description and the padding default
   * to null.
   */
  data class Leading(
    val label: Label,
    val label2: Label? = null,
    val label3: Label? = null,
    val leadingOption: LeadingOption? = null,
    val contentDescription: String? = null,
    val paddingStart: Dimension? = null
  ) {
    /**
     * Read once from leadingOption when built. It is null when there is no option or the option
     * has no handler, and it is not part of equals.
     */
    val onSelected: (() -> Unit)? = leadingOption?.onSelected
  }

  /**
   * Every field defaults to null, so a trailing part may carry nothing at all.
   */
  data class Trailing(
    val label: Label? = null,
    val label2: Label? = null,
    val label3: Label? = null,
    val trailingOption: TrailingOption? = null,
    val contentDescription: String? = null
  ) {
    /**
     * Same rule as Leading.onSelected, taken from trailingOption.
     */
    val onSelected: (() -> Unit)? = trailingOption?.onSelected
  }
}
