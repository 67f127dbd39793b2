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

/**
 * The main activity's store: the activity is injected once per instance, its streams render the
 * main render models, and closed screens report their close analytics.
 */
internal object ICMainActivityStoreModule {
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
    notificationService.ensureTokenAndChannelStatus()
    return context.store(
      configureActivity = ICMainActivityStoreInjector(component),
      onFragmentLifecycleEvent = ICMainActivityCloseTracker,
      streams = ICMainActivityStreamConfigurator(
        globalActionUseCase,
        cartTriggeredActionManager,
        mainRouter,
        renderModels,
        appThemeAnalyticsReporter
      ),
      content = fragmentFlowStore
    )
  }
}
