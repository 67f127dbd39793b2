/*
 * Resolves dependencies from Android contexts by name, asking each ICDependencyProvider met along
 * the context chain. Fragments go through their activity and views through their context. All of
 * them end in Context.getDependency(name), which walks the wrappers and the application context.
 * The reified forms and the @JvmStatic forms funnel into that single lookup, which throws when
 * nothing provides the name.
 */
package com.instacart.client.core.di

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import com.instacart.client.components.ICDependencyProvider
import kotlin.reflect.KClass

inline fun <T : Any> Fragment.getDependency(claz: KClass<T>): T {
    // requireActivity throws if the fragment is not attached to an activity.
    return this.requireActivity().getDependency(claz)
}

inline fun <T : Any> View.getDependency(claz: KClass<T>) = context.getDependency(claz)

fun <T> View.getDependency(clazz: Class<T>) = context.getDependency(clazz)

/**
 * The key is the Java class name, so KClass and Class lookups of the same type reach the same
 * component.
 */
inline fun <T : Any> Context.getDependency(claz: KClass<T>): T = getDependency(claz.java.name)

fun <T> Context.getDependency(clazz: Class<T>): T = getDependency(clazz.name)

// Walks down the ContextWrapper chain, falling back to the application context.
fun <T> Context.getDependency(name: String): T {
    var context : Context? = this
    var component : T? = null
    // Stops at the first non-null result. A provider that returns null for the name lets the walk
    // continue.
    while (component == null && context != null) {
        context.let {
            component = it.checkIfProviderAndFindDependency(name)
            if (component == null) {
                context = if (it is ContextWrapper) {
                    it.baseContext
                } else {
                    // At the first context that is not a wrapper, its application context gets one
                    // last check, and setting context to null ends the loop. Example: an Activity,
                    // itself a ContextWrapper, is checked, then its base context, then the
                    // application.
                    component = it.applicationContext.checkIfProviderAndFindDependency(name)
                    null
                }
            }
        }
    }

    // Throws IllegalStateException naming the key that was not found.
    return component ?: error("Component of $name not found!")
}

/**
 * The reified forms of the lookups above, for views and contexts that pull their dependencies.
 */
inline fun <reified T : Any> Context.entryPoint(): T = getDependency(T::class)

inline fun <reified T : Any> View.entryPoint(): T = context.entryPoint()

/**
 * A context that is not a provider yields null rather than failing.
 */
fun <T> Context.checkIfProviderAndFindDependency(name: String): T? = (this as? ICDependencyProvider)?.findComponent(name)

/**
 * Static entry points for the lookups above.
 */
object ICAndroidDi {
    @JvmStatic
    fun <T : Any> getDependency(context: Context, claz: KClass<T>): T = context.getDependency(claz)

    @JvmStatic
    fun <T> getDependency(context: Context, clazz: Class<T>): T = context.getDependency(clazz)

    // Returns Any because a bare name carries no type.
    @JvmStatic
    fun getDependency(context: Context, name: String): Any = context.getDependency<Any>(name)

    @JvmStatic
    fun <T : Any> getDependency(view: View, claz: KClass<T>): T = view.getDependency(claz)

    @JvmStatic
    fun <T> getDependency(view: View, clazz: Class<T>): T = view.getDependency(clazz)

    @JvmStatic
    fun <T : Any> getDependency(fragment: Fragment, claz: KClass<T>): T = fragment.getDependency(claz)

    // This is inline and reified, so it cannot be called from Java, unlike its @JvmStatic
    // neighbours.
    inline fun <reified T : Any> getDependency(context: Context): T = context.getDependency(T::class)
}
