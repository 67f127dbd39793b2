/*
 * Combines six unrelated mappings in one RxJava Function: each constructor stores one object with
 * a classId, and apply branches on that id. Each branch casts the stored object and the incoming
 * value to the types it expects. The branches return different kinds of result, from a fixed
 * observable or a stream to a built output model to Unit after a side effect, so the caller must
 * know which constructor produced the instance. A value of the wrong type for the branch fails
 * with a ClassCastException.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICAddItemToCartActionData
import com.instacart.client.api.items.v2.ICItem
import com.instacart.client.api.retailer.ICSpecialRequestResponse
import com.instacart.client.browse.search.specialrequest.ICSendSpecialRequestUseCase
import com.instacart.client.collectionhub.CollectionProductsQuery
import com.instacart.client.collectionhub.childcollections.ICCollectionHubCollectionProductsFormula
import com.instacart.client.graphql.item.ICProductRankingScore
import com.instacart.client.groupcart.ICStartGroupCartPresentationFragment
import com.instacart.client.item.cards.ICItemCardLayoutFormula
import com.instacart.client.receipt.orderdelivery.ICOrderDeliveryStateReducers
import com.instacart.client.replacements.choice.ICPickReplacementReducers
import com.instacart.client.replacements.choice.ICReplacementChoice
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

// Shared mapper; classId selects which captured value and mapping are used.
class ICAuthFormulaMapper3 : Function<Any, Any> {
    val classId: Int
    val captured: Any

    constructor(useCase: ICSendSpecialRequestUseCase) {
        classId = 1
        captured = useCase
    }

    constructor(input: ICCollectionHubCollectionProductsFormula.Input) {
        classId = 2
        captured = input
    }

    constructor(fragment: ICStartGroupCartPresentationFragment) {
        classId = 3
        captured = fragment
    }

    constructor(reducers: ICOrderDeliveryStateReducers) {
        classId = 4
        captured = reducers
    }

    constructor(reducers: ICPickReplacementReducers) {
        classId = 5
        captured = reducers
    }

    constructor(observable: Observable<*>) {
        classId = 0
        captured = observable
    }

    override fun apply(value: Any): Any {
        return when (classId) {
            // Ignores the incoming value and always returns the stored observable, so every
            // upstream emission maps to that same stream.
            0 -> captured as Observable<*>
            1 -> {
                val useCase = captured as ICSendSpecialRequestUseCase
                val response = value as ICSpecialRequestResponse
                // Needs a response whose meta carries a triggered action with add-to-cart data; a
                // missing meta or action, or another data type, makes this cast throw.
                val actionData = response.meta?.triggeredAction?.data as ICAddItemToCartActionData
                val specialInstructions = actionData.specialInstructions
                // A null or zero quantity becomes one; signum treats 0 and 0.00 alike, so 0.00
                // gives ONE while 2.5 stays 2.5.
                val quantity = actionData.quantity?.takeIf { it.signum() != 0 } ?: BigDecimal.ONE
                val item = actionData.item
                val specialItem = ICItem(item.legacyId)
                specialItem.displayName = item.name
                specialItem.imageUrl = item.image.url
                specialItem.directions = specialInstructions
                specialItem.setUnlisted(true)
                useCase.specialRequestHost.addSpecialRequestItem(specialItem, quantity)
                // Returns Unit because the work is the side effect of adding the built item to the
                // special-request host.
                Unit
            }
            2 -> {
                val input = captured as ICCollectionHubCollectionProductsFormula.Input
                val products = value as CollectionProductsQuery.CollectionProducts
                val trackingEvent = products.collection.viewSection.hubRetailerHeaderClickTrackingEvent?.fragments?.trackingEvent
                // Only items that pass the input's filter are kept, and the id list that follows
                // keeps their order.
                val items = products.items.map { it.fragments.itemData }.filter { input.itemFilter(it) }
                val itemIds = items.map { it.id }
                // A null ranking list gives an empty map; if two entries share an id, associate
                // keeps the later one.
                val rankingScores = (products.rankingInfo ?: emptyList()).associate { info ->
                    info.id to info.scores.map { ICProductRankingScore(it.name, it.value) }
                }
                val data = ICItemCardLayoutFormula.ItemCollectionData(items, itemIds, emptyList(), rankingScores)
                ICCollectionHubCollectionProductsFormula.Output(trackingEvent, data)
            }
            3 -> {
                val fragment = captured as ICStartGroupCartPresentationFragment
                val cartName = fragment.getString(R.string.ic__group_cart_default_name)
                // Emissions from the cart-change stream are delivered on the Android main thread.
                fragment.startGroupCartV3UseCase.changeCartStream(cartName).observeOn(AndroidSchedulers.mainThread())
            }
            4 -> {
                val reducers = captured as ICOrderDeliveryStateReducers
                reducers.onShowManageOrderDialog(value as Boolean)
            }
            else -> {
                val reducers = captured as ICPickReplacementReducers
                @Suppress("UNCHECKED_CAST")
                reducers.onReplacementRequest(value as UCT<ICReplacementChoice>)
            }
        }
    }
}
