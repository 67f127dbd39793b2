/*
 * Contract for an editable order count stream and a manual refresh trigger.
 */
package com.instacart.client.loggedin

import io.reactivex.rxjava3.core.Observable

interface ICEditableOrderCountUseCase {
    fun editableOrderCount(): Observable<Int>
    fun triggerRefresh()
}
