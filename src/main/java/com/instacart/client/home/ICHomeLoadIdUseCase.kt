/*
 * Holds the home visibility events source, with no behavior of its own.
 */
package com.instacart.client.home

class ICHomeLoadIdUseCase(
  val homeVisibilityEvents: ICHomeVisibilityEvents
)
