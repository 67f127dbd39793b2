/*
 * Default resumed-countdown listener; does nothing with the given button.
 */
package com.instacart.design.molecules

internal object OnCountdownResumedDefault : (PrimaryCountdownButton) -> Unit {
    override fun invoke(button: PrimaryCountdownButton) {}
}
