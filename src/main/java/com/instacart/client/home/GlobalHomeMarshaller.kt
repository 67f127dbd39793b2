/*
 * Writes a GlobalHome object back out through Apollo's ResponseWriter, one field per entry of
 * GlobalHome.RESPONSE_FIELDS, indices 0 to 13. Each nested section is handed to its own
 * marshaller, so the output is built depth-first from this root. Nullable sections become a null
 * marshaller, while options is always wrapped and written.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.home.HomeLayoutQuery.GlobalHome

class GlobalHomeMarshaller(private val home: GlobalHome) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(GlobalHome.RESPONSE_FIELDS[0], home.__typename)
    // When header is absent, the ?.let pattern gives writeObject a null marshaller, so the field
    // is written as null rather than skipped.
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[1], home.header?.let { header ->
      HeaderMarshaller(header)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[2], home.recipeBox?.let { recipeBox ->
      RecipeBoxMarshaller(recipeBox)
    })
    // If categoryFilterLists is null, this lambda writes no items; otherwise each element supplies
    // its own marshaller through marshaller().
    writer.writeList(GlobalHome.RESPONSE_FIELDS[3], home.categoryFilterLists) { value, listItemWriter ->
      value?.forEach { categoryFilterList ->
        listItemWriter.writeObject(categoryFilterList.marshaller())
      }
    }
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[4], home.announcementBanner?.let { announcementBanner ->
      AnnouncementBannerMarshaller(announcementBanner)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[5], home.flashSale?.let { flashSale ->
      FlashSaleMarshaller(flashSale)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[6], home.retailerCollections?.let { retailerCollection ->
      RetailerCollectionsMarshaller(retailerCollection)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[7], home.retailers?.let { retailer ->
      RetailersMarshaller(retailer)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[8], home.missingRetailer?.let { missingRetailer ->
      MissingRetailerMarshaller(missingRetailer)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[9], home.categoryForwardModule?.let { categoryForwardModule ->
      CategoryForwardModuleMarshaller(categoryForwardModule)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[10], home.itemForwardModule?.let { itemForwardModule ->
      ItemForwardModuleMarshaller(itemForwardModule)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[11], home.storeForwardModules?.let { storeForwardModule ->
      StoreForwardModulesMarshaller(storeForwardModule)
    })
    // options is non-null, so let here only wraps it, and unlike the other sections this field
    // always gets a marshaller.
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[12], home.options.let { options ->
      OptionsMarshaller(options)
    })
    writer.writeObject(GlobalHome.RESPONSE_FIELDS[13], home.tracking?.let { tracking ->
      TrackingMarshaller(tracking)
    })
  }
}
