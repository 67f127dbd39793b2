/*
 * Fills each "{key}" placeholder in text with its mapped value.
 */
package com.instacart.client.layouts

object ICLayoutStringUtils {
    @JvmStatic
    fun replace(text: String, replacements: Map<String, String>): String {
        return replacements.entries.fold(text) { acc, (target, value) ->
            acc.replace("{$target}", value)
        }
    }
}
