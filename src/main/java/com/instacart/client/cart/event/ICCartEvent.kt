/*
 * Sealed base type for cart events; ICCartItemEvent and ICCurrentCartUpdatedEvent extend it.
 */
package com.instacart.client.cart.event

sealed class ICCartEvent
