/*
 * Row model for having no suggestions; it carries only a footer.
 */
package com.instacart.client.replacements.choice.delegates

data class ICPickReplacementNoSuggestions(
    val footer: ICPickReplacementFooter
)
