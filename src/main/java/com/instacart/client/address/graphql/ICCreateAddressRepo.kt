package com.instacart.client.address.graphql

import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation

/**
 * Concrete class with no interface; it only exposes the create address mutation node.
 */
class ICCreateAddressRepo(
    val requestStore: ICGraphQLRequestStore
) {
    /**
     * A new node is returned on each call, created from the request store.
     */
    fun createAddressNode(): ICRequestTypeNode<ICMutation<CreateAddressMutation, CreateAddressMutation.Data>, CreateAddressMutation.Data> = requestStore.mutationNode(CreateAddressMutation::class, "create address mutation")
}
