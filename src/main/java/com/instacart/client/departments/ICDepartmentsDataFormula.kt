package com.instacart.client.departments

import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

/**
 * Combines the "your items" department with the collection departments into one result for the
 * departments screen.
 */
class ICDepartmentsDataFormula(
    val yourItemsFormula: ICDepartmentFromBiaFormula,
    val collectionFormula: ICDepartmentsFromCollectionsFormula
) : StatelessFormula<ICDepartmentsDataFormula.Input, UCE<List<Department>, Throwable>>() {

    /**
     * Both children run on every evaluation, so each keeps its state even while the other is
     * loading or has failed.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<UCE<List<Department>, Throwable>> {
        val cacheKey = input.cacheKey
        val retailerToken = input.retailerToken
        // Both children get the same cache key and retailer token, so the two lists describe the
        // same retailer. Only this child takes the layout.
        val yourItemsResult = context.child(yourItemsFormula, ICDepartmentFromBiaFormula.Input(cacheKey, retailerToken, input.layout))

        val collectionResult = context.child(collectionFormula, ICDepartmentsFromCollectionsFormula.Input(cacheKey = cacheKey, retailerToken = retailerToken))

        // Once both sources have content, the "your items" department is placed in front of the collection departments.
        // An error from "your items" wins, then an error from the collections; otherwise the
        // result is loading until both sources have content.
        val bia = yourItemsResult.event.asLceType()
        val collection = collectionResult.event.asLceType()
        val uce: UCE<List<Department>, Throwable> = when {
            bia is Type.Error -> bia
            collection is Type.Error -> collection
            bia is Type.Content && collection is Type.Content -> {
                // Example: collection departments [A, B] give [yourItems, A, B]. With no
                // collection departments the result is just [yourItems], so content here is
                // never an empty list.
                val allDepartments = listOf(bia.value.biaDepartment) + collection.value.departments
                Type.Content(allDepartments)
            }
            else -> Type.Loading.UnitType
        }

        // No effects or listeners are attached; the output depends only on the two children.
        return Evaluation(uce)
    }


    /**
     * Nullable fields are passed to the children unchanged.
     */
    data class Input(
        val cacheKey: String,
        val retailerToken: String,
        val layout: ICDepartmentsLayoutQueryFormula.Output?
    )
}
