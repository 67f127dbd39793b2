/*
 * Writes each ProfileMenuGroupList as one object item, in list order, through
 * ProfileMenuGroupListMarshaller; a null list writes no items.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileMenu1GroupListsWriter : Function2<List<GetNavDrawerLayoutQuery.ProfileMenuGroupList>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetNavDrawerLayoutQuery.ProfileMenuGroupList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(ProfileMenuGroupListMarshaller(it))
    }
  }
}
