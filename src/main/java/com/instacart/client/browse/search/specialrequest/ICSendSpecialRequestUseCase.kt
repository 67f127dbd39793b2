package com.instacart.client.browse.search.specialrequest

import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.action.ICAddItemToCartActionData
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.retailer.ICRetailerV3Api
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.graphql.core.type.SpecialRequestsSpecialRequest
import com.instacart.client.specialrequest.CreateSpecialRequestMutation
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

class ICSendSpecialRequestUseCase(
    private val apiServer: ICApiServer,
    private val apolloApi: ICApolloApi,
    val specialRequestHost: ICSpecialRequestHost
) {

    /**
     * Holds everything one special request submission needs; description and image may be absent.
     */
    data class Input(
        /** Set to true if special request is being input in a v4 flow */
        val isV4: Boolean,
        val retailerId: String,
        val searchId: String,
        val name: String,
        val quantity: BigDecimal,
        val unitType: String,
        val departmentId: String,
        val userDescription: String?,
        val remoteImageUrl: ICSpecialRequestImage?,
        val trackingParams: ICTrackingParams
    )

    /**
     * Sends one special request: the v4 flow creates it through the GraphQL mutation and puts the
     * created item into the cart at the asked quantity; the v3 flow posts the fields to the
     * retailer's special request endpoint and puts the item its response triggers into the cart.
     * Emits the request's input once it is sent.
     */
    fun send(input: Input): Single<Input> {
        val imageUrl = (input.remoteImageUrl as? RemoteImage)?.url
        return if (input.isV4) {
            val specialRequest = SpecialRequestsSpecialRequest(
                name = input.name,
                unitType = input.unitType,
                productType = null,
                retailerId = input.retailerId.toInt(),
                userDescription = ApolloInput.optional(input.userDescription),
                remoteImageUrl = ApolloInput.optional(imageUrl),
                originalSearchId = ApolloInput.optional(input.searchId.takeIf { it.isNotBlank() }),
                departmentId = ApolloInput.optional(input.departmentId.takeIf { it.isNotBlank() }),
            )
            apolloApi.mutate(CreateSpecialRequestMutation(specialRequest)).map { data ->
                val itemId = data.createSpecialRequest?.specialRequestItemId
                    ?: throw IllegalStateException("special request was not created")
                val item = ICItem(itemId)
                item.setDisplayName(input.name)
                // Built from the request rather than from catalog data.
                item.setUnlisted(true)
                specialRequestHost.addSpecialRequestItem(item, input.quantity)
                input
            }
        } else {
            val body = buildMap {
                put("name", input.name)
                put("quantity", input.quantity.toPlainString())
                put("unit_type", input.unitType)
                put("department_id", input.departmentId)
                put("search_id", input.searchId)
                input.userDescription?.let { put("user_description", it) }
                imageUrl?.let { put("remote_image_url", it) }
            }
            apiServer.createRequest<ICRetailerV3Api, _>(factory = ICSpecialRequestV3Call(input, body)).map { response ->
                // The response's triggered action carries the item the request made; it goes into
                // the cart, at least one of it.
                val actionData = response.meta?.triggeredAction?.data as? ICAddItemToCartActionData
                if (actionData != null) {
                    val quantity = actionData.quantity?.takeIf { it.signum() != 0 } ?: BigDecimal.ONE
                    val item = actionData.item
                    val specialItem = ICItem(item.legacyId)
                    specialItem.displayName = item.name
                    specialItem.imageUrl = item.image.url
                    specialItem.directions = actionData.specialInstructions
                    // Built from the request rather than from catalog data.
                    specialItem.setUnlisted(true)
                    specialRequestHost.addSpecialRequestItem(specialItem, quantity)
                }
                input
            }
        }
    }
}
