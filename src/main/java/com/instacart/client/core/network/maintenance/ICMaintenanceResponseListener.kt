/*
 * Watches for maintenance responses while the app has a started activity and opens the maintenance
 * screen when one arrives. On the first activity start, it merges modules mapped from API errors
 * with modules mapped from server responses. Each module is converted to a render model, and
 * ICMaintenanceActivity is launched from the application context. All subscriptions are cleared
 * when the last activity stops or when the server manager signals shutdown.
 */
package com.instacart.client.core.network.maintenance

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.instacart.library.ILActivityCounter
import com.instacart.library.network.ILServerManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class ICMaintenanceResponseListener(
  internal val application: Context,
  private val serverManager: ILServerManager,
  private val maintenanceModeUseCase: ICMaintenanceModeUseCase
) : ILActivityCounter.ICFirstActivityStartedListener, ILActivityCounter.ICLastActivityStoppedListener {

  internal val disposables = CompositeDisposable()

  override fun onFirstActivityStarted(activity: Activity) {
    val responseStream: Observable<ICMaintenanceModule> = serverManager.responseStream()
      .flatMap(ICMaintenanceResponseMapper())

    disposables += maintenanceModeUseCase.apiServer.errorStream()
      .flatMap(ICMaintenanceErrorMapper())
      .mergeWith(responseStream)
      .subscribe { module ->
        val renderModel = ICMaintenanceRenderModel(
          descriptionLines = module.errorModule.descriptionLines,
          imageUrl = module.errorModule.image.url.orEmpty(),
          actionLabel = module.errorModule.primaryAction?.label.orEmpty(),
          title = module.errorModule.title
        )
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than from an activity.
        application.startActivity(Intent(application, ICMaintenanceActivity::class.java)
          .putExtra("error module", renderModel)
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      }
    disposables += serverManager.shutdownSignalStream().subscribe {
      disposables.clear()
    }
  }

  override fun onLastActivityStopped(activity: Activity) {
    disposables.clear()
  }
}
