/*
 * Assembles HomeLayoutQuery.StoreForwardModules from one required string and three optional nested
 * modules: StartANewOrder, StoresOpenLate and NewStores.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseReader

object StoreForwardModulesReader : Function1<ResponseReader, HomeLayoutQuery.StoreForwardModules> {
    override fun invoke(reader: ResponseReader): HomeLayoutQuery.StoreForwardModules {
        // Each nested module is parsed by its own StoreForwardModules reader only when present; a
        // missing module yields null instead of an error. Only the string at index 0 is asserted
        // non-null.
        return HomeLayoutQuery.StoreForwardModules(
            reader.readString(HomeLayoutQuery.StoreForwardModules.RESPONSE_FIELDS[0])!!,
            reader.readObject<HomeLayoutQuery.StartANewOrder>(
                HomeLayoutQuery.StoreForwardModules.RESPONSE_FIELDS[1],
                StoreForwardModulesStartANewOrderReader
            ),
            reader.readObject<HomeLayoutQuery.StoresOpenLate>(
                HomeLayoutQuery.StoreForwardModules.RESPONSE_FIELDS[2],
                StoreForwardModulesStoresOpenLateReader
            ),
            reader.readObject<HomeLayoutQuery.NewStores>(
                HomeLayoutQuery.StoreForwardModules.RESPONSE_FIELDS[3],
                StoreForwardModulesNewStoresReader
            )
        )
    }
}
