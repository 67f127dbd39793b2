/*
 * Deletes addresses through a mutation node taken from the GraphQL request store. delete sends
 * through deleteAddressNode, which ICAddressEventFormulaImpl also binds to track in-flight
 * deletes.
 */
package com.instacart.client.address.graphql

import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation

class ICDeleteAddressRepoImpl(
    val requestStore: ICGraphQLRequestStore
) : ICDeleteAddressRepo {

    override fun delete(addressId: String) {
        // Each call asks requestStore for the node again before sending.
        deleteAddressNode().send(ICMutation(DeleteAddressMutation(addressId)))
    }

    fun deleteAddressNode(): ICRequestTypeNode<ICMutation<DeleteAddressMutation, DeleteAddressMutation.Data>, DeleteAddressMutation.Data> = requestStore.mutationNode(DeleteAddressMutation::class, "delete address")
}
