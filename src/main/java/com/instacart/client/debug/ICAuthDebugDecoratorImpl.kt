/*
 * Implements the auth debug decorator as a no-op: decorate returns Unit and never touches the
 * fragment store builder or the activity context.
 */
package com.instacart.client.debug

import androidx.appcompat.app.AppCompatActivity
import com.instacart.client.auth.core.ICAuthDebugDecorator
import com.instacart.formula.android.ActivityStoreContext
import com.instacart.formula.android.FragmentStoreBuilder

class ICAuthDebugDecoratorImpl : ICAuthDebugDecorator {
    override fun <T : AppCompatActivity> decorate(builder: FragmentStoreBuilder<*>, context: ActivityStoreContext<T>) = Unit
}
