/*
 * Loads simple card collections for a retailer inventory session through one Apollo query and
 * wraps the returned list in an Output. Input holds the query arguments and a cache key that is
 * passed to query beside the request. It also holds key and parentTracking, which never reach the
 * request but do take part in equality and hashing. The two optional filters may be null and are
 * wrapped with Input.optional before sending. Output adds nothing to the response list beyond
 * value equality.
 */
package com.instacart.client.storefront.collections

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.departments.SimpleCardCollectionsQuery
import com.instacart.client.graphql.core.type.CollectionsDepartmentImageMode
import com.instacart.client.storefront.analytics.ICStorefrontTrackingEntity
import com.instacart.formula.delegates.ICRetryEventFormula

import io.reactivex.rxjava3.core.Single

class ICSimpleCardCollectionFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICSimpleCardCollectionFormula.Input, ICSimpleCardCollectionFormula.Output>() {
    class Input(
        val key: String,
        val cacheKey: String,
        val retailerInventorySessionToken: String,
        val collectionTypes: List<String>?,
        val departmentImageMode: CollectionsDepartmentImageMode?,
        val parentTracking: ICStorefrontTrackingEntity
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            if (key != other.key) return false
            if (cacheKey != other.cacheKey) return false
            if (retailerInventorySessionToken != other.retailerInventorySessionToken) return false
            if (collectionTypes != other.collectionTypes) return false
            if (departmentImageMode != other.departmentImageMode) return false
            // parentTracking is compared with its own equals, so two Inputs that differ only in
            // tracking are unequal even though they send the same query.
            if (parentTracking != other.parentTracking) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + cacheKey.hashCode()
            result = 31 * result + retailerInventorySessionToken.hashCode()
            // A null list contributes 0 here, while an empty list contributes 1, so null and
            // emptyList() differ in both hash and equals.
            result = 31 * result + (collectionTypes?.hashCode() ?: 0)
            result = 31 * result + (departmentImageMode?.hashCode() ?: 0)
            result = 31 * result + parentTracking.hashCode()
            return result
        }

        override fun toString(): String {
            return "Input(key=$key, cacheKey=$cacheKey, " +
                "retailerInventorySessionToken=$retailerInventorySessionToken, " +
                "collectionTypes=$collectionTypes, " +
                "departmentImageMode=$departmentImageMode, " +
                "parentTracking=$parentTracking)"
        }
    }

    class Output(
        val collections: List<SimpleCardCollectionsQuery.Collection>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Output) return false
            if (collections != other.collections) return false
            return true
        }

        override fun hashCode(): Int {
            return collections.hashCode()
        }

        override fun toString(): String {
            return "Output(collections=${collections})"
        }
    }

    /**
     * The fully qualified Apollo Input name is required because this class's nested Input shadows
     * it. key and parentTracking are not read anywhere in this method.
     */
    override fun operation(input: Input): Single<Output> {
        // Unset optional arguments are sent as absent rather than as explicit nulls
        return apolloApi.query(
            input.cacheKey,
            SimpleCardCollectionsQuery(
                input.retailerInventorySessionToken,
                com.apollographql.apollo.api.Input.optional(input.collectionTypes),
                com.apollographql.apollo.api.Input.optional(input.departmentImageMode)
            )
        ).map { data -> Output(data.collections) }
    }
}
