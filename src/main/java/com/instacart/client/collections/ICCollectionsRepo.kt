/*
 * Turns the collection screens' GraphQL queries into Observable streams of load events, with no
 * state beyond the injected Apollo client. Most methods pass a query-building lambda to the
 * private query extension at the end, which hands it to ICLceUtils.retryableSingle so that each
 * attempt builds a new query and errors are typed as ICRetryableException. fetchFilters and
 * fetchLayout call the client's query directly and convert with toUCT instead.
 * fetchSaleProductsSlug and fetchCollection give retryableSingle a factory object that reads the
 * public apollo field, and fetchCollection then folds its result into a ParentCollection.
 */
package com.instacart.client.collections

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.toInput
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.collections.CollectionFeaturedProductsListQuery
import com.instacart.client.graphql.collections.CollectionFilterOptionsQuery
import com.instacart.client.graphql.collections.CollectionProductsQuery
import com.instacart.client.graphql.collections.CollectionQuery
import com.instacart.client.graphql.collections.CollectionsLayoutQuery
import com.instacart.client.graphql.collections.DynamicCollectionSlugQuery
import com.instacart.client.graphql.collections.SubjectProductsQuery
import com.instacart.client.graphql.collections.YourItemsCategoryQuery
import com.instacart.client.graphql.collections.fragment.CollectionFields
import com.instacart.client.graphql.core.type.CollectionsCollectionProductsOrderBy
import com.instacart.client.graphql.core.type.CollectionsSubjectProductsOrderBy
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * apollo stays a public val because the factory classes reach the client through repo.apollo.
 */
class ICCollectionsRepo(val apollo: ICApolloApi) {
    /**
     * collectionSlug and subjectId both default to null, so a caller can filter by either one,
     * both or neither.
     */
    fun fetchFilters(
        cacheKey: String,
        collectionSlug: String? = null,
        subjectId: String? = null,
        retailerInventorySessionToken: String,
    ): Observable<UCT<CollectionFilterOptionsQuery.Data>> {
        // toInput sends a null slug or subject id as an absent input instead of an explicit null.
        val query = CollectionFilterOptionsQuery(
            retailerInventorySessionToken,
            collectionSlug.toInput(),
            subjectId.toInput(),
        )
        // This stream does not go through retryableSingle, so its errors are not wrapped as
        // ICRetryableException.
        return apollo.query(cacheKey, query).toUCT()
    }

    /**
     * The trailing lambda selects the private extension, so a retry rebuilds
     * YourItemsCategoryQuery; a null categoryId becomes an absent input.
     */
    fun fetchYourItems(
        cacheKey: String,
        retailerInventorySessionToken: String,
        numberOfItems: Int,
        categoryId: String?
    ): Observable<UCE<YourItemsCategoryQuery.Data, ICRetryableException>> {
        return apollo.query(cacheKey) {
            YourItemsCategoryQuery(
                retailerInventorySessionToken,
                categoryId.toInput(),
                numberOfItems
            )
        }
    }

    fun fetchLayout(
        cacheKey: String,
        collectionHubCategory: String? = null
    ): Observable<UCT<CollectionsLayoutQuery.ViewLayout>> {
        // The outer map runs on each emitted event, and the event's own map narrows the query data
        // to viewLayout, so callers never see the rest of CollectionsLayoutQuery.Data.
        return apollo
            .query(
                cacheKey,
                CollectionsLayoutQuery(
                    collectionHubCategory = collectionHubCategory.toInput()
                )
            )
            .toUCT()
            .map { it.map { it.viewLayout } }
    }

    /**
     * Loads the slug of the sales collection for the collection and its hub category.
     */
    fun fetchSaleProductsSlug(
        cacheKey: String,
        collectionSlug: String,
        collectionHubCategory: String?
    ): Observable<UCE<DynamicCollectionSlugQuery.Data, ICRetryableException>> {
        // The factory object is the Function0 that retryableSingle invokes, so each retry issues a
        // new DynamicCollectionSlugQuery.
        return ICLceUtils.retryableSingle(
            ICCollectionsRepoFetchSaleProductsSlug(this, cacheKey, collectionSlug, collectionHubCategory)
        )
    }

    /**
     * The payload is nullable because collectionSubjectProducts may be null in the response; it is
     * passed through unchanged.
     */
    fun fetchSubjectProducts(params: Params.SubjectQueryParams): Observable<UCE<SubjectProductsQuery.CollectionSubjectProducts?, ICRetryableException>> {
        return apollo
            .query(
                cacheKey = params.cacheKey,
                query = {
                    SubjectProductsQuery(
                        id = params.id,
                        orderBy = params.orderBy.toInput(),
                        filters = params.filters.toInput(),
                        pageViewId = params.pageViewId.toInput(),
                        retailerInventorySessionToken = params.retailerInventorySessionToken
                    )
                }
            )
            .map { it.map { it.collectionSubjectProducts } }
    }

    /**
     * Every field of params is non-null, so each toInput here produces a present input.
     */
    fun fetchAisleProducts(params: Params.ProductsQueryParams) : Observable<UCE<CollectionProductsQuery.Data, ICRetryableException>> {
        return apollo.query(
            cacheKey = params.cacheKey,
            query = {
                CollectionProductsQuery(
                    slug = params.slug,
                    orderBy = params.orderBy.toInput(),
                    filters = params.filters.toInput(),
                    pageViewId = params.pageViewId.toInput(),
                    itemsDisplayType = params.itemsDisplayType.toInput(),

                    retailerInventorySessionToken = params.retailerInventorySessionToken
                )
            }
        )
    }

    fun fetchFeaturedProductsCarousel(
        cacheKey: String,
        retailerInventorySessionToken: String,
        pageViewId: String,
        collectionSlug: String
    ) : Observable<UCE<CollectionFeaturedProductsListQuery.Data,ICRetryableException>> {
        // Unlike the other methods, pageViewId is wrapped with toInput here while collectionSlug
        // is passed as is.
        return apollo.query(
            cacheKey = cacheKey
        ) {
           CollectionFeaturedProductsListQuery(
               retailerInventorySessionToken = retailerInventorySessionToken,
               pageViewId = pageViewId.toInput(),
               collectionSlug = collectionSlug
           )
        }
    }

    /**
     * Loads a collection by slug as its parent collection: a parent opened directly keeps its own
     * fields and children, while a child opened directly yields its parent with the parent's
     * children, so the child is one of the tabs.
     */
    fun fetchCollection(
        cacheKey: String,
        slug: String,
        retailerInventorySessionToken: String,
        pageViewId: String
    ): Observable<UCE<ParentCollection, ICRetryableException>> {
        // The factory re-runs CollectionQuery on each retry, and the mapping below is applied to
        // every result.
        return ICLceUtils.retryableSingle(
            ICCollectionsRepoFetchCollection(this, cacheKey, retailerInventorySessionToken, slug, pageViewId)
        ).map { event ->
            event.map { data ->
                val collection = data.collection
                // Whether a parent exists decides whose fields and children fill ParentCollection.
                val parent = collection.parentCollection
                if (parent == null) {
                    // No parent means the slug is itself the top collection, so its own fields and
                    // childCollections are used.
                    ParentCollection(
                        collection = collection,
                        fields = collection.fragments.collectionFields,
                        children = collection.childCollections.map { it.fragments.collectionFields }
                    )
                } else {
                    // For example, opening a child whose parent has three children gives the
                    // parent's fields and those three children, while collection stays the child.
                    ParentCollection(
                        collection = collection,
                        fields = parent.fragments.collectionFields,
                        children = parent.childCollections.map { it.fragments.collectionFields }
                    )
                }
            }
        }
    }

    /**
     * collection is always the queried collection, even when fields and children come from its
     * parent.
     */
    data class ParentCollection(
        val collection: CollectionQuery.Collection,
        val fields: CollectionFields,
        val children: List<CollectionFields>
    )

    /**
     * Groups the argument sets of the two paged product queries so callers pass one value per
     * request.
     */
    sealed class Params {
        data class SubjectQueryParams(
            val cacheKey: String,

            val id: String,
            val retailerInventorySessionToken: String,

            val orderBy: CollectionsSubjectProductsOrderBy,
            val filters: List<FilterInput>,
            val pageViewId: String
        ) : Params()

        data class ProductsQueryParams(
            val pageViewId: String,

            val cacheKey: String,
            val slug: String,
            val retailerInventorySessionToken: String,

            val orderBy: CollectionsCollectionProductsOrderBy,
            val filters: List<FilterInput>,
            val itemsDisplayType: String
        ) : Params()
    }
}

/**
 * Runs the query that [query] builds as a retryable stream under [cacheKey]; each attempt builds
 * a new query.
 */
private fun <D : Operation.Data, V : Operation.Variables> ICApolloApi.query(
    cacheKey: String,
    query: () -> Query<D, D, V>
): Observable<UCE<D, ICRetryableException>> =
    ICLceUtils.retryableSingle { this.query(cacheKey, query.invoke()) }
