/*
 * Diff rules for collaborator rows: the same id means the same row, and that row is rebound only
 * when old == new is false.
 */
package com.instacart.client.groupcart.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.groupcart.model.ICGroupCartCollaboratorRenderModel

class ICGroupCartDetailsFriendDiffer : ICDiffer<ICGroupCartCollaboratorRenderModel> {

    override fun areItemsTheSame(old: ICGroupCartCollaboratorRenderModel, new: ICGroupCartCollaboratorRenderModel): Boolean =
        old.id == new.id

    override fun areContentsTheSame(old: ICGroupCartCollaboratorRenderModel, new: ICGroupCartCollaboratorRenderModel): Boolean = old == new
}
