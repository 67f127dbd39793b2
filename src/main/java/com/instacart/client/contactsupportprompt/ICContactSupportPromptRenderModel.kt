/*
 * Carries the prompt's loading, error or row-list content to the screen.
 */
package com.instacart.client.contactsupportprompt

import com.pelvora.lce.UCT

data class ICContactSupportPromptRenderModel(
    val contentEvent: UCT<List<Any>>
)
