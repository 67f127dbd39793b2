/*
 * Describes the three divider variants: a default-styled section, an explicit style, or custom top
 * and bottom spacing, each with an id used as its list key.
 */
package com.instacart.client.compose.items

import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.DividerView

sealed class ICDividerSpec {

  abstract val id: String

  data class Section(override val id: String = "") : ICDividerSpec()

  data class CustomStyleSection(
      override val id: String,
      val style: DividerView.Style?
  ) : ICDividerSpec()

  /**
   * Null spaces are passed straight to setVerticalSpace, so DividerView decides their effect.
   */
  data class CustomSpaceSection(
      override val id: String = "",
      val topSpace: Dimension? = null,
      val bottomSpace: Dimension? = null
  ) : ICDividerSpec()
}
