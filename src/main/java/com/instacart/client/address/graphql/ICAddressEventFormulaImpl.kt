/*
 * Reports whether any create, delete or edit address mutation is in flight, as one Boolean output.
 * The three request nodes are built once at construction. Each evaluation binds all three to the
 * formula context and combines their in-flight request lists.
 */
package com.instacart.client.address.graphql


import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICAddressEventFormulaImpl(
    store: ICCreateAddressRepo,
    deleteAddress: ICDeleteAddressRepo,
    editAddress: ICEditAddressRepo
) : StatelessFormula<Unit, Boolean>(), ICAddressEventFormula {

    val createNode = store.createAddressNode()

    val deleteNode = (deleteAddress as ICDeleteAddressRepoImpl).deleteAddressNode()

    val editNode = editAddress.editAddressNode()

    override fun Snapshot<Unit, Unit>.evaluate(): Evaluation<Boolean> {
        val createResult = createNode.bind(context)
        val deleteResult = deleteNode.bind(context)
        val editResult = editNode.bind(context)
        // The output is true while at least one node has a request in flight, and false only when
        // all three lists are empty.
        return Evaluation(
            createResult.inFlightRequests.isNotEmpty() || deleteResult.inFlightRequests.isNotEmpty() || editResult.inFlightRequests.isNotEmpty()
        )
    }
}
