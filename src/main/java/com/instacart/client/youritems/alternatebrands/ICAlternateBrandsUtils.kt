/*
 * Wraps an ICItemCardBUtil, which is visible only within the same module.
 */
package com.instacart.client.youritems.alternatebrands

import com.instacart.client.ui.itemcards.ICItemCardBUtil

class ICAlternateBrandsUtils(
  internal val itemCardBUtil: ICItemCardBUtil
)
