package com.instacart.client.orderchanges

import com.instacart.client.receipt.orderchanges.ICOrderChangesAnalytics
import com.instacart.client.analytics.path.ICTimeToInteractiveFormula
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.compose.delegates.ICComposeDelegateFactory
import com.instacart.client.compose.images.ICNetworkImageFactory
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.rx.ICAppSchedulers
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.datadependencies.ICDataDependenciesUseCase
import com.instacart.client.orderchanges.data.ICOrderChangesDataFormula
import com.instacart.client.orderchanges.data.ICOrderChangesDataOutputFactory
import com.instacart.client.orderchanges.data.ICRespondToItemChangeRepo
import com.instacart.client.orderchanges.outputs.ICButtonsFactory
import com.instacart.client.orderchanges.outputs.ICHeadersOutputFactory
import com.instacart.client.orderchanges.outputs.ICItemAdjustmentOutputFactory
import com.instacart.client.orderchanges.outputs.ICItemChangeOutputFactory
import com.instacart.client.orderchanges.outputs.ICItemRefundOutputFactory
import com.instacart.client.orderchanges.outputs.ICItemSpecFactory
import com.instacart.client.orderchanges.outputs.ICOrderChangesOutputFactory
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

/**
 * The order changes screen of a delivery (its item changes to approve, adjustments and refunds,
 * and the chat prompt): the screen's data comes from the backend through the data formula, and
 * the host turns the screen's toasts and navigation into its own (see
 * [ICOrderChangesInputFactory]).
 */
class ICOrderChangesFeatureFactory : FeatureFactory<ICOrderChangesFeatureFactory.Dependencies, ICOrderChangesKey> {

    override fun initialize(dependencies: Dependencies, key: ICOrderChangesKey): Feature<*> {
        val component = DaggerICOrderChangesFeatureFactory_Component(dependencies)
        val itemSpecFactory = component.iCItemSpecFactory()
        val buttonsFactory = ICButtonsFactory()
        val formula = ICOrderChangesFormula(
            dataFormula = ICOrderChangesDataFormula(
                apolloApi = dependencies.apolloApi(),
                userBundleManager = dependencies.userBundleManager(),
                dataDependencies = dependencies.dataDependenciesFirebase(),
                outputFactory = ICOrderChangesDataOutputFactory(),
                schedulers = dependencies.appSchedulers()
            ),
            outputFactory = ICOrderChangesOutputFactory(
                headersOutputFactory = ICHeadersOutputFactory(dependencies.imageFactory()),
                itemChangeOutputFactory = ICItemChangeOutputFactory(itemSpecFactory, buttonsFactory),
                itemAdjustmentOutputFactory = ICItemAdjustmentOutputFactory(itemSpecFactory),
                itemRefundOutputFactory = ICItemRefundOutputFactory(itemSpecFactory, buttonsFactory),
                itemSpecFactory = itemSpecFactory
            ),
            mutationRepo = ICRespondToItemChangeRepo(dependencies.apolloApi()),
            resources = dependencies.resourceLocator(),
            analytics = ICOrderChangesAnalytics(analytics = dependencies.analyticsService()),
            timeToInteractiveFormula = dependencies.timeToInteractiveFormula(),
        )
        val input = dependencies.orderChangesInputFactory().create(key)
        return Feature(formula.toObservable(input), ICOrderChangesViewFactory(component))
    }

    interface Dependencies {
        fun imageFactory(): ICNetworkImageFactory
        fun composeDelegateFactory(): ICComposeDelegateFactory
        fun apolloApi(): ICApolloApi
        fun userBundleManager(): ICUserBundleManager
        fun dataDependenciesFirebase(): ICDataDependenciesUseCase
        fun appSchedulers(): ICAppSchedulers
        fun resourceLocator(): ICResourceLocator
        fun timeToInteractiveFormula(): ICTimeToInteractiveFormula
        fun analyticsService(): ICAnalyticsInterface
        fun orderChangesInputFactory(): ICOrderChangesInputFactory
    }

    interface Component {
        fun iCItemSpecFactory(): ICItemSpecFactory
    }
}

/**
 * The screen's rows all render through the host's compose delegate factory.
 */
val ICOrderChangesFeatureFactory.Component.composeDelegateFactory: ICComposeDelegateFactory
    get() = (this as DaggerICOrderChangesFeatureFactory_Component).dependencies.composeDelegateFactory()
