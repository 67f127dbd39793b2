package com.instacart.client.recipes.repo

import androidx.collection.ArrayMap
import arrow.core.Either
import com.instacart.client.api.ICApiServerImplLambda3
import com.instacart.client.api.action.ICOpenConfirmationData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryAddressChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutOrderPlacedLoadingData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPaymentMethodChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutPickupLocationChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutReviewModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutServiceChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTieredDeliveryOptionChooserModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutTotalsModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserNameModuleData
import com.instacart.client.api.checkout.v3.modules.ICCheckoutUserPhoneModuleData
import com.instacart.client.api.items.quantity.ICQtyMeasure
import com.instacart.client.browse.containers.ICBrowseContainerScreenReducers
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyService
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda0
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda1
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda10
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda12
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda13
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda14
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda15
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda16
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda17
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda2
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda3
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda4
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda5
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda6
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda7
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda8
import com.instacart.client.checkout.v3.ICCheckoutAsyncDependencyServiceLambda9
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICHasAsyncModuleData
import com.instacart.client.checkout.v3.ICHasOrderDependencies
import com.instacart.client.checkout.v3.needsRefresh
import com.instacart.client.checkout.v3.orderloading.ICCheckoutOrderLoadingState
import com.instacart.client.checkout.v3.service.ICCheckoutServiceChooserState
import com.instacart.client.checkout.v3.totals.ICCheckoutTotalsState
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.containers.grid.ICContainerScrollEventController
import com.instacart.client.containers.grid.ICContainerScrollEventControllerLambda0
import com.instacart.client.containers.grid.ICContainerScrollEventControllerLambda1
import com.instacart.client.containers.grid.ICScrollToPositionTrigger
import com.instacart.client.deliveryhandoff.R
import com.instacart.client.globalhometabs.ICActiveOrderStoreImplLambda1
import com.instacart.client.itemdetail.container.ICAddToCartItemDetailFormula
import com.instacart.client.itemdetail.container.ICItemDetailContainerFormula
import com.instacart.client.itemdetail.container.ICItemDetailFooterFormula
import com.instacart.client.items.core.quantity.ICQuantityType
import com.instacart.client.items.core.quantity.quantityType
import com.instacart.client.models.util.putNotNull
import com.instacart.client.pickup.live.ICLiveTrackingUseCaseLambda4
import com.instacart.client.recipes.ICRecipeId
import com.instacart.client.recipes.details.ICIdIngredientSection
import com.instacart.client.recipes.details.ICRecipeCreator
import com.instacart.client.recipes.details.ICRecipeDetails
import com.instacart.client.recipes.details.ICRecipeHeader
import com.instacart.client.recipes.details.ICRecipeInfo
import com.instacart.client.recipes.details.ICRecipeIngredient
import com.instacart.client.recipes.details.ICRecipeInstruction
import com.instacart.client.recipes.details.ICRecipeNutritionFact
import com.instacart.client.recipes.domain.RecipeDetailQuery
import com.instacart.client.referral.ICReferralFormulaImplLambda0
import com.instacart.client.storechooser.pickup.ICStoreChooserReducers
import com.instacart.client.user.ICLoggedInModuleCartUpdatedAtObserverLambda0
import com.instacart.formula.android.internal.`ActivityStoreContextImpl$$ExternalSyntheticLambda0`
import com.instacart.formula.android.internal.`ActivityStoreContextImpl$$ExternalSyntheticLambda1`
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * One RxJava Function shared by several call sites; the constructor used fixes classId, and
 * apply() casts captured and input to the types that branch expects, so a mismatched input throws
 * ClassCastException.
 */
class ICImageRecipeDetailsUseCaseLambda0 : Function<Any, Any?> {
    // Selects which of the merged mapping functions apply() runs
    val classId: Int
    /**
     * Typed as Any so one field serves every constructor; each branch casts it back to the type
     * its constructor stored.
     */
    val captured: Any

    constructor(reducers: ICBrowseContainerScreenReducers) {
        classId = 1
        captured = reducers
    }

    constructor(service: ICCheckoutAsyncDependencyService) {
        classId = 2
        captured = service
    }

    constructor(controller: ICContainerScrollEventController) {
        classId = 3
        captured = controller
    }

    constructor(formula: ICAddToCartItemDetailFormula) {
        classId = 4
        captured = formula
    }

    /**
     * classId 0 is also the value the first branch of apply() matches, so this constructor pairs
     * with the recipe mapping.
     */
    constructor(useCase: ICImageRecipeDetailsUseCase) {
        classId = 0
        captured = useCase
    }

    /**
     * Handled by the else branch; any classId outside 0 to 4 reaches it too.
     */
    constructor(reducers: ICStoreChooserReducers) {
        classId = 5
        captured = reducers
    }

    override fun apply(input: Any): Any? {
        return when (classId) {
            0 -> {
                // Returns null when the recipe, its instructions or its name is missing, so
                // callers receive no partial details object.
                val data = input as RecipeDetailQuery.Data
                val recipeData = data.recipe ?: return null
                val instructionsData = recipeData.instructions ?: return null
                val recipeName = recipeData.name ?: return null
                val recipeDetailData = data.viewLayout.recipeDetail
                val itemId = recipeData.id
                var desc = recipeData.description
                // A blank description is treated like a missing one, so "   " becomes null rather
                // than an empty text block.
                if (desc != null && desc.isBlank()) {
                    desc = null
                }
                val recipeAttrs = recipeData.attributes
                // Favorite is true only when the attributes list exists and holds "favorite"; a
                // null list counts as not favorite.
                val recipeFavorite = recipeAttrs != null && recipeAttrs.contains("favorite")
                var recipeInfo: ICRecipeInfo? = null
                // Recipe info is built only if at least one of active time, total time, servings
                // or calories is present; with all four null it stays null.
                if (!(recipeData.activeTimeMinutes == null && recipeData.totalTimeMinutes == null && recipeData.servingsHigh == null && recipeData.caloriesKCal == null)) {
                    val activeTimeMinutes = recipeData.activeTimeMinutes
                    val totalTimeMinutes = recipeData.totalTimeMinutes
                    val servingsHigh = recipeData.servingsHigh
                    val caloriesKCal = recipeData.caloriesKCal
                    val main = recipeDetailData.main
                    // Missing layout strings fall back to empty strings so the info object never
                    // carries null labels.
                    val activeTimeString = main?.activeTimeString ?: ""
                    val caloriesString = main?.caloriesString ?: ""
                    val servingsString = main?.servingsString ?: ""
                    val totalTimeString = main?.totalTimeString ?: ""
                    val nutritionInfo = recipeDetailData.nutritionInfo
                    val titleString = nutritionInfo?.titleString ?: ""
                    val facts = recipeData.nutritionFacts?.filterNotNull()?.mapNotNull { nutritionFact ->
                        val name = nutritionFact.name
                        val amount = nutritionFact.amount
                        val percentDailyValue = nutritionFact.percentDailyValue
                        val unit = nutritionFact.unit
                        // Facts lacking a name, amount or unit are dropped; a missing percent of
                        // daily value becomes 0.0 instead of dropping the fact.
                        if (name != null && amount != null && unit != null) {
                            ICRecipeNutritionFact(name, amount, unit, percentDailyValue ?: 0.0)
                        } else {
                            null
                        }
                    } ?: emptyList()
                    recipeInfo = ICRecipeInfo(activeTimeMinutes, totalTimeMinutes, servingsHigh, caloriesKCal, activeTimeString, caloriesString, servingsString, totalTimeString, titleString, facts)
                }
                val recipeSource = recipeData.recipeSource
                val sourceName = recipeSource?.name
                val viewSection = recipeData.viewSection
                // The brand logo is wrapped as Either.Left; a missing logo leaves the creator with
                // a null image.
                val icRecipeCreator = ICRecipeCreator(sourceName, viewSection.brandLogoImage?.fragments?.imageModel?.let { Either.Left(it) })
                val primaryImage = viewSection.primaryImage
                val iCRecipeHeader = primaryImage?.fragments?.imageModel?.let { ICRecipeHeader.ImageHeader(it) }
                val instructions = recipeDetailData.instructions
                val instructionsTitle = instructions?.titleString ?: ""
                val instructionPrepDescriptionString = instructions?.instructionPrepDescriptionString ?: ""
                val instructionList = instructionsData.filterNotNull().map { instr ->
                    val instructionStepNumber = instr.stepNumber
                    // A missing step number defaults to 1, so several unnumbered steps all show as
                    // step 1; order follows the input list.
                    val step = instructionStepNumber?.toInt() ?: 1
                    ICRecipeInstruction(step, instr.description ?: "")
                }
                val ingredients = recipeDetailData.ingredients
                val ingredientsTitle = ingredients?.titleString ?: ""
                val commonIngredientsTitleString = ingredients?.commonIngredientsTitleString ?: ""
                val selectedIngredients: List<ICRecipeIngredient> = recipeData.recipeIngredientGroups?.let { recipeIngredientGroups ->
                    val uniqueIngredients = recipeIngredientGroups.filterNotNull().flatMap { group ->
                        group.recipeIngredients.filterNotNull().map { ingredient ->
                            val ingredientAttrs = ingredient.attributes
                            // An ingredient is marked common when its attributes contain "common";
                            // null attributes mean not common.
                            ICRecipeIngredient.ICUniqueIngredient(ingredient.ingredientId, ingredient.text, ingredientAttrs != null && ingredientAttrs.contains("common"))
                        }
                    }
                    // Ingredients sharing an id are merged into one entry
                    val ingredientsById = uniqueIngredients.groupBy { it.id }
                    // groupBy keeps first-seen order of ids, so the output follows where each id
                    // first appears across all groups.
                    ingredientsById.map { entry ->
                        val duplicateIngredients = entry.value
                        if (duplicateIngredients.size == 1) {
                            duplicateIngredients.first()
                        } else if (duplicateIngredients.distinctBy { it.id }.size == 1) {
                            ICRecipeIngredient.ICDuplicatedIngredient(duplicateIngredients)
                        } else {
                            ICRecipeIngredient.ICUniqueIngredient("Duplicate ingredients list must contain identical ingredients by id.", "Duplicate ingredients list must contain identical ingredients by id.", true)
                        }
                    }
                } ?: emptyList()
                val alternativeItemsTitle = recipeDetailData.alternativeItems?.titleString ?: ""
                val section = ICIdIngredientSection(ingredientsTitle, commonIngredientsTitleString, alternativeItemsTitle, selectedIngredients)
                val shareRelativeUrl = recipeData.shareRelativeUrl
                // Only the presence of related recipes is passed on, not their content.
                val hasRelatedRecipes = recipeDetailData.relatedRecipes != null
                ICRecipeDetails(ICRecipeId.ImageRecipeId(itemId), recipeName, icRecipeCreator, desc, iCRecipeHeader, recipeInfo, recipeFavorite, instructionsTitle, instructionList, instructionPrepDescriptionString, section, shareRelativeUrl, hasRelatedRecipes)
            }
            1 -> {
                val reducers = captured as ICBrowseContainerScreenReducers
                val container = input as ICComputedContainer
                // Returns whatever the reducer produces for the loaded container.
                reducers.onPageLoaded(container)
            }
            2 -> {
                val service = captured as ICCheckoutAsyncDependencyService
                // Input is expected as (previous state or null, current state, set of changed
                // attributes).
                val triple = input as Triple<*, *, *>
                val previousState = triple.first as ICCheckoutState?
                val state = triple.second as ICCheckoutState
                val attributes = triple.third as Set<*>
                val result = ArrayList<Pair<String, Observable<*>>>()
                for (row in state.rows) {
                    // Rows are matched to the previous state by id; a new row has no previous row
                    // and is compared against null.
                    val previousRow = previousState?.rows?.firstOrNull { it.id == row.id }
                    val asyncData = row as? ICHasAsyncModuleData
                    val needsUpdate = if (asyncData != null) {
                        val previousAsyncState = (previousRow as? ICHasAsyncModuleData)?.asyncState
                        // A row reloads when needsRefresh says its async state changed, or when
                        // any of its data dependencies is in the changed attribute set.
                        needsRefresh(asyncData.asyncState, previousAsyncState) || asyncData.asyncState.dataDependencies.intersect(attributes).isNotEmpty()
                    } else {
                        false
                    }
                    // Rows with order dependencies touched by the changed attributes also reload
                    // even without async data changes; otherwise no observable is made for the
                    // row.
                    val observable: Observable<*>? = if (needsUpdate || (row as? ICHasOrderDependencies)?.orderDependencies?.intersect(attributes)?.isNotEmpty() == true) {
                        when (row) {
                            is ICCheckoutStep.Address -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    // Without a data path there is nothing to request, so an empty
                                    // observable is returned; it is non-null and still gets added
                                    // to the result.
                                    Observable.empty<Any>()
                                } else {
                                    val orderAttributes = state.orderAttributes(row)
                                    val params = ArrayMap<String, Any>(orderAttributes.size)
                                    params.putAll(orderAttributes)
                                    val firstParamName = row.firstParamName
                                    if (firstParamName != null) {
                                        // A pending address selection takes priority over the id
                                        // already in the order attributes; putNotNull skips the
                                        // key when both are null.
                                        params.putNotNull(firstParamName, row.pendingAddress?.id ?: state.orderAttributes[firstParamName])
                                    }
                                    params.putNotNull("undeliverable_address_ids", state.orderAttributes["undeliverable_address_ids"])
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutDeliveryAddressChooserModuleData::class.java, dataPath, params)
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda0.INSTANCE)
                                        .toUCT()
                                        .map(ICCheckoutAsyncDependencyServiceLambda16(row, service))
                                }
                            }
                            is ICCheckoutServiceChooserState -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutServiceChooserModuleData::class.java, dataPath, emptyMap())
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda8.INSTANCE)
                                        .toUCT()
                                        .map(ICApiServerImplLambda3(row))
                                }
                            }
                            is ICCheckoutStep.PickupLocation -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    val orderAttributes = state.orderAttributes(row)
                                    val params = ArrayMap<String, Any>(orderAttributes.size)
                                    params.putAll(orderAttributes)
                                    // The pending location from the map wins over the stored
                                    // retailer_location_id; the value goes both under the step's
                                    // own param name and under retailer_location_id.
                                    val retailerLocationId = row.pendingRetailerLocation?.retailerLocation?.id ?: state.orderAttributes["retailer_location_id"]
                                    val firstParamName = row.firstParamName
                                    if (firstParamName != null) {
                                        params.putNotNull(firstParamName, retailerLocationId)
                                    }
                                    params.putNotNull("retailer_location_id", retailerLocationId)
                                    params.putNotNull("unqualified_pickup_location_ids", state.orderAttributes["unqualified_pickup_location_ids"])
                                    // select_location is sent only when a pending location exists,
                                    // since putNotNull leaves out a null value.
                                    params.putNotNull("select_location", row.pendingRetailerLocation?.selectedFromMap)
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutPickupLocationChooserModuleData::class.java, dataPath, params)
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda1.INSTANCE)
                                        .toUCT()
                                        .map(ICCheckoutAsyncDependencyServiceLambda13(row, service))
                                }
                            }
                            is ICCheckoutStep.DeliveryOption -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutDeliveryOptionChooserModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda2.INSTANCE)
                                        .toUCT()
                                        .map(`ActivityStoreContextImpl$$ExternalSyntheticLambda0`(row, service))
                                }
                            }
                            is ICCheckoutStep.TieredDeliveryOption -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutTieredDeliveryOptionChooserModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda3.INSTANCE)
                                        .toUCT()
                                        .map(ICCheckoutAsyncDependencyServiceLambda15(row, service))
                                }
                            }
                            is ICCheckoutStep.Review -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutReviewModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda4.INSTANCE)
                                        .toUCT()
                                        .map(ICActiveOrderStoreImplLambda1(row))
                                }
                            }
                            is ICCheckoutStep.Phone -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutUserPhoneModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda5.INSTANCE)
                                        .toUCT()
                                        .map(ICCheckoutAsyncDependencyServiceLambda14(row, service))
                                }
                            }
                            is ICCheckoutStep.Name -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutUserNameModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda6.INSTANCE)
                                        .toUCT()
                                        .map(ICReferralFormulaImplLambda0(row))
                                }
                            }
                            is ICCheckoutStep.PaymentSplitTender -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutPaymentMethodChooserModuleData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda7.INSTANCE)
                                        .toUCT()
                                        .flatMap(ICCheckoutAsyncDependencyServiceLambda12(service))
                                        .map(ICCheckoutAsyncDependencyServiceLambda17(row, service))
                                }
                            }
                            is ICCheckoutTotalsState -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    var params: Map<String, Any> = state.orderAttributes(row)
                                    // Totals depend on the chosen payment methods, so the payment
                                    // step's parameter is looked up in the same state.
                                    val paymentStep = state.rows.firstOrNull { it is ICCheckoutStep.PaymentSplitTender } as ICCheckoutStep.PaymentSplitTender?
                                    if (paymentStep != null) {
                                        val firstParamName = paymentStep.firstParamName
                                        if (firstParamName != null) {
                                            // The selected payment methods are sent as a JSON string
                                            val paymentValue = params[firstParamName] ?: emptyList<Any>()
                                            val json = service.objectMapper.writeValueAsString(paymentValue)
                                            // Builds a new map rather than changing the order
                                            // attributes in place.
                                            params = params + Pair(firstParamName, json)
                                        }
                                    }
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutTotalsModuleData::class.java, dataPath, params)
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda9.INSTANCE)
                                        .toUCT()
                                        .map(ICLiveTrackingUseCaseLambda4(row, service))
                                }
                            }
                            is ICCheckoutOrderLoadingState -> {
                                val dataPath = row.asyncState.dataPath
                                if (dataPath == null) {
                                    Observable.empty<Any>()
                                } else {
                                    service.moduleDataService.updateModuleData(row.module, ICCheckoutOrderPlacedLoadingData::class.java, dataPath, state.orderAttributes(row))
                                        .doOnSubscribe(ICCheckoutAsyncDependencyServiceLambda10.INSTANCE)
                                        .toUCT()
                                        .map(`ActivityStoreContextImpl$$ExternalSyntheticLambda1`(row, service))
                                }
                            }
                            else -> null
                        }
                    } else {
                        null
                    }
                    if (observable != null) {
                        // Each request is keyed by row id so the caller can route the result back
                        // to its row.
                        result.add(Pair(row.id, observable))
                    }
                }
                // Empty when no row needs updating.
                result
            }
            3 -> {
                val controller = captured as ICContainerScrollEventController
                val trigger = input as ICScrollToPositionTrigger
                // Emits false first, then one mapped value when the first scroll-state change
                // passing the filter arrives, then completes.
                R.string.scrollStateChanges(controller.gridView.recyclerView)
                    .filter(ICContainerScrollEventControllerLambda1.INSTANCE)
                    .take(1L)
                    .map(ICLoggedInModuleCartUpdatedAtObserverLambda0.INSTANCE_CONTAINER_SCROLL)
                    .startWithItem(false)
                    .doOnSubscribe(ICContainerScrollEventControllerLambda0(controller, trigger))
            }
            4 -> {
                val formula = captured as ICAddToCartItemDetailFormula
                val model = input as ICItemDetailContainerFormula.GridRenderModel
                val item = model.item
                val isItemAvailable = formula.state.isItemAvailable
                // Prefers the quantity type from the loaded item; only when that is null does the
                // cached transition data for the v3 item id supply it.
                val quantityType: ICQuantityType? = item?.quantityType()
                    ?: formula.transitionCache.get(formula.state.v3ItemId)?.quantityType?.let { cachedType ->
                        if (cachedType is ICQuantityType.Default && cachedType.qtyMeasure == ICQtyMeasure.Unit) {
                            ICQuantityType.Default(cachedType.qtyAttributes.copy(unitLabel = ""), cachedType.qtyMeasure)
                        } else if (cachedType is ICQuantityType.HasOptions && cachedType.left.measure == ICQtyMeasure.Unit) {
                            val left = cachedType.left
                            cachedType.copy(left = left.copy(attributes = left.attributes.copy(unitLabel = "")))
                        } else {
                            cachedType
                        }
                    }
                val itemModule = model.itemModule
                val legacyId = item?.legacyId
                val productId = item?.productId
                val itemName = item?.name
                // Interactions fall back to the formula state when the item is not yet loaded.
                val interactions = item?.interactions ?: formula.state.interactions
                ICItemDetailFooterFormula.Item(legacyId, productId, itemName, isItemAvailable, quantityType, interactions, itemModule)
            }
            else -> {
                val reducers = captured as ICStoreChooserReducers
                val action = input as ICOpenConfirmationData
                // Returns what the reducer gives for the dismissed overlay's confirmation data.
                reducers.overlayDismissed(action)
            }
        }
    }
}
