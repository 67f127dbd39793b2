/*
 * Marker interface with no members; initialize casts it to ICOrderItemsInputFactoryImpl to create
 * inputs.
 */
package com.instacart.client.orderstatus.items

interface ICOrderItemsInputFactory
