/*
 * Holds an ICCollectionHubStore as a public constructor property and declares no behavior of its
 * own.
 */
package com.instacart.client.collectionhub.coachmark

import com.instacart.client.collectionhub.store.ICCollectionHubStore

class ICCollectionHubCoachmarkHandler(
    val store: ICCollectionHubStore
)
