/*
 * Prefetches the autosuggest view layout each time the logged-in configuration's cache key
 * changes. The caller runs start and owns the returned Disposable.
 */
package com.instacart.client

import com.instacart.client.autosuggest.ICAutosuggestRepo
import com.instacart.client.core.lifecycle.WithLifecycle
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.logging.ICLog

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

class ICLoggedInCacheWarmupHandler(
    private val userBundleManager: ICUserBundleManager,
    private val autosuggestRepo: ICAutosuggestRepo,
) : WithLifecycle {

    override fun start(): Disposable {
        return userBundleManager.loggedInAppConfigurationStream()
            .map { it.bundle.cacheKey }
            .distinctUntilChanged() // fetch only when key changes
            .switchMap { autosuggestRepo.fetchViewLayout(it).onErrorResumeWith(Single.never()).toObservable() }
            .subscribe {
                if (ICLog.isDebugLoggingEnabled) {
                    ICLog.d("ICLoggedInAppConfigurationFetchedHandler Autosuggest layout cached")
                }
            }
    }
}
