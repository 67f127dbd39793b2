/*
 * Shared do-nothing lambda for places that need a () -> Unit.
 */
package com.instacart.client.home

internal val NavigateToRetailerStorefrontNoOp: () -> Unit = {
  // no-op
}
