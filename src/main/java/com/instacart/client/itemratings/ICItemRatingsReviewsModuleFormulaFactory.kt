/*
 * Creates a reviews module formula bound to a given set of module caches.
 */
package com.instacart.client.itemratings

import com.instacart.client.modules.ICModuleCaches

interface ICItemRatingsReviewsModuleFormulaFactory {
  fun create(caches: ICModuleCaches): ICItemRatingsReviewsModuleFormula
}
