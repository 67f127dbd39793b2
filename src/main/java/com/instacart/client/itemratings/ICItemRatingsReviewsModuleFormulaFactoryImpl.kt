/*
 * Produces ICItemRatingsReviewsModuleFormulaImpl instances. All of them share the injected
 * formulas, use case, dialog builder and analytics, and each one gets its own module caches.
 */
package com.instacart.client.itemratings

import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.modules.ICModuleCaches

class ICItemRatingsReviewsModuleFormulaFactoryImpl(
    val ratingsAndReviewsFormula: ICRatingsAndReviewsFormula,
    val itemRatingsUseCase: ICItemRatingsUseCase,
    val ratingsDialogBuilder: ICRatingsDialogBuilder,
    val layoutAnalytics: ICLayoutAnalytics,
    val configurationFormula: ICLoggedInConfigurationFormula
) : ICItemRatingsReviewsModuleFormulaFactory {
  /**
   * Each call builds a new formula, and only the caches argument differs from one call to the
   * next.
   */
  override fun create(sectionCache: ICModuleCaches): ICItemRatingsReviewsModuleFormula {
    return ICItemRatingsReviewsModuleFormulaImpl(
        sectionCache,
        ratingsAndReviewsFormula,
        itemRatingsUseCase,
        ratingsDialogBuilder,
        layoutAnalytics,
        configurationFormula
    )
  }
}
