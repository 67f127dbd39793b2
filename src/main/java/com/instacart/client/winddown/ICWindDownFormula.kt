/*
 * Turns a container path into a stream of wind down screen models: the path becomes a parameter
 * stream, the container formula loads it and builds rows through section providers tied to this
 * formula and its input, and each container event is mapped to a render model.
 */
package com.instacart.client.winddown

import com.instacart.client.api.winddown.modules.ICWindDownRepo
import com.instacart.client.containers.ICContainerRxFormula
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.client.winddown.section.ICWindDownRowFactory
import io.reactivex.rxjava3.core.Observable

class ICWindDownFormula(
    val rowFactory: ICWindDownRowFactory,
    val containerParameterUseCase: ICLoggedInContainerParameterUseCase,
    val containerFormula: ICContainerRxFormula,
    val windDownRepo: ICWindDownRepo,
) {

    /**
     * The callbacks are handed to the section providers, which call them when retailers or the
     * store chooser are tapped.
     */
    data class Input(
        val containerPath: String,
        val onRetailerSelected: (ICWindDownIntent.RetailerClickIntent) -> Unit,
        val onStoreChooserIntent: (ICWindDownIntent.StoreChooserIntent) -> Unit,
    )

    /**
     * Loads the container at input.containerPath (reloading when the user bundle changes) and
     * renders its modules with the wind down section providers.
     */
    fun state(input: Input): Observable<ICWindDownScreenRenderModel> {
        return containerFormula.state(
            containerParameterUseCase.parameterStream(input.containerPath),
            ICWindDownSectionProvidersFactory(this, input)
        ).map(ICWindDownFormulaMapper().renderModelMapper)
    }
}
