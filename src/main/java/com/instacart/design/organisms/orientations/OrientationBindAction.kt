/*
 * Wraps an Orientations.Orientation in a no-argument function object used as an action.
 */
package com.instacart.design.organisms.orientations

internal class OrientationBindAction(
    val orientation: Orientations.Orientation
) : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
