/*
 * Carries an optional title and the event that drives the store row list.
 */
package com.instacart.client.ministoreselector

import com.pelvora.lce.UCT

data class ICMiniStoreSelectorRenderModel(
    val title: String?,
    val contentEvent: UCT<List<Any>>,
)
