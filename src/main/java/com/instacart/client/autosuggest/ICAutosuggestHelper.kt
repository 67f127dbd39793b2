/*
 * Builds formatted suggestion text in which the matched query keeps plain styling and the text
 * around it is semibold.
 */
package com.instacart.client.autosuggest

import com.instacart.client.api.modules.text.ICFormattedText

object ICAutosuggestHelper {
    val semiBoldAttribute = listOf("semibold")

    fun semiBoldRemaining(query: String, suggestion: String): ICFormattedText {
        if (query.isEmpty()) {
            return ICFormattedText.create(suggestion)
        } else {
            // Splits on the first case-insensitive match only. For example, query "ap" and
            // suggestion "Grape" give parts "Gr" and "e", which become semibold "Gr", plain "ap"
            // and semibold "e". With no match, the whole suggestion is semibold.
            val parts = suggestion.split(query, ignoreCase = true, limit = 2)
            return ICFormattedText(
                listOfNotNull(
                    if (parts[0].isNotEmpty()) {
                        // An empty prefix, as when the suggestion starts with the query, is left
                        // out.
                        ICFormattedText.Text(parts[0], attributes = semiBoldAttribute)
                    } else {
                        null
                    },
                    run {
                        val start = suggestion.indexOf(query, ignoreCase = true)
                        val end = start + query.length

                        // The query may not appear in the suggestion at all
                        if (start < 0) null else ICFormattedText.Text(suggestion.substring(start, end))
                    },
                ) + parts.mapIndexedNotNull { i, part ->
                    if (i == 0) {
                        null
                    } else {
                        ICFormattedText.Text(part, attributes = semiBoldAttribute)
                    }
                }
            )
        }
    }
}
