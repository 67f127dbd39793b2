/*
 * Builds a HomeLayoutQuery.GlobalHome from an Apollo ResponseReader by reading its fourteen
 * response fields by index. Nested objects go to their own reader objects, such as HeaderReader
 * and FlashSaleReader. The values reach the GlobalHome constructor in the order they are read.
 * Only __typename, the category filter list and options are forced non-null, so every other nested
 * object is stored as null when the response omits it.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalHomeReader : Function1<ResponseReader, HomeLayoutQuery.GlobalHome> {
  override fun invoke(responseReader: ResponseReader): HomeLayoutQuery.GlobalHome {
    // A null __typename fails here with a NullPointerException from the !! instead of producing a
    // partial GlobalHome.
    val `field$__typename` = responseReader.readString(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[0])!!
    val header = responseReader.readObject<HomeLayoutQuery.Header>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[1]) { reader ->
      HeaderReader.invoke(reader)
    }
    val recipeBox = responseReader.readObject<HomeLayoutQuery.RecipeBox>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[2]) { reader ->
      RecipeBoxReader.invoke(reader)
    }
    // Each entry is built by passing the nested reader straight to the CategoryFilterList
    // constructor rather than to a separate reader object. The !! after readList rejects a null
    // list and map { it!! } rejects any null entry, so a list [a, null] throws on its second
    // element, while an empty list yields an empty list.
    val categoryFilters = responseReader.readList<HomeLayoutQuery.CategoryFilterList>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[3]) { reader ->
      reader.readObject { HomeLayoutQuery.CategoryFilterList(it) }
    }!!.map { it!! }
    val announcementBanner = responseReader.readObject<HomeLayoutQuery.AnnouncementBanner>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[4]) { reader ->
      GlobalHomeAnnouncementBannerReader.invoke(reader)
    }
    val flashSale = responseReader.readObject<HomeLayoutQuery.FlashSale>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[5]) { reader ->
      FlashSaleReader.invoke(reader)
    }
    val retailerCollections = responseReader.readObject<HomeLayoutQuery.RetailerCollections>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[6]) { reader ->
      RetailerCollectionsReader.invoke(reader)
    }
    val retailers = responseReader.readObject<HomeLayoutQuery.Retailers>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[7]) { reader ->
      RetailersReader.invoke(reader)
    }
    val missingRetailer = responseReader.readObject<HomeLayoutQuery.MissingRetailer>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[8]) { reader ->
      MissingRetailerReader.invoke(reader)
    }
    val categoryForwardModule = responseReader.readObject<HomeLayoutQuery.CategoryForwardModule>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[9]) { reader ->
      CategoryForwardModuleReader.invoke(reader)
    }
    val itemForwardModule = responseReader.readObject<HomeLayoutQuery.ItemForwardModule>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[10]) { reader ->
      ItemForwardModuleReader.invoke(reader)
    }
    val storeForwardModules = responseReader.readObject<HomeLayoutQuery.StoreForwardModules>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[11]) { reader ->
      StoreForwardModulesReader.invoke(reader)
    }
    // options is the only nested object read with !!, so a response without it fails here instead
    // of leaving options null.
    val options = responseReader.readObject<HomeLayoutQuery.Options>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[12]) { reader ->
      OptionsReader.invoke(reader)
    }!!
    val tracking = responseReader.readObject<HomeLayoutQuery.Tracking>(HomeLayoutQuery.GlobalHome.RESPONSE_FIELDS[13]) { reader ->
      GlobalHomeTrackingReader.invoke(reader)
    }
    return HomeLayoutQuery.GlobalHome(`field$__typename`, header, recipeBox, categoryFilters, announcementBanner,
        flashSale, retailerCollections, retailers, missingRetailer, categoryForwardModule,
        itemForwardModule, storeForwardModules, options, tracking)
  }
}
