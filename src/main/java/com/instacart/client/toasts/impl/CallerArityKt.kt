package com.instacart.client.toasts.impl

import kotlin.reflect.jvm.internal.calls.Caller

// Number of parameters the caller takes.
internal val Caller<*>.arity: Int
    get() = parameterTypes.size
