/*
 * A singleton no-argument action whose invocation does nothing, usable as a callback placeholder.
 */
package com.instacart.design.organisms.orientations

internal object OrientationsNoOpAction : () -> Unit {
    override fun invoke() {}
}
