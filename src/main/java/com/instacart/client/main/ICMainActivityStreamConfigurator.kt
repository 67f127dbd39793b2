/*
 * Sets up the main activity's streams and returns one CompositeDisposable that owns them all, so
 * disposing it ends every subscription. It installs each action router emitted by the global
 * action use case as the main router's internal router. Supported cart-triggered actions are
 * forwarded, main render models are bound to the activity through ICMainActivityRenderer, and the
 * theme analytics reporter is started.
 */
package com.instacart.client.main

import com.instacart.client.ICMainActivity
import com.instacart.client.actions.ICActionRouter
import com.instacart.client.apptheme.ICAppThemeAnalyticsReporter
import com.instacart.client.browse.ICCartTriggeredActionManager
import com.instacart.client.cart.drawer.ICGlobalActionUseCase
import com.instacart.formula.android.StreamConfigurator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

internal class ICMainActivityStreamConfigurator(
    private val globalActionUseCase: ICGlobalActionUseCase,
    private val cartTriggeredActionManager: ICCartTriggeredActionManager,
    private val mainRouter: ICMainRouter,
    private val mainRenderModels: Observable<ICMainRenderModel>,
    private val appThemeAnalyticsReporter: ICAppThemeAnalyticsReporter,
) : (StreamConfigurator<ICMainActivity>) -> Disposable {

    override fun invoke(streamConfigurator: StreamConfigurator<ICMainActivity>): Disposable {
        val disposable = CompositeDisposable()
        // Each emitted router replaces the previous internal router, so the latest emission wins.
        disposable += globalActionUseCase.actionRouter()
            .subscribe { bindInternalRouter(it) }
        // Cart-triggered actions go through the main action router; those it can't handle are dropped.
        disposable += cartTriggeredActionManager.cartEventProducer.cartTriggeredActions()
            .filter { mainRouter.actionRouter.isSupported(it) }
            .subscribe { mainRouter.actionRouter.route(it) }
        disposable += streamConfigurator.update(
            mainRenderModels,
            ICMainActivityRenderer
        )
        disposable += appThemeAnalyticsReporter.start()
        return disposable
    }

    private fun bindInternalRouter(internalRouter: ICActionRouter) {
        mainRouter.actionRouter.internalRouter = internalRouter
    }
}
