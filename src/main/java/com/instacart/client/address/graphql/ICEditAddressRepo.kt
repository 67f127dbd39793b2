/*
 * Supplies the request store's mutation node for address edits. It has no send method of its own,
 * and ICAddressEventFormulaImpl binds this node to watch in-flight edits.
 */
package com.instacart.client.address.graphql

import com.instacart.client.api.store.ICRequestTypeNode
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation

class ICEditAddressRepo(
    val requestStore: ICGraphQLRequestStore
) {
    fun editAddressNode(): ICRequestTypeNode<ICMutation<EditAddressMutation, EditAddressMutation.Data>, EditAddressMutation.Data> = requestStore.mutationNode(EditAddressMutation::class, "edit address mutation")
}
