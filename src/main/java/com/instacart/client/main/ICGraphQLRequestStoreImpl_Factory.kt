/*
 * Builds a new GraphQL request store on each get call, taking the Apollo API and the request store
 * from their providers at that moment rather than at construction.
 */
package com.instacart.client.main

import com.instacart.client.api.store.ICRequestStore
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStoreImpl
import javax.inject.Provider

public class ICGraphQLRequestStoreImpl_Factory(
  private val apolloApiProvider: Provider<ICApolloApi>,
  private val requestStoreProvider: Provider<ICRequestStore>
) : Provider<ICGraphQLRequestStoreImpl> {
  override fun get(): ICGraphQLRequestStoreImpl = ICGraphQLRequestStoreImpl(
    apolloApi = apolloApiProvider.get(),
    requestStore = requestStoreProvider.get()
  )
}
