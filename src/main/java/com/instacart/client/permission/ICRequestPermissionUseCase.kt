/*
 * Resolves one runtime permission into a Single result. No prompt is shown when the permission is
 * already held; otherwise the result waits for the first permission event from the activity
 * delegate.
 */
package com.instacart.client.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICActivityDelegate
import com.instacart.client.core.ICRequestPermissionResultMapper
import io.reactivex.rxjava3.core.Single

class ICRequestPermissionUseCase(
    private val context: Context,
    private val activityDelegate: ICActivityDelegate,
    internal val permissionsRationaleCache: ICPermissionsRationaleCache
) {
    fun request(permission: String, onRequestPermission: (String) -> Unit): Single<ICRequestPermissionResult> {
        // Deferring moves the check to subscription time, so each subscription reads the current
        // grant state.
        return Single.defer {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Single.just<ICRequestPermissionResult>(ICRequestPermissionResult.Granted)
            } else {
                // onRequestPermission runs once the event stream is subscribed, so the prompt
                // starts after listening begins. firstOrError keeps only the first event and
                // errors if the stream completes empty.
                activityDelegate.permissionEvents(permission)
                    .doOnSubscribe {
                        onRequestPermission(permission)
                    }
                    .firstOrError()
                    .map(ICRequestPermissionResultMapper(permission, this))
            }
        }
    }
}
