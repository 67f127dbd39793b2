/*
 * Reports a finished save to the screen's caller. When executed, it wraps the id from the save
 * response in ICAddressSaved and hands it to the input's onAddressSaved callback.
 */
package com.instacart.client.address.details

import com.instacart.client.address.details.ICAddressDetailsFormula.Input
import com.instacart.client.address.details.ICAddressDetailsFormula.State
import com.instacart.client.address.graphql.ICSaveAddressResponse
import com.instacart.formula.Effects
import com.instacart.formula.TransitionContext

class ICAddressDetailsAddressSavedEffect(
  private val context: TransitionContext<Input, State>,
  private val response: ICSaveAddressResponse
) : Effects {
  override fun execute() {
    context.input.onAddressSaved(ICAddressSaved(savedAddressId = response.id))
  }
}
