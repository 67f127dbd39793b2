/*
 * Extra data for a tab change; its only variant holds a child collection slug.
 */
package com.instacart.client.mainstore

sealed interface TabData {
    data class ChildCollectionSlug(val slug: String) : TabData
}
