package com.instacart.client.containers

import com.instacart.client.api.ICQueryParams
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.params.ICLoggedInContainerParameterUseCase
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.formula.rxjava3.toObservable
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

/**
 * A container of the logged-in user: its params come from [parameterUseCase] for the input's
 * path, and [ICContainerFormula] fetches and lays it out.
 */
class ICLoggedInContainerFormula(
    private val containerFormulaFactory: ICContainerFormula.Factory,
    private val parameterUseCase: ICLoggedInContainerParameterUseCase,
    private val configuration: ICContainerFormula.Configuration<ICLoggedInAppConfiguration> = ICContainerFormula.Configuration()
) : Formula<ICLoggedInContainerFormula.Input, UCT<ICContainerParams<ICLoggedInAppConfiguration>>, ICContainerEvent<ICLoggedInAppConfiguration>>() {

    private val containerFormula: ICContainerFormula<ICLoggedInAppConfiguration> = containerFormulaFactory.createFormula()

    data class Input(
        val containerPath: String,
        val buildGrid: (() -> ICContainerGrid)? = null,
        val callbacks: ICContainerFormula.Callbacks = ICContainerFormula.Callbacks(),
        val baseQueryParams: ICQueryParams = ICQueryParams.EMPTY
    )

    override fun initialState(input: Input): UCT<ICContainerParams<ICLoggedInAppConfiguration>> = Type.Loading.UnitType

    override fun Snapshot<Input, UCT<ICContainerParams<ICLoggedInAppConfiguration>>>.evaluate(): Evaluation<ICContainerEvent<ICLoggedInAppConfiguration>> {
        val output = context.child(
            containerFormula,
            ICContainerFormula.Input(
                containerParams = state,
                configuration = configuration,
                buildGrid = input.buildGrid,
                callbacks = input.callbacks
            )
        )
        val path = input.containerPath
        val queryParams = input.baseQueryParams
        return Evaluation(
            output = output,
            updates = context.updates {
                events(RxStream.fromObservable(key = path to queryParams) {
                    parameterUseCase.parameterStream(path, queryParams)
                }) { params ->
                    transition(params)
                }
            }
        )
    }

    /**
     * The same formula with another configuration (section providers, strategies, step changes).
     */
    fun updateConfiguration(configuration: ICContainerFormula.Configuration<ICLoggedInAppConfiguration>): ICLoggedInContainerFormula {
        return ICLoggedInContainerFormula(containerFormulaFactory, parameterUseCase, configuration)
    }

    fun rx(): Rx = Rx(this)

    /**
     * The formula as a stream, for callers outside a formula tree.
     */
    class Rx(private val formula: ICLoggedInContainerFormula) {
        fun start(input: Input): Observable<ICContainerEvent<ICLoggedInAppConfiguration>> = formula.toObservable(input)
    }
}
