/*
 * Immutable data for one dynamic header row: a null actionable or progressBar hides the action or
 * bar, and onAttach gets true or false as the row attaches or detaches.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.views.ICActionable
import com.instacart.client.models.ICIdentifiable

internal data class ICItemsListDynamicHeaderRenderModel(
    override val id: String,
    val actionable: ICActionable?,
    val label: ICFormattedText,
    val leftImage: ICImageModel,
    val progressBar: Int?,
    val onAttach: (Boolean) -> Unit
) : ICIdentifiable, ICUsesCustomPayload
