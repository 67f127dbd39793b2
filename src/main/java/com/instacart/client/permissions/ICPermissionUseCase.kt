/*
 * Contract for watching a named permission's status and asking the user to grant it.
 */
package com.instacart.client.permissions

import io.reactivex.rxjava3.core.Observable

interface ICPermissionUseCase {
  fun permissionEvents(name: String): Observable<ICPermissionStatus>
  fun requestPermission(name: String)
}
