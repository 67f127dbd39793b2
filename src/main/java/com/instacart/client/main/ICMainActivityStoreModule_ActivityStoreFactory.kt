/*
 * Exposes a static entry point that builds the main activity's store by passing every argument,
 * unchanged and in the same order, to ICMainActivityStoreModule.activityStore. It adds no logic of
 * its own, so any change to what the store needs has to be made in the module's function and then
 * mirrored in this parameter list.
 */
package com.instacart.client.main

import com.instacart.client.ICMainActivity
import com.instacart.client.apptheme.ICAppThemeAnalyticsReporter
import com.instacart.client.browse.ICCartTriggeredActionManager
import com.instacart.client.cart.drawer.ICGlobalActionUseCase
import com.instacart.client.main.di.ICMainComponent
import com.instacart.client.notification.ICNotificationService
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentFlowStore
import io.reactivex.rxjava3.core.Observable

internal object ICMainActivityStoreModule_ActivityStoreFactory {
    /**
     * This makes the function a real static method on the object's class, so Java callers can
     * reach it without going through the INSTANCE field.
     */
    @JvmStatic
    fun activityStore(
        context: ActivityStoreContext<ICMainActivity>,
        component: ICMainComponent,
        mainRouter: ICMainRouter,
        globalActionUseCase: ICGlobalActionUseCase,
        fragmentFlowStore: FragmentFlowStore,
        notificationService: ICNotificationService,
        cartTriggeredActionManager: ICCartTriggeredActionManager,
        renderModels: Observable<ICMainRenderModel>,
        appThemeAnalyticsReporter: ICAppThemeAnalyticsReporter,
    ): ActivityStore<ICMainActivity> {
        // The module ensures the notification token and channel status before building the store
        return ICMainActivityStoreModule.activityStore(
          context,
          component,
          mainRouter,
          globalActionUseCase,
          fragmentFlowStore,
          notificationService,
          cartTriggeredActionManager,
          renderModels,
          appThemeAnalyticsReporter
        )
    }
}
