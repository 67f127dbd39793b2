/*
 * A (Vote.State) -> Unit that ignores the state it receives.
 */
package com.instacart.design.selectors

internal object VoteRenderModelNoOpCallback : (Vote.State) -> Unit {
    override fun invoke(state: Vote.State): Unit {
    }
}
