/*
 * Appends an ItemData's string form and then one trailing character to the caller's builder, which
 * keeps that text, and returns the builder's whole contents.
 */
package com.instacart.client.collectionhub

import com.instacart.client.graphql.item.fragment.ItemData

object ItemFragmentsStringHelper {

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, data: ItemData, default: Char): String {
        builder.append(data)
        builder.append(default)
        return builder.toString()
    }
}
