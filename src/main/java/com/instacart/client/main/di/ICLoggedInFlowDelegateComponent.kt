package com.instacart.client.main.di

import com.instacart.client.ICMainActivity
import com.instacart.client.main.ICLoggedInFlowDelegate

/**
 * Builds the logged-in flow delegate of one main activity instance.
 */
interface ICLoggedInFlowDelegateComponent {
    fun loggedInFlowDelegate(): ICLoggedInFlowDelegate

    interface Factory {
        fun create(activity: ICMainActivity): ICLoggedInFlowDelegateComponent
    }
}
