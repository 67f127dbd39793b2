/*
 * Reads an ExpressMenuItem from four response fields in order: the type name, an icon image
 * object, a third string field, and an item click tracking event object.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ExpressMenuItem
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.IconImage

internal object ProfileMenuExpressMenuItemReader : (ResponseReader) -> ExpressMenuItem {
  /**
   * Fields 0 and 2 are forced non-null with !!, and the icon image read is cast to IconImage, so a
   * null in any of these throws; the click tracking event is passed through as read and may be
   * null.
   */
  override fun invoke(reader: ResponseReader): ExpressMenuItem = ExpressMenuItem(
      reader.readString(ExpressMenuItem.RESPONSE_FIELDS[0])!!,
      reader.readObject<com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.IconImage>(ExpressMenuItem.RESPONSE_FIELDS[1],
          ExpressMenuItemIconImageReader) as IconImage,
      reader.readString(ExpressMenuItem.RESPONSE_FIELDS[2])!!,
      reader.readObject<com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.ItemClickTrackingEvent>(ExpressMenuItem.RESPONSE_FIELDS[3],
          ExpressMenuItemItemClickTrackingEventReader)
          )
}
