/*
 * Builds a HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted from a response by reading its
 * typename and a list of Section objects. Each list item is read as an object and parsed by
 * Section's own parser.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.home.HomeLayoutQuery.ExpressTrialTimeLeftStringFormatted

internal object ExpressTrialTimeLeftStringFormattedReader :
        Function1<ResponseReader, ExpressTrialTimeLeftStringFormatted> {
    /**
     * The list itself must be present because of the !! after readList, but an empty list is
     * allowed and yields empty sections.
     */
    override fun invoke(reader: ResponseReader): ExpressTrialTimeLeftStringFormatted =
            ExpressTrialTimeLeftStringFormatted(
                    __typename =
                            reader.readString(ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[0])!!,
                    sections =
                            reader.readList<com.instacart.client.home.HomeLayoutQuery.Section>(ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[1]) { itemReader ->
                                itemReader.readObject<com.instacart.client.home.HomeLayoutQuery.Section> { sectionReader ->
                                    com.instacart.client.home.HomeLayoutQuery.Section.invoke(sectionReader)
                                }
                            }
                                    !!.map {
                                // Every list element is asserted non-null, so one null entry among
                                // the sections throws NullPointerException for the whole object.
                                it!!
                            }
            )
}
