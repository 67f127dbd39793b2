/*
 * Exposes the render model of an item collection as an RxJava Observable stream.
 */
package com.instacart.client.modules.items.core

import com.instacart.client.containeritem.modules.items.core.ICItemCollectionRenderModel

import io.reactivex.rxjava3.core.Observable

interface ICItemManager {
    fun state(): Observable<ICItemCollectionRenderModel>
}
