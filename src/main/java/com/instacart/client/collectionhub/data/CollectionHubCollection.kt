/*
 * Models a collection hub tab as one of two sealed variants that share id, name, tracking events,
 * slug and tab image. The child variant also carries item counts keyed by String.
 */
package com.instacart.client.collectionhub.data

import com.instacart.client.collectionhub.GetCollectionHubQuery
import com.instacart.client.graphql.core.fragment.ImageModel

/**
 * Because the class is sealed, a when over it can cover both nested variants exhaustively.
 */
sealed class CollectionHubCollection {
    abstract val id: String
    abstract val name: String
    abstract val trackingEvents: ICCollectionHubTrackingEvents?
    abstract val slug: String?
    abstract val tabImage: ImageModel?

    data class ParentCollection(
        override val name: String,
        override val id: String,
        override val trackingEvents: ICCollectionHubTrackingEvents?,
        override val slug: String?,
        override val tabImage: ImageModel?,
        val retailerSummaries: List<GetCollectionHubQuery.RetailerSummary> = emptyList(),
    ) : CollectionHubCollection()

    /**
     * Unlike ParentCollection, retailerSummaries has no default here, so callers must supply it
     * together with retailerItemCounts.
     */
    data class ChildCollection(
        override val name: String,
        override val id: String,
        override val trackingEvents: ICCollectionHubTrackingEvents?,
        override val slug: String?,
        override val tabImage: ImageModel?,
        val retailerSummaries: List<GetCollectionHubQuery.RetailerSummary>,
        val retailerItemCounts: Map<String, Int>,
    ) : CollectionHubCollection()
}
