/*
 * Implements an RxJava Function with one captured object, `f$0`, whose classId, fixed by the
 * constructor used, picks one of seven branches. The expected input differs by branch: a Pair for
 * the bundle fetch, nothing for the Function0 call, an Option for the sort-dialog reducer, a
 * logged-in configuration, a diff-manager Input, a String for order history, or an ICAction for
 * the store-chooser grid.
 */
package com.instacart.client.core.user

import arrow.core.Option
import arrow.core.toOption
import androidx.compose.ui.R
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.user.ICV3Bundle
import com.instacart.client.browse.containers.ICBrowseContainerStateGeneratedReducers
import com.instacart.client.browse.containers.`ICBrowseContainerStateGeneratedReducers$onSortDialogStateChanged$$inlined$withoutEffects$1`
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.grid.ICContainerDiffStateManager
import com.instacart.client.orderhistory.ICOrderHistoryFormula
import com.instacart.client.storechooser.pickup.ICStoreChooserReducers
import com.instacart.client.storechooser.pickup.`ICStoreChooserReducers$onGridAction$$inlined$reduce$1`
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import kotlin.Pair

class `ICUserBundleManagerImpl$$ExternalSyntheticLambda2` : Function<Any, Any> {
    @JvmField val classId: Int
    @JvmField val `f$0`: Any

    // The id set by the constructor picks which of the shared lambda bodies runs.
    @Suppress("UNCHECKED_CAST")
    override fun apply(obj: Any): Any {
        return when (classId) {
            0 -> {
                // Expects a Pair of ICV3Bundle and ICUserBundleInput. If fetchOrUpdateBundle
                // fails, the error is swapped for an empty stream, so the inner stream completes
                // without emitting and the error never reaches the outer stream.
                val pair = obj as Pair<*, *>
                (`f$0` as ICUserBundleManagerImpl).fetchOrUpdateBundle(pair.first as ICV3Bundle, pair.second as ICUserBundleInput).onErrorResumeWith(ObservableEmpty.INSTANCE as ObservableSource<ICV3Bundle>)
            }
            // Ignores obj and invokes the captured Function0; a non-Boolean result throws
            // ClassCastException.
            1 -> (`f$0` as Function0<*>).invoke() as Boolean
            2 -> `ICBrowseContainerStateGeneratedReducers$onSortDialogStateChanged$$inlined$withoutEffects$1`(`f$0` as ICBrowseContainerStateGeneratedReducers, obj as Option<*>)
            // Pairs the captured UCE with the configuration's publicKeys.
            3 -> Pair(`f$0` as UCE<*, *>, (obj as ICLoggedInAppConfiguration).publicKeys)
            4 -> {
                val input = obj as ICContainerDiffStateManager.Input
                // Cancel returns R.style.empty(Option.Companion). PerformDiff returns its input
                // paired with the result of selectDiffData, wrapped in an Option. Any other Input
                // subtype throws NoWhenBranchMatchedException.
                if (input is ICContainerDiffStateManager.Input.Cancel) {
                    R.style.empty(Option.Companion)
                } else if (input is ICContainerDiffStateManager.Input.PerformDiff) {
                    Pair(input.input, (`f$0` as ICContainerDiffStateManager).selectDiffData.invoke(input.input)).toOption()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Here the input must be a String and is passed on as given.
            5 -> (`f$0` as ICOrderHistoryFormula).fetchUseCase.fetchOrderHistory(obj as String)
            else -> `ICStoreChooserReducers$onGridAction$$inlined$reduce$1`(`f$0` as ICStoreChooserReducers, obj as ICAction)
        }
    }

    constructor(reducers: ICBrowseContainerStateGeneratedReducers) {
        classId = 2
        `f$0` = reducers
    }

    constructor(manager: ICContainerDiffStateManager) {
        classId = 4
        `f$0` = manager
    }

    constructor(impl: ICUserBundleManagerImpl) {
        classId = 0
        `f$0` = impl
    }

    constructor(formula: ICOrderHistoryFormula) {
        classId = 5
        `f$0` = formula
    }

    constructor(reducers: ICStoreChooserReducers) {
        classId = 6
        `f$0` = reducers
    }

    constructor(uce: UCE<*, *>) {
        classId = 3
        `f$0` = uce
    }

    constructor(function: Function0<*>) {
        classId = 1
        `f$0` = function
    }
}
