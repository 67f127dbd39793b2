/*
 * Keeps a shopped item spec factory visible inside the module and defines ReplacementFor.
 * ReplacementFor formats a replaced item's name through a string resource when composed.
 */
package com.instacart.client.orderstatus.items.outputs.shopped

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.instacart.client.starmarket.R
import com.instacart.design.compose.atoms.text.TextSpec

class ICShoppedItemsOutputFactory(
  internal val itemSpecFactory: ICShoppedItemSpecFactory
) {
  data class ReplacementFor(
    val name: String
  ) : TextSpec {
    @Composable
    override fun stringValue(): String {
      return stringResource(R.string.ic_order_item__replacement_for, name)
    }
  }
}
