/*
 * Binds a receiver lambda to one binding, giving a no-argument function that runs the lambda with
 * that binding as receiver.
 */
package com.instacart.client.home.carousel

import androidx.viewbinding.ViewBinding

class ICCardCarouselDelegateFactoryImplAction<T : ViewBinding> constructor(private val runBlock: T.() -> Unit, private val binding: T) : () -> Unit {
    override fun invoke() {
        runBlock(binding)
    }
}
