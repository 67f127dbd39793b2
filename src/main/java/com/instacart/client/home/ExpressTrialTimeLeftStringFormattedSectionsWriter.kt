/*
 * Writes a list of HomeLayoutQuery.Section items as list entries, one nested object per section,
 * each produced by a SectionMarshaller.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ExpressTrialTimeLeftStringFormattedSectionsWriter : (List<HomeLayoutQuery.Section>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<HomeLayoutQuery.Section>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list leaves the item writer untouched.
        list?.forEach { section ->
            listItemWriter.writeObject(SectionMarshaller(section))
        }
    }
}
