/*
 * Footer row model: the button label, a replacement payload, and the callback run on click.
 */
package com.instacart.client.replacements.choice.delegates

import com.instacart.client.api.replacement.ICReplacementPayload

data class ICPickReplacementFooter(
    val text: String,
    val payload: ICReplacementPayload,
    val action: (ICPickReplacementFooter) -> Unit
)
