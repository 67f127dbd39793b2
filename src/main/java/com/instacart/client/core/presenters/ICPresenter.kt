/*
 * Contract for presenters that receive a view on attach and drop it on detach.
 */
package com.instacart.client.core.presenters

interface ICPresenter<in V> {

    fun attach(v: V)

    fun detach()
}
