/*
 * Exposes the Item fragment parser as a function object, usable wherever a (ResponseReader) ->
 * Item is expected.
 */
package com.instacart.client.replacements

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.replacements.fragment.Item

object ReplacementsQueryCurrentItemFragmentsItemReader: (ResponseReader) -> Item {
    override fun invoke(reader: ResponseReader): Item {
        return Item.invoke(reader)
    }
    
}
