package com.instacart.client.loggedout

import com.instacart.client.configuration.styles.ICAppStylingConfig
import com.instacart.client.configuration.styles.ICServerAppStyles
import com.instacart.client.loggedout.bundle.ICParsedBundleDataUseCase
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * The logged-out flow info of the selected country's bundle; the latest value is replayed to new
 * subscribers.
 */
class ICLoggedOutFlowInfoUseCaseImpl(
    private val bundleDataUseCase: ICParsedBundleDataUseCase
) : ICLoggedOutFlowInfoUseCase {

    private val events: Observable<UCT<ICLoggedOutFlowInfo>> by lazy {
        bundleDataUseCase.dataEvents()
            .map { event ->
                event.mapContent { data ->
                    val configuration = data.bundle.currentConfiguration
                    ICLoggedOutFlowInfo(
                        bundle = data.bundle,
                        stylingConfig = ICAppStylingConfig(configuration.name, ICServerAppStyles.fromDto(configuration.styles))
                    )
                }
            }
            .replay(1)
            .refCount()
    }

    override fun latestFlowInfoEvents(): Observable<UCT<ICLoggedOutFlowInfo>> = events
}
