/*
 * Lets a NotNullLazyValue act as a `by` delegate; each read invokes it.
 */
package com.instacart.client.pickup

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue

operator fun <T : Any> NotNullLazyValue<T>.getValue(
    thisRef: Any?,
    p: KProperty<*>
): T = this()
