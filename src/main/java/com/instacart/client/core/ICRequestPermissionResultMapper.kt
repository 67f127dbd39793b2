/*
 * Maps a permission-request event to a result for one permission, checked by name against the
 * event's parallel name and grant arrays; on denial it reads the use case's rationale cache to
 * decide the don't-ask-again flag.
 */
package com.instacart.client.core

import android.content.pm.PackageManager
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.permission.ICRequestPermissionUseCase
import io.reactivex.rxjava3.functions.Function

class ICRequestPermissionResultMapper(private val permission: String, private val useCase: ICRequestPermissionUseCase) : 
    Function<ICPermissionEvent, ICRequestPermissionResult> {
    override fun apply(event: ICPermissionEvent): ICRequestPermissionResult =
        if (event.permissions.withIndex().any { (index, name) -> name == permission && event.grantResults[index] == PackageManager.PERMISSION_GRANTED }) {
            ICRequestPermissionResult.Granted
        } else {
            val cache = useCase.permissionsRationaleCache
            val beforeResult = cache.beforeCache[permission] ?: true
            val afterResult = cache.afterCache[permission] ?: true
            // Missing entries count as true, so the flag is set only when both caches hold false
            // for this permission.
            val showDontAskAgain = !beforeResult && !afterResult
            ICRequestPermissionResult.Denied(showDontAskAgain)
        }
}
