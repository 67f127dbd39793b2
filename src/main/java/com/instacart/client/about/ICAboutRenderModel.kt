/*
 * Carries the about rows, wrapped in a UCT state, from the formula to the screen.
 */
package com.instacart.client.about

import com.pelvora.lce.UCT

data class ICAboutRenderModel(
    val contentEvent: UCT<List<Any>>
)
