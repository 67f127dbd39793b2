/*
 * Loads item-forward module configuration and the products behind a module over GraphQL through
 * ICApolloApi, returning Rx Observables. moduleData turns the modules query into
 * ICItemForwardModuleData. subjectProducts first gets a retailer inventory session token and only
 * then runs the products query with it, so the token fetch must succeed before any product request
 * is made. Both calls pass the caller's cacheKey to every query they issue.
 */
package com.instacart.client.home.itemforward

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.CoordinatesInput
import com.instacart.client.graphql.core.type.FilterInput
import com.instacart.client.graphql.core.type.Service
import com.instacart.client.graphql.retailers.ICRetailerInventorySessionRepo
import com.instacart.client.home.itemforward.data.ICItemForwardModuleData
import com.instacart.client.itemforward.CollectionSubjectProductsQuery
import com.instacart.client.itemforward.ItemForwardModulesQuery
import io.reactivex.rxjava3.core.Observable

class ICItemForwardRepo(
    private val inventorySessionRepo: ICRetailerInventorySessionRepo,
    private val apolloApi: ICApolloApi,
) {
    /**
     * The item-forward modules configured for a postal code. Only collection-subject modules with
     * at least one time-of-day condition are kept, in response order.
     */
    fun moduleData(cacheKey: String, postalCode: String): Observable<List<ICItemForwardModuleData>> {
        // Each module in the response is mapped on its own. A null result from the mapNotNull
        // lambda drops that module, so the list keeps response order minus the rejected modules.
        return apolloApi.query(cacheKey, ItemForwardModulesQuery(postalCode = postalCode))
            .map { data ->
                data.itemForwardModules.mapNotNull { module ->
                    val query = module.dataQuery.asContentManagementDataQueriesCollectionSubjectProducts
                        ?: return@mapNotNull null
                    // Conditions that are not time-of-day are ignored here. A module with only
                    // other condition kinds ends up with an empty list and is dropped below.
                    val timesOfDay = module.visibilityConditions.mapNotNull { condition ->
                        condition.asContentManagementVisibilityConditionsTimeOfDay?.let {
                            ICItemForwardModuleData.VisibilityConditions.TimeOfDay(it.startHour, it.endHour, it.startMinute, it.endMinute)
                        }
                    }
                    if (timesOfDay.isEmpty()) return@mapNotNull null
                    // A null module id or retailer id becomes an empty string. A
                    // configurableProductsFilter value becomes the one filter pair
                    // ("configurable_products", value); without it there are no filters. Tracking
                    // properties with null values are dropped, so {a: "x", b: null} becomes {a:
                    // "x"}.
                    ICItemForwardModuleData(
                        id = module.id ?: "",
                        title = module.title,
                        dataQuery = ICItemForwardModuleData.DataQuery.CollectionSubjects(
                            retailerId = query.retailerId ?: "",
                            slug = query.slug,
                            subjectId = query.id,
                            filters = query.configurableProductsFilter?.let { listOf("configurable_products" to it) } ?: emptyList()
                        ),
                        visibilityConditions = timesOfDay,
                        priceQuickAddVisibility = module.viewSection.priceQuickAddVisibilityVariant,
                        filterNonConfigurableItems = true,
                        trackingProperties = module.viewSection.trackingProperties.value
                            .mapNotNull { (key, value) -> value?.let { key to it } }
                            .toMap()
                    )
                }
            }
            .toObservable()
    }

    /**
     * The products of one collection subject, fetched with a delivery inventory session of the
     * subject's retailer.
     */
    fun subjectProducts(params: CollectionSubjectProductsParams): Observable<CollectionSubjectProductsQuery.Data> {
        // The token comes from a delivery-service session for the given coordinates, postal code
        // and retailer. flatMap waits for the token before querying, and an error from the token
        // fetch ends the stream without a product query.
        return inventorySessionRepo.fetchSingle(
            cacheKey = params.cacheKey,
            coordinates = CoordinatesInput(latitude = params.latitude, longitude = params.longitude),
            postalCode = params.postalCode,
            retailerId = params.retailerId,
            serviceType = Service.DELIVERY
        )
            .flatMap { token ->
                apolloApi.query(
                    params.cacheKey,
                    CollectionSubjectProductsQuery(
                        retailerInventorySessionToken = token,
                        subjectId = params.subjectId,
                        first = params.first,
                        filters = Input.optional(params.filters.map { (key, value) -> FilterInput(key = key, value = value) })
                    )
                )
            }
            .toObservable()
    }

    /**
     * Each pair in filters becomes one FilterInput (key, value). An empty list is still sent as a
     * present, empty filter value.
     */
    data class CollectionSubjectProductsParams(
        val cacheKey: String,
        val postalCode: String,
        val latitude: Double,
        val longitude: Double,
        val retailerId: String,
        val subjectId: String,
        val first: Int,
        val filters: List<Pair<String, String>>,
    )
}
