/*
 * One tappable input row: an id for diffing, hint text, tap action.
 */
package com.instacart.client.authv4.getstarted.delegates

import com.instacart.client.models.ICIdentifiable

data class ICNonInteractiveInputRenderModel(
    override val id: String,
    val hint: String,
    val onTap: () -> Unit
) : ICIdentifiable
