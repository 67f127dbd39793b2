package com.instacart.client.departments

import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCE

/**
 * Combines the "your items" department with the collection departments into one result for the
 * departments screen.
 */
class ICDepartmentsDataFormula(
    val yourItemsFormula: ICDepartmentFromBiaFormula,
    val collectionFormula: ICDepartmentsFromCollectionsFormula
) : StatelessFormula<ICDepartmentsDataFormula.Input, UCE<List<ICDepartment>, Throwable>>() {

    /**
     * Both children run on every evaluation, so each keeps its state even while the other is
     * loading or has failed.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<UCE<List<ICDepartment>, Throwable>> {
        val cacheKey = input.cacheKey
        val retailerToken = input.retailerToken
        // Both children get the same cache key and retailer token, so the two lists describe the
        // same retailer. Only this child takes the layout.
        val yourItemsResult = context.child(yourItemsFormula, ICDepartmentFromBiaFormula.Input(cacheKey, retailerToken, input.layout))

        val collectionResult = context.child(collectionFormula, ICDepartmentsFromCollectionsFormula.Input(cacheKey = cacheKey, retailerToken = retailerToken))

        // Once both sources have content, the "your items" department is placed in front of the collection departments.
        val uce: UCE<List<ICDepartment>, Throwable> = when (val departmentLce = yourItemsResult.event.asLceType()) {
            is Type.Loading.UnitType -> when (val collectionsLce = collectionResult.event.asLceType()) {
                is Type.Loading.UnitType -> when (val bia = departmentLce.asLceType()) {
                    is Type.Loading.UnitType -> bia.asUCE()
                    is Type.Content -> when (val collection = collectionsLce.asLceType()) {
                        is Type.Loading.UnitType -> collection.asUCE()
                        is Type.Content -> {
                            val biaDepartment = bia.value.biaDepartment
                            val collectionDepartments = collection.value.departments
                            // Example: collection departments [A, B] give [yourItems, A, B]. With
                            // no collection departments the result is just [yourItems], so content
                            // here is never an empty list.
                            val allDepartments = listOf(biaDepartment) + collectionDepartments
                            Type.Content(allDepartments).asUCE()
                        }
                        else -> error("this should not happen: $collection")
                    }
                    else -> error("this should not happen: $bia")
                }
                is Type.Content -> when (val bia = departmentLce.asLceType()) {
                    is Type.Loading.UnitType -> bia.asUCE()
                    is Type.Content -> when (val collection = collectionsLce.asLceType()) {
                        is Type.Loading.UnitType -> collection.asUCE()
                        is Type.Content -> {
                            val biaDepartment = bia.value.biaDepartment
                            val collectionDepartments = collection.value.departments
                            val allDepartments = listOf(biaDepartment) + collectionDepartments
                            Type.Content(allDepartments).asUCE()
                        }
                        else -> error("this should not happen: $collection")
                    }
                    else -> error("this should not happen: $bia")
                }
                is Type.Error -> collectionsLce
                else -> error("this should not happen: ${collectionsLce}")
            }
            is Type.Content -> when (val collectionsLce = collectionResult.event.asLceType()) {
                is Type.Loading.UnitType -> when (val bia = departmentLce.asLceType()) {
                    is Type.Loading.UnitType -> bia.asUCE()
                    is Type.Content -> when (val collection = collectionsLce.asLceType()) {
                        is Type.Loading.UnitType -> collection.asUCE()
                        is Type.Content -> {
                            val biaDepartment = bia.value.biaDepartment
                            val collectionDepartments = collection.value.departments
                            val allDepartments = listOf(biaDepartment) + collectionDepartments
                            Type.Content(allDepartments).asUCE()
                        }
                        else -> error("this should not happen: $collection")
                    }
                    else -> error("this should not happen: $bia")
                }
                is Type.Content -> when (val bia = departmentLce.asLceType()) {
                    is Type.Loading.UnitType -> bia.asUCE()
                    is Type.Content -> when (val collection = collectionsLce.asLceType()) {
                        is Type.Loading.UnitType -> collection.asUCE()
                        is Type.Content -> {
                            val biaDepartment = bia.value.biaDepartment
                            val collectionDepartments = collection.value.departments
                            val allDepartments = listOf(biaDepartment) + collectionDepartments
                            Type.Content(allDepartments).asUCE()
                        }
                        else -> error("this should not happen: $collection")
                    }
                    else -> error("this should not happen: $bia")
                }
                is Type.Error -> collectionsLce
                else -> error("this should not happen: ${collectionsLce}")
            }
            is Type.Error -> departmentLce
            else -> error("this should not happen: $departmentLce")
        }

        // No effects or listeners are attached; the output depends only on the two children.
        return Evaluation(uce)
    }


    /**
     * Nullable fields are passed to the children unchanged.
     */
    data class Input(
        val cacheKey: String,
        val retailerToken: String?,
        val layout: ICDepartmentsLayoutQueryFormula.Output?
    )
}
