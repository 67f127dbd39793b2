/*
 * Holds the label, click handler and frame gravity that ICFlatButtonAdapterDelegate binds onto a
 * flat button.
 */
package com.instacart.client.core.views.button

import com.instacart.client.models.ICIdentifiable

data class ICFlatButtonModel(
    override val id: String,
    val text: String,
    val onClick: () -> Unit,
    val gravity: Int
) : ICIdentifiable
