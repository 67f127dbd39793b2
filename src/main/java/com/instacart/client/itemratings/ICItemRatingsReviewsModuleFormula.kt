/*
 * Declares the state and input shapes for a custom module formula that shows item ratings and
 * reviews; subclasses supply the behavior.
 */
package com.instacart.client.itemratings

import com.instacart.client.api.itemratings.ICItemRatingsData
import com.instacart.client.api.productreviews.ICShowAllProductReviews
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.formula.dialog.ICDialogRenderModel

abstract class ICItemRatingsReviewsModuleFormula : ICModuleFormula.Custom<ICItemRatingsData,
    ICItemRatingsReviewsModuleFormula.Input,
    ICItemRatingsReviewsModuleFormula.State>() {
  /**
   * State tracks the expanded review rows, the chosen sort order with its render model, and the
   * loaded ratings and layout. Each starts empty or null until set.
   */
  data class State(
      val expandedRowIds: Set<String> = emptySet(),
      val sortRenderModel: ICReviewsOrderByRenderModel? = null,
      val orderBy: ProductReviewsOrderBy? = null,
      val ratings: ICProductRatings? = null,
      val ratingsLayout: ICProductRatingsLayout? = null
  )

  /**
   * Callers provide callbacks that open the full review list and show a dialog.
   */
  data class Input(
      val showMoreReviews: (ICShowAllProductReviews) -> Unit,
      val showDialog: (ICDialogRenderModel<*>) -> Unit
  )
}
