/*
 * Reads one element of a Section list: the ListItemReader opens the item as an object, and
 * ExpressTrialTimeLeftSectionReader builds the Section from it.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object ExpressTrialTimeLeftSectionsItemReader : (ResponseReader.ListItemReader) -> HomeLayoutQuery.Section {
        override fun invoke(reader: ResponseReader.ListItemReader): HomeLayoutQuery.Section = reader.readObject<HomeLayoutQuery.Section> { reader ->
      ExpressTrialTimeLeftSectionReader.invoke(reader)
    }
}
