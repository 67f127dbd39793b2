package com.instacart.client.auth.core

import androidx.appcompat.app.AppCompatActivity
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentStoreBuilder

/**
 * Lets debug builds add their own screens to an auth activity's fragment store.
 */
interface ICAuthDebugDecorator {
    fun <T : AppCompatActivity> decorate(builder: FragmentStoreBuilder<*>, context: ActivityStoreContext<T>)
}
