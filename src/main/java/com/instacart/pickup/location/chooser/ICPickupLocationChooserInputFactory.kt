/*
 * Marker type with no members; the chooser factory casts it to a concrete implementation to create
 * inputs from a key.
 */
package com.instacart.pickup.location.chooser

interface ICPickupLocationChooserInputFactory
