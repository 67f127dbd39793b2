/*
 * Model for the row shown when a search finds nothing.
 */
package com.instacart.client.replacements.choice.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

/**
 * Unless one is passed, id is the same constant for every instance.
 */
data class ICPickReplacementNoResults(
    val query: String,
    val action: () -> Unit,
    val footer: ICPickReplacementFooter,
    override val id: String = "no results"
) : ICIdentifiable, ICUsesCustomPayload
