/*
 * Describes one checkable item row: its stable id, label, optional image, checked flag and the
 * callback that gets the new checked value.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.models.ICIdentifiable

data class ICOrderIssuesItemSelectionItemRenderModel(
    override val id: String,
    val label: String,
    val imageModel: ImageModel?,
    val isChecked: Boolean,
    val onChecked: (Boolean) -> Unit
) : ICIdentifiable, ICUsesCustomPayload
