/*
 * Holds one retailer's inputs for an ads brand page request. The four Input-wrapped fields default
 * to absent, and marshaller hands the instance to AdsBrandPageInputsAvailableRetailerMarshaller
 * for writing.
 */
package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import org.threeten.bp.Instant

data class AdsBrandPageInputsAvailableRetailer(
  val retailerId: String,
  val alcoholAllowed: Boolean,
  val lastOrderedAt: Input<Instant?> = Input.absent(),
  val lastVisitedAt: Input<Instant?> = Input.absent(),
  val deliveryRetailerLocationId: Input<String?> = Input.absent(),
  val closestPickupRetailerLocationId: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = AdsBrandPageInputsAvailableRetailerMarshaller(this)
}
