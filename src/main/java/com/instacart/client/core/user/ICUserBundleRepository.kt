/*
 * Declares a source that returns an Observable of updated bundles for each update intent.
 */
package com.instacart.client.core.user

import com.instacart.client.api.user.ICV3Bundle
import io.reactivex.rxjava3.core.Observable

interface ICUserBundleRepository {
    fun updateUserBundleRequest(intent: ICUpdateUserBundleIntent): Observable<ICV3Bundle>
}
