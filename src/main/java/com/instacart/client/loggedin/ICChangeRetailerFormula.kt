/*
 * Declares a formula whose output says whether a retailer change is pending and offers a callback
 * to request a change.
 */
package com.instacart.client.loggedin

import com.instacart.client.api.retailer.ICServiceType
import com.instacart.formula.IFormula

interface ICChangeRetailerFormula : IFormula<Unit, ICChangeRetailerFormula.Output> {

  data class Output(
      val isChangingRetailer: Boolean,
      val onChangeRetailerEvent: (ChangeRetailerEvent) -> Unit
  )

  data class ChangeRetailerEvent(
      val retailerId: String,
      val serviceType: ICServiceType? = null,
      val showSplash: Boolean = true,
      val successCallback: () -> Unit
  )
}
