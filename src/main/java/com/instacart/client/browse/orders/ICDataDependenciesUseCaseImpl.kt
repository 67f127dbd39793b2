/*
 * Merges data dependency updates from background actions with updates pushed locally into one
 * event stream. Remote actions are reshaped into ICDataDependenciesEvent. Local lists go through
 * updateDependencies into a PublishRelay that is merged into the same stream, so a subscriber sees
 * only the local events sent after it subscribes.
 */
package com.instacart.client.browse.orders

import com.instacart.client.api.containers.ICDataDependency
import com.instacart.client.backgroundactions.ICBackgroundActionUseCase
import com.instacart.client.core.time.Milliseconds
import com.instacart.client.datadependencies.ICDataDependenciesEvent
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.datadependencies.ICDataDependencyUpdate
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

internal class ICDataDependenciesUseCaseImpl constructor(
    private val backgroundActionUseCase: ICBackgroundActionUseCase
) : ICDataDependenciesUseCase {
    private val localDependenciesRelay = PublishRelay.create<ICDataDependenciesEvent>()

    override fun getDataDependenciesStream(): Observable<ICDataDependenciesEvent> {
        return backgroundActionUseCase.updateDataDependenciesEvents()
            .map { stamped ->
                ICDataDependenciesEvent(
                    serializedAt = stamped.serializedAt,
                    updates = stamped.action.updates
                )
            }
            .mergeWith(localDependenciesRelay)
    }

    override fun getDataDependenciesTimeStampStream(): Observable<Milliseconds> {
        return getDataDependenciesStream().map { it.serializedAt }
    }

    override fun updateDependencies(dataDependencies: List<ICDataDependency>) {
        // An empty list sends nothing, which also keeps first() from throwing.
        if (dataDependencies.isEmpty()) return
        // use the lowest timestamp
        var timeStamp = dataDependencies.first().timeStamp
        val dependencies = dataDependencies.map {
            if (it.timeStamp < timeStamp) {
                timeStamp = it.timeStamp
            }
            // Each update keeps its own timestamp, and only the event's serializedAt takes the
            // minimum; for example, timestamps 5, 3 and 8 give serializedAt 3.
            ICDataDependencyUpdate(
                timeStamp = it.timeStamp,
                type = it.type
            )
        }
        // The relay hands the event to current subscribers at once and has no terminal event, so
        // the merged stream is never ended from here.
        localDependenciesRelay.accept(
            ICDataDependenciesEvent(
                serializedAt = timeStamp,
                updates = dependencies
            )
        )
    }
}
