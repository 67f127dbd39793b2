/*
 * An Rx Function whose constructor fixes both a receiver and a numeric tag, and apply runs the
 * mapping chosen by that tag. Tag 0 turns modules query data into a list of
 * ICItemForwardModuleData. Tag 1 debounces a grouped stream and switches each surviving value into
 * work driven by the worker. Any other tag hands the value to
 * ICOrderSuccessSendRequestUseCase.mapResponse. apply casts its input to the type its tag expects,
 * so passing the wrong kind of value throws ClassCastException.
 */
package com.instacart.client.home.itemforward

import com.instacart.client.account.notifications.network.ICUpdateNotificationSettingsWorker
import com.instacart.client.home.itemforward.data.ICItemForwardModuleData
import com.instacart.client.itemforward.ItemForwardModulesQuery
import com.instacart.client.modules.cart.ICCartProgressSectionProviderLambda0
import com.instacart.client.ordersuccess.ICOrderSuccessSendRequestUseCase
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.observables.GroupedObservable
import java.util.concurrent.TimeUnit

/**
 * Rx mapping function shared by several callers; [switching_field] selects which mapping runs.
 */
internal class ICItemForwardRepoLambda : Function<Any, Any> {
    /**
     * Stored as Any and cast back to the constructor's type in the branch that uses it.
     */
    private val receiver: Any
    /**
     * The constructors set 0, 1 or 2; tag 2 is served by the else branch of apply.
     */
    private val switching_field: Int

    constructor(repo: ICItemForwardRepo) {
        this.switching_field = 0
        this.receiver = repo
    }

    constructor(worker: ICUpdateNotificationSettingsWorker) {
        this.switching_field = 1
        this.receiver = worker
    }

    constructor(useCase: ICOrderSuccessSendRequestUseCase) {
        this.switching_field = 2
        this.receiver = useCase
    }

    /**
     * The return type depends on the tag: a list for 0, an Observable for 1, and whatever
     * mapResponse returns otherwise.
     */
    override fun apply(obj: Any): Any {
        return when (this.switching_field) {
            0 -> {
                val data = obj as ItemForwardModulesQuery.Data
                val modules = ArrayList<ICItemForwardModuleData>()
                for (module in data.itemForwardModules) {
                    val collectionSubjectProducts = module.dataQuery.asContentManagementDataQueriesCollectionSubjectProducts
                    // Only collection-subject-products queries give a data query. Any other query
                    // kind leaves subjects null, and the module is skipped further down.
                    val subjects = if (collectionSubjectProducts != null) {
                        val filters = collectionSubjectProducts.configurableProductsFilter?.let {
                            listOf("configurable_products" to it)
                        } ?: emptyList()
                        ICItemForwardModuleData.DataQuery.CollectionSubjects(
                            collectionSubjectProducts.retailerId ?: "",
                            collectionSubjectProducts.slug,
                            collectionSubjectProducts.id,
                            filters,
                        )
                    } else {
                        null
                    }

                    // Time-of-day conditions are collected in response order, and other condition
                    // kinds are ignored.
                    val timesOfDay = ArrayList<ICItemForwardModuleData.VisibilityConditions.TimeOfDay>()
                    for (condition in module.visibilityConditions) {
                        val timeOfDay = condition.asContentManagementVisibilityConditionsTimeOfDay?.let {
                            ICItemForwardModuleData.VisibilityConditions.TimeOfDay(
                                it.startHour,
                                it.endHour,
                                it.startMinute,
                                it.endMinute,
                            )
                        }
                        if (timeOfDay != null) {
                            timesOfDay.add(timeOfDay)
                        }
                    }

                    // Modules without a collection query or without visibility conditions are skipped
                    if (subjects != null && timesOfDay.isNotEmpty()) {
                        // Arguments are positional: id (null becomes ""), title, data query, times
                        // of day, quick-add variant, the filter-non-configurable flag fixed at
                        // true, and the tracking properties value passed unfiltered.
                        val viewSection = module.viewSection
                        modules.add(
                            ICItemForwardModuleData(
                                module.id ?: "",
                                module.title,
                                subjects,
                                timesOfDay,
                                viewSection.priceQuickAddVisibilityVariant,
                                true,
                                viewSection.trackingProperties.value,
                            )
                        )
                    }
                }
                // An empty list comes back when no module has both a collection query and a
                // time-of-day condition.
                modules
            }
            1 -> {
                val worker = this.receiver as ICUpdateNotificationSettingsWorker
                // A value passes only after 2 seconds with no newer value. Values at 0s, 1s and
                // 1.5s give a single emission, the 1.5s value, at about 3.5s. Timing runs on the
                // computation scheduler, the result is observed on main, and switchMap drops the
                // previous inner stream when a new value arrives.
                val observable: Observable<*> = obj as GroupedObservable<*, *>
                observable.debounce(2L, TimeUnit.SECONDS, worker.schedulers.computation)
                    .observeOn(worker.schedulers.main)
                    .switchMap(ICCartProgressSectionProviderLambda0(worker))
            }
            else -> ICOrderSuccessSendRequestUseCase.mapResponse(
                this.receiver as ICOrderSuccessSendRequestUseCase,
                obj as UCT<*>
            )
        }
    }
}
