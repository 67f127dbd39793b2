/*
 * Creates the store for ICAuthV4Activity by passing the application component and the activity
 * store context to ICAuthV4DI.createStore. Unlike the rating factory, it never reads
 * loggedInComponent, so it has no fallback branch.
 */
package com.instacart.client

import com.instacart.client.authv4.ICAuthV4Activity
import com.instacart.client.authv4.di.ICAuthV4DI
import com.instacart.formula.android.ActivityStore
import com.instacart.formula.android.ActivityStoreContext

internal class ICApplicationAuthV4StoreFactory(private val application: ICApplication) : (ActivityStoreContext<ICAuthV4Activity>) -> ActivityStore<ICAuthV4Activity> {
    override fun invoke(activityStoreContext: ActivityStoreContext<ICAuthV4Activity>): ActivityStore<ICAuthV4Activity> {
        return ICAuthV4DI.createStore(
            application.daggerManager.applicationComponent,
            activityStoreContext
        )
    }
}
