/*
 * Keeps one of three dependencies (an event store, an Apollo API or a GraphQL request store) in
 * one untyped field. As a critical section it returns the result of the event store's cleanUp.
 */
package com.instacart.client.itemratings

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.apollo.ICGraphQLRequestStore

class ICItemRatingsRepo : SynchronizationGuard.CriticalSection<Int> {
  val apolloApi: Any?

  constructor(apolloApi: EventStore?) {
    this.apolloApi = apolloApi
  }

  constructor(apolloApi: ICApolloApi) {
    this.apolloApi = apolloApi
  }

  constructor(requestStore: ICGraphQLRequestStore) {
    apolloApi = requestStore
  }

  // Only valid when this instance was created with an EventStore.
  override fun execute(): Int = (apolloApi as EventStore).cleanUp()
}
