/*
 * Wraps a background action with its serialization time, keeping the action's concrete subtype.
 */
package com.instacart.client.backgroundactions

import com.instacart.client.core.time.Milliseconds

data class ICBackgroundActionEvent<T : ICBackgroundAction>(val serializedAt: Milliseconds, val action: T)
