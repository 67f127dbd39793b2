package com.instacart.design.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.molecules.Button

/**
 * Enabled defaults to whether a tap handler exists; id defaults to the text, so equal texts share
 * an id.
 */
data class ICButtonRenderModel(
    val style: Button.Style = Button.Style.PRIMARY,
    val text: String,
    val onTap: (() -> Unit)? = null,
    val isEnabled: Boolean = onTap != null,
    val isLoading: Boolean = false,
    override val id: String = text,
) : ICIdentifiable, ICUsesCustomPayload
