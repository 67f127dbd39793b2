/*
 * Describes one group cart for display, with collaborator render models and the share dialog's
 * invite data.
 */
package com.instacart.client.groupcart.model

data class ICGroupCartDetailsRenderModel(
    val id: String,
    val description: String,
    val collaborators: List<ICGroupCartCollaboratorRenderModel>,
    val numberOfItems: Int,
    val isOwned: Boolean,
    val shareDialogState: ICGroupCartInviteModel
)
