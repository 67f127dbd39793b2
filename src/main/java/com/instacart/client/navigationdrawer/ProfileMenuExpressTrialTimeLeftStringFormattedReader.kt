/*
 * Reads an ExpressTrialTimeLeftStringFormatted as its type name plus a list of Section items, each
 * read by ExpressTrialTimeLeftSectionListItemReader.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressTrialTimeLeftStringFormatted

internal object ProfileMenuExpressTrialTimeLeftStringFormattedReader : (ResponseReader) -> ExpressTrialTimeLeftStringFormatted {
  override fun invoke(reader: ResponseReader): ExpressTrialTimeLeftStringFormatted = ExpressTrialTimeLeftStringFormatted(
      reader.readString(ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[0])!!,
      reader.readList<com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Section>(ExpressTrialTimeLeftStringFormatted.RESPONSE_FIELDS[1],
          ExpressTrialTimeLeftSectionListItemReader)!!.map {
            // Both the list and every element are asserted non-null, so a single null section
            // fails the whole read; for example, [a, null] throws rather than producing [a].
            it!!
          })
}
