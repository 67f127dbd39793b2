/*
 * A context wrapper that is also a dependency provider, created with a null base context.
 */
package com.instacart.client.components

import android.content.ContextWrapper

abstract class ICDependencyContextWrapper protected constructor() :
    ContextWrapper(null),
    ICDependencyProvider
