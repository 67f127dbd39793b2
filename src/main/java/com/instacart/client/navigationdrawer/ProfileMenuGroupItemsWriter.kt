/*
 * Writes each ProfileMenuItemList as one object item, in list order, through
 * ProfileMenuItemListMarshaller; a null list writes no items.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileMenuGroupItemsWriter : Function2<List<GetNavDrawerLayoutQuery.ProfileMenuItemList>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetNavDrawerLayoutQuery.ProfileMenuItemList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(ProfileMenuItemListMarshaller(it))
    }
  }
}
