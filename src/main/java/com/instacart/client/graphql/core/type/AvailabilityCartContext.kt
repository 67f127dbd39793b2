package com.instacart.client.graphql.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Cart snapshot for availability queries. Unit counts are Double, so fractional units such as
 * weighed items fit.
 */
data class AvailabilityCartContext(
  /**
   * Cart identifier.
   */
  val cartId: String,
  /**
   * Total number of items in cart.
   */
  val numItems: Int,
  /**
   * Total number of units in cart.
   */
  val numUnits: Double,
  /**
   * Cart subtotal.
   */
  val subtotal: SharedMoneyInput,
  /**
   * Number of items in cart that have selected configurations.
   */
  val numConfiguredItems: Int,
  /**
   * Number of units in cart that have selected configurations.
   */
  val numConfiguredUnits: Double,
  /**
   * Whether the cart contains alcohol.
   */
  val alcoholic: Boolean,
  /**
   * Whether the cart contains prescription items.
   */
  val rx: Boolean
) : InputType {
  /**
   * Every field is non-null, so the marshaller writes all of them unconditionally.
   */
  override fun marshaller(): InputFieldMarshaller = AvailabilityCartContextMarshaller(this)
}
