/*
 * Describes one simple card by id, with an optional image, title and selection callback, and marks
 * it as using a custom payload.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Image

class ICSimpleCardCollectionRenderModel(
    override val id: String,
    val image: Image?,
    val title: CharSequence?,
    val onSelected: (() -> Unit)?
) : ICIdentifiable, ICUsesCustomPayload
