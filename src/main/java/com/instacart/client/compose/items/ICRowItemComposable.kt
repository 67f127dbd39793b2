/*
 * Adapts the design-system DsRow to the item-composable contract, keying each row by its spec's id
 * and rendering the spec directly.
 */
package com.instacart.client.compose.items

import androidx.compose.runtime.Composable
import com.instacart.client.compose.ICItemComposable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

class ICRowItemComposable : ICItemComposable<DsRowSpec> {

  override fun key(o: DsRowSpec): Any {
    return o.id
  }

  @Composable
  override fun Content(model: DsRowSpec) {
    DsRow(model)
  }
}
