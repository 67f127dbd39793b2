package com.instacart.client.globalhometabs

import com.instacart.client.android.ICFragmentUseCase
import io.reactivex.rxjava3.core.Observable

/**
 * Whether the global home tabs screen of [key] is started and whether it is the latest fragment.
 */
class ICGlobalHomeTabsVisibilityUseCase(
    private val key: ICGlobalHomeTabsKey,
    private val fragmentUseCase: ICFragmentUseCase
) {
    fun isStarted(): Observable<Boolean> = fragmentUseCase.isFragmentStarted(key.tag)

    fun isLatest(): Observable<Boolean> = fragmentUseCase.isLatestFragment(key.tag)
}
