/*
 * Appends rows to a list, dropping any divider that would directly follow another divider.
 */
package com.instacart.client.search

import com.instacart.design.delegates.ICDividerRenderModel

/**
 * Each row goes through addSafe, so a repeat that spans both lists is dropped too.
 */
internal fun MutableList<Any>.addAllSafe(rows: List<Any>) {
    rows.forEach { row ->
        addSafe(row)
    }
}

internal fun MutableList<Any>.addSafe(any: Any) {
    when (any) {
        is ICDividerRenderModel -> {
            // Prevent multiple dividers being emitted in a row
            if (lastOrNull() !is ICDividerRenderModel) {
                add(any)
            }
        }
        else -> add(any)
    }
}
