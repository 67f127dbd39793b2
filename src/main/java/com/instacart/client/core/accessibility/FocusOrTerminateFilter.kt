/*
 * Lets only Focus and Terminate events through, so per-tag focus switching ignores Message events.
 */
package com.instacart.client.core.accessibility

import io.reactivex.rxjava3.functions.Predicate

internal object FocusOrTerminateFilter : Predicate<ICAccessibilityController.Event> {
  override fun test(event: ICAccessibilityController.Event): Boolean =
    event is ICAccessibilityController.Event.Focus || event is ICAccessibilityController.Event.Terminate
}
