/*
 * Packs four unrelated mappings into one RxJava Function: the chosen constructor fixes both the
 * stored object and a classId, and apply branches on that id to cast the stored object and the
 * incoming value. Branch 0 drives an auth form submission and branch 1 builds a buy-it-again
 * department. Branch 2 turns a loading flag into a coupon button model. Any other id forwards a
 * flag to the address-notes dialog reducer.
 */
package com.instacart.client.auth

import com.instacart.client.departments.Department
import com.instacart.client.departments.ICDepartmentFromBiaFormula
import com.instacart.client.departments.YourItemsDefaultCategoryQuery
import com.instacart.client.itemdetail.model.ICItemCouponRenderModel
import com.instacart.client.itemdetail.model.ICItemCouponViewFactoryImpl
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryStateReducers
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.functions.Function

// Shared mapper; classId selects which captured value and mapping are used.
class ICAuthFormulaMapper2 : Function<Any, Any> {
    val classId: Int
    val captured: Any

    constructor(formula: ICAuthFormula) {
        classId = 0
        captured = formula
    }

    constructor(input: ICDepartmentFromBiaFormula.Input) {
        classId = 1
        captured = input
    }

    constructor(provider: ICItemCouponViewFactoryImpl.StateObservableProviderImpl) {
        classId = 2
        captured = provider
    }

    constructor(reducers: ICOrderDeliveryStateReducers) {
        classId = 3
        captured = reducers
    }

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val formula = captured as ICAuthFormula
                val request = value as ICDynamicDataRequestDataWithType
                // Submission is tracked as soon as the mapping runs, before the returned request
                // stream is subscribed, so it is recorded even if that stream never emits.
                formula.analyticsService.trackFormSubmit(formula.dynamicDataStore, request.module, request.data)
                // The use case defers the recaptcha step until subscription, then sends the request.
                formula.authDynamicDataRequestUseCase.sendRequest(request)
            }
            1 -> {
                val input = captured as ICDepartmentFromBiaFormula.Input
                val data = value as YourItemsDefaultCategoryQuery.Data
                // Falls back to an empty title when the layout or its buy-it-again string is
                // missing.
                val name = input.layout?.buyItAgainString ?: ""
                // One image per returned item, in query order; an empty item list gives a
                // department with no images.
                val images = data.yourItemsCategory.items.map { it.viewSection.itemImage.fragments.imageModel }
                val department = Department("buy_it_again", name, "buy_it_again", null, "buy_it_again", null, images)
                ICDepartmentFromBiaFormula.Output(department)
            }
            2 -> {
                val provider = captured as ICItemCouponViewFactoryImpl.StateObservableProviderImpl
                val loading = value as Boolean
                // The button's boolean is the inverse of loading: true shows the applying text
                // with false, and false shows the normal text with true.
                if (loading) {
                    ICItemCouponRenderModel.ButtonRenderModel(
                        provider.resourceLocator.getString(R.string.ic__item_details_coupon_button_applying),
                        false
                    )
                } else {
                    ICItemCouponRenderModel.ButtonRenderModel(
                        provider.resourceLocator.getString(R.string.ic__item_details_coupon_button_text),
                        true
                    )
                }
            }
            else -> {
                val reducers = captured as ICOrderDeliveryStateReducers
                reducers.onShowAddressNotesDialog(value as Boolean)
            }
        }
    }
}
