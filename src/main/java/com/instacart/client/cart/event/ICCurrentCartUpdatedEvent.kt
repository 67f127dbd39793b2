/*
 * Singleton cart event that carries no data beyond its type.
 */
package com.instacart.client.cart.event

object ICCurrentCartUpdatedEvent : ICCartEvent()
