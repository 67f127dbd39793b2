/*
 * Builds the returns feature by wiring two complete flows, V3 and V4, by hand from dependency
 * accessors under one root ICReturnsFormula. The root formula becomes an Observable driven by the
 * input that returnsInputFactory creates from the key. A component built from the same
 * dependencies is handed, with that key, to ICReturnsViewFactory. The formula stream and the view
 * factory together form the returned Feature.
 */
package com.instacart.client.returns

import com.instacart.client.api.di.WithApi
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.containers.ICLoggedInContainerFormula
import com.instacart.client.containers.ui.ICGeneralAdapterDelegateFactory
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.di.dependencies.WithContext
import com.instacart.client.layouts.ICLayoutAnalytics
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.returns.core.ICReturnItemQtyPickerController
import com.instacart.client.returns.core.ICReturnsKey
import com.instacart.client.returns.core.policy.ICReturnPolicyFormula
import com.instacart.client.returns.core.reason.ICReturnReasonSelectorFormula
import com.instacart.client.returns.v3.ICReturnConfirmationModuleFormula
import com.instacart.client.returns.v3.ICReturnDetailsModuleFormula
import com.instacart.client.returns.v3.ICReturnItemsModuleFormula
import com.instacart.client.returns.v3.ICReturnsFormulaV3
import com.instacart.client.returns.v3.ICReturnsRowFactory
import com.instacart.client.returns.v4.ICOrderReturnsRepo
import com.instacart.client.returns.v4.ICOrderReturnsUseCase
import com.instacart.client.returns.v4.ICReturnConfirmationFormulaV4
import com.instacart.client.returns.v4.ICReturnDetailsPageFormulaV4
import com.instacart.client.returns.v4.ICReturnItemsPageFormulaV4
import com.instacart.client.returns.v4.ICReturnsFormulaV4
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory
import com.instacart.formula.rxjava3.toObservable

class ICReturnsFeatureFactory : FeatureFactory<ICReturnsFeatureFactory.Dependencies, ICReturnsKey> {
    /**
     * Everything the feature takes from its host. Besides these accessors it inherits WithApi and
     * WithContext, and context() is the application context given to both ICReturnPolicyFormula
     * instances. Any new collaborator that either flow needs from outside must be added here.
     */
    interface Dependencies : WithApi, WithContext {
        fun apolloApi(): ICApolloApi
        fun returnsInputFactory(): ICReturnsInputFactory
        fun loggedInContainerFormula(): ICLoggedInContainerFormula
        fun resourceLocator(): ICResourceLocator
        fun activityDelegate(): ICActivityDelegate
        fun loggedInConfigurationFormula(): ICLoggedInConfigurationFormula
        fun sendRequestUseCase(): ICSendRequestUseCase
        fun dialogRenderModelFactory(): ICDialogRenderModelFactory
        fun layoutAnalytics(): ICLayoutAnalytics
        fun generalAdapterDelegateFactory(): ICGeneralAdapterDelegateFactory
    }
    /**
     * Exposes only generalAdapterDelegateFactory. The built instance reaches the view side solely
     * through ICReturnsViewFactory in initialize.
     */
    interface Component {
        fun generalAdapterDelegateFactory(): ICGeneralAdapterDelegateFactory
    }

    /**
     * Builds both the V3 and V4 flows on every call, even though ICReturnsFormula evaluates only
     * one of them at a time. Constructor changes in either flow therefore have to be made here,
     * even if that flow is switched off by configuration.
     */
    override fun initialize(dependencies: Dependencies, key: ICReturnsKey): Feature<*> {
        // The component is built from the same Dependencies object passed in. It is needed before
        // the Feature is assembled because ICReturnsViewFactory takes it as a constructor
        // argument.
        val component = DaggerICReturnsFeatureFactory_Component
            .builder()
            .dependencies(dependencies)
            .build()
        // The V3 and V4 trees each get their own new ICReturnItemQtyPickerController,
        // ICReturnReasonSelectorFormula, ICReturnPolicyFormula and ICReturnsRenderModelGenerator
        // rather than sharing one object. Objects created here therefore hold no state common to
        // both flows. The key is used twice: once to create the formula input and once for the
        // view factory.
        return Feature(
            ICReturnsFormula(
                configurationFormula = dependencies.loggedInConfigurationFormula(),
                returnsFormulaV3 = ICReturnsFormulaV3(
                    formula = dependencies.loggedInContainerFormula(),
                    resourceLocator = dependencies.resourceLocator(),
                    rowsFactory = ICReturnsRowFactory(
                        returnItemsFormula = ICReturnItemsModuleFormula(
                            resourceLocator = dependencies.resourceLocator(),
                            itemQtyPickerController = ICReturnItemQtyPickerController(),
                            activityDelegate = dependencies.activityDelegate()
                        ),
                        returnDetailsFormula = ICReturnDetailsModuleFormula(),
                        returnConfirmationFormula = ICReturnConfirmationModuleFormula()
                    ),
                    returnReasonsFormula = ICReturnReasonSelectorFormula(),
                    returnPolicyFormula = ICReturnPolicyFormula(
                        applicationContext = dependencies.context()
                    ),
                    sendRequestUseCase = dependencies.sendRequestUseCase(),
                    generator = ICReturnsRenderModelGenerator(
                        dialogFactory = dependencies.dialogRenderModelFactory()
                    )
                ),
                returnsFormulaV4 = ICReturnsFormulaV4(
                    generator = ICReturnsRenderModelGenerator(
                        dialogFactory = dependencies.dialogRenderModelFactory()
                    ),
                    orderReturnsUseCase = ICOrderReturnsUseCase(orderReturnsRepo = ICOrderReturnsRepo(apolloApi = dependencies.apolloApi())),
                    returnItemPageFormula = ICReturnItemsPageFormulaV4(
                        resourceLocator = dependencies.resourceLocator(),
                        itemQtyPickerController = ICReturnItemQtyPickerController(),
                        activityDelegate = dependencies.activityDelegate()
                    ),
                    returnDetailsPageFormula = ICReturnDetailsPageFormulaV4(
                        resourceLocator = dependencies.resourceLocator(),
                        layoutAnalytics = dependencies.layoutAnalytics()
                    ),
                    returnReasonsFormula = ICReturnReasonSelectorFormula(),
                    returnPolicyFormula = ICReturnPolicyFormula(
                        applicationContext = dependencies.context()
                    ),
                    configurationFormula = dependencies.loggedInConfigurationFormula(),
                    returnConfirmationFormula = ICReturnConfirmationFormulaV4()
                )
            ).toObservable(
                input = dependencies.returnsInputFactory().create(key)
            ),
            ICReturnsViewFactory(component, key)
        )
    }
}
