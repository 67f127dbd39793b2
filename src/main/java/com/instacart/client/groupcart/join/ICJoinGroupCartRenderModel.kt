/*
 * Bundles the invitation, wrapped in UCT, with the join and stay button callbacks for rendering.
 */
package com.instacart.client.groupcart.join

import com.instacart.client.groupcart.model.ICGroupCartInvitation
import com.pelvora.lce.UCT

data class ICJoinGroupCartRenderModel(
    val loading: UCT<ICGroupCartInvitation>,
    val onJoinButtonSelected: () -> Unit,
    val onStayButtonSelected: () -> Unit
)
