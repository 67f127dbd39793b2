package com.instacart.client.permissions

import com.instacart.client.core.ICActivities
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICActivityNavigationUseCase
import com.instacart.formula.android.ActivityStoreContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class ICPermissionUseCaseImpl(
    val activityDelegate: ICActivityDelegate,
    val activityStoreContext: ActivityStoreContext<*>,
    val navigationUseCase: ICActivityNavigationUseCase,
    val requestPermissions: (permissionName: String) -> Unit
) : ICPermissionUseCase {

  // activity may be null at the first invocation, that's why we have check for null here
  fun getPermissionStatus(permission: String): ICPermissionStatus {
    // Stays null when send delivers nothing, so the fallback below applies.
    var status: ICPermissionStatus? = null
    activityStoreContext.send {
      status = ICActivities.getPermissionStatus(this, permission)
    }
    // No activity yet means the permission is reported as DENIED.
    return status ?: ICPermissionStatus.DENIED
  }

  /**
   * Emits the current status first, then a fresh status on each permission result or each time
   * navigation becomes possible.
   */
  override fun permissionEvents(name: String): Observable<ICPermissionStatus> {
    // emit initial permission status
    val initialPermissionStatus = Single.fromCallable { getPermissionStatus(name) }

    // wait for the activity to appear
    val activityReady = navigationUseCase.canNavigateStream()
        .filter { it }
        .map { getPermissionStatus(name) }

    // re-check the permission status whenever a permission result arrives
    val permissionResults = activityDelegate.permissionEvents(name)
        .map { getPermissionStatus(name) }
        .mergeWith(activityReady)

    // Concat subscribes to the results stream only after the initial value is emitted.
    return Observable.concat(
        // load current permission state
        initialPermissionStatus.toObservable(),

        permissionResults
    )
  }

  /**
   * Only triggers the request; the outcome arrives through permissionEvents.
   */
  override fun requestPermission(name: String) {
    requestPermissions(name)
  }
}
