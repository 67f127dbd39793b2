/*
 * Creates the store for ICAuthV3Activity. Each invocation passes the application component from
 * daggerManager and the given activity store context to ICAuthDI.createStore. It returns that
 * store as is, so the class itself serves as the factory function.
 */
package com.instacart.client

import com.instacart.client.auth.ICAuthV3Activity
import com.instacart.client.auth.di.ICAuthDI
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext

internal class ICApplicationAuthV3StoreFactory(private val application: ICApplication) : (ActivityStoreContext<ICAuthV3Activity>) -> ActivityStore<ICAuthV3Activity> {
    override fun invoke(activityStoreContext: ActivityStoreContext<ICAuthV3Activity>): ActivityStore<ICAuthV3Activity> {
        return ICAuthDI.createStore(
            application.daggerManager.applicationComponent,
            activityStoreContext
        )
    }
}
