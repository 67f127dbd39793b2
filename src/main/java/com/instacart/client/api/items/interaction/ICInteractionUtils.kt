/*
 * Search helpers over interaction collections; each returns the first match or null when nothing
 * matches or the collection is empty.
 */
package com.instacart.client.api.items.interaction

inline fun <reified T: ICInteraction.Data> Collection<ICInteraction>.firstOfDataType() = firstOrNull { it.data is T }?.data as? T

fun Collection<ICInteraction>.firstOfType(type: String) = firstOrNull { it.type == type }

/**
 * Types are tried in argument order, so an earlier argument wins even if a later one occurs first
 * in the collection.
 */
fun Collection<ICInteraction>.firstOfTypes(vararg collectionType: String): ICInteraction? {
    for (type in collectionType) {
        val match = firstOfType(type)
        if (match != null) return match
    }
    return null
}
