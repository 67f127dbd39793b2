/*
 * Something startable whose returned Disposable stops it; ICLifecycle collects these.
 */
package com.instacart.client.core.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

interface WithLifecycle {
    fun start(): Disposable
}
