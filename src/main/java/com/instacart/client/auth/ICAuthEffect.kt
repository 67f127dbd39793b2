/*
 * Defines the closed set of effects that authentication code can emit, each as a value that
 * carries everything needed to act on it. Variants with a payload are data classes, so two effects
 * with equal fields compare equal. Variants without a payload are objects, so every use is the
 * same instance. Because the class is sealed, an exhaustive `when` over it must cover every
 * variant, and adding one breaks such code until it is handled.
 */
package com.instacart.client.auth

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICStepTransitionToNextActionData
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.auth.ICAuthenticateBottomDrawerData
import com.instacart.client.api.auth.ICAuthenticateValuesCarouselData
import com.instacart.client.api.config.ICSignInMethod
import com.instacart.client.api.dynamicdata.FormTrackingParamsActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataClientStoreSetActionData
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.api.dynamicdata.ICDynamicallyRequires
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.auth.core.ICExtendedLoggedOutFlowInfo
import com.instacart.client.auth.core.delegate.ICBottomDrawer
import com.instacart.client.containers.ICComputedModule
import com.instacart.formula.dialog.ICDialogRenderModel

sealed class ICAuthEffect {
    data class RouteAction(val action: ICAction): ICAuthEffect()

    data class ShowErrorDialog(val message: String) : ICAuthEffect()
    data class ShowPermissionsDialog(val dialog: ICDialogRenderModel<*>) : ICAuthEffect()
    /**
     * Pairs with ShowPermissionsDialog, but it carries no dialog, so it cannot name which dialog
     * to close.
     */
    object HidePermissionsDialog : ICAuthEffect()

    data class SetToken(val token: String): ICAuthEffect()

    /**
     * ShowDrawer, ExpandDrawer and DismissDrawer carry the same module type and differ only by
     * class, so the handler's branch alone decides the behaviour.
     */
    data class ShowDrawer(val module: ICComputedModule<ICAuthenticateBottomDrawerData>) : ICAuthEffect()
    data class ExpandDrawer(val module: ICComputedModule<ICAuthenticateBottomDrawerData>) : ICAuthEffect()
    data class DismissDrawer(val module: ICComputedModule<ICAuthenticateBottomDrawerData>) : ICAuthEffect()
    /**
     * Nothing here checks position against the carousel's size, so any Int, negative included, can
     * be built.
     */
    data class ShowPageCarousel(val module: ICComputedModule<ICAuthenticateValuesCarouselData>, val position: Int) : ICAuthEffect()

    /**
     * Because data is Any, equality of this effect rests on whatever equals the stored value
     * defines.
     */
    data class PutDynamicData(val dataKey: String, val data: Any): ICAuthEffect()
    data class PutDynamicDataFromActionData(val data: ICDynamicDataClientStoreSetActionData, val dynamicallyRequires: List<ICDynamicallyRequires>) : ICAuthEffect()

    data class SendDataAction(
        val module: ICComputedModule<*>,
        val action: ICAction,
        val data: ICDynamicDataSendRequestActionData
    ): ICAuthEffect()

    /**
     * Differs from ValidateInputsAndPerformAction only in its data type: a dynamic send-request
     * payload rather than a step transition.
     */
    data class ValidateDynamicInputsAndPerformAction(
        val moduleThatTriggeredValidation: ICComputedModule<*>,
        val stepInputs: List<ICInput>,
        val action: ICAction,
        val data: ICDynamicDataSendRequestActionData
    ) : ICAuthEffect()

    data class ValidateInputsAndPerformAction(
        val moduleThatTriggeredValidation: ICComputedModule<*>,
        val stepInputs: List<ICInput>,
        val action: ICAction,
        val data: ICStepTransitionToNextActionData
    ): ICAuthEffect()

    object HideKeyboard: ICAuthEffect()
    object ShowKeyboard: ICAuthEffect()

    object Finish : ICAuthEffect()
    data class NavigateToStep(val currentStep: String, val step: String) : ICAuthEffect()
    /**
     * Unlike NavigateToStep, this variant also carries an ICAuthState value with the two step
     * names.
     */
    data class NavigateToNextStep(val state: ICAuthState, val currentStep: String, val step: String) : ICAuthEffect()
    data class InputFocus(val module: ICComputedModule<*>, val action: ICAction) : ICAuthEffect()
    data class NavigateToUrl(val url: String) : ICAuthEffect()

    /**
     * Chooses a drawer by ICBottomDrawer.Type, whereas ShowDrawer passes a computed module.
     */
    data class ShowBottomDrawer(val type: ICBottomDrawer.Type) : ICAuthEffect()
    object HideBottomDrawer : ICAuthEffect()
    object TriggerExpandAuthDrawer : ICAuthEffect()

    /**
     * signInMethods is nullable, so handlers must treat null apart from an empty list.
     */
    data class PromptSSO(val type: String, val signInMethods: List<ICSignInMethod>?): ICAuthEffect()
    data class SSOResult(
        val event: ICSocialSignInEvent,
        val ssoModuleData: ICAuthState.SSOModuleData,
        val actionData: FormTrackingParamsActionData,
        val analyticsActions: List<ICAnalyticsAction>
    ) : ICAuthEffect()

    data class ApplyBundle(val config: ICExtendedLoggedOutFlowInfo): ICAuthEffect()
    data class AnalyticsActions(val analyticsActions: List<ICAnalyticsAction>) : ICAuthEffect()
    data class RequestPermission(val permissionName: String) : ICAuthEffect()
}
