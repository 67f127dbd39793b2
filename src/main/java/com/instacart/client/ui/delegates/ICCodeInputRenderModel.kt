/*
 * Immutable state and callbacks for one code-input row; id drives diffing, and null callbacks or
 * validator simply disable that behaviour.
 */
package com.instacart.client.ui.delegates

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.design.inputs.Validator

data class ICCodeInputRenderModel(
    override val id: String,
    val text: String,
    val hint: String,
    val isEnabled: Boolean,
    val validator: Validator?,
    val onTextChanged: ((String) -> Unit)?,
    val requestFocusAndShowKeyboard: Boolean,
    val onFocusChanged: ((hasFocus: Boolean) -> Unit)?
) : ICIdentifiable, ICUsesCustomPayload
