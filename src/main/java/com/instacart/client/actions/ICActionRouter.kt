/*
 * Routes ICAction values by type. The Builder wraps each handler as its own ICActionRouter in a
 * list, and build returns a router that sends each action to the first entry whose isSupported
 * accepts it. Registration order therefore decides which handler wins when several match.
 */
package com.instacart.client.actions

import com.instacart.client.actions.internal.ICDataActionRouter
import com.instacart.client.actions.internal.ICTypeActionRouter
import com.instacart.client.api.action.ICAction
import com.instacart.client.logging.ICLog
import kotlin.reflect.KClass

interface ICActionRouter {

    fun route(action: ICAction)

    fun isSupported(action: ICAction): Boolean

    class Builder {
        /**
         * The built router reads this same list, so entries added after build still take part in
         * routing.
         */
        val matchers = mutableListOf<ICActionRouter>()

        fun <DATA : ICAction.Data> onData(type: String, dataClass: KClass<DATA>, handler: (DATA) -> Unit): Builder {
            matchers.add(ICDataActionRouter(type, dataClass, handler))
            return this
        }

        /**
         * Supplies the data class from the reified type parameter.
         */
        inline fun <reified DATA : ICAction.Data> onData(type: String, noinline handler: (DATA) -> Unit): Builder {
            return onData(type, DATA::class, handler)
        }

        fun onType(type: String, handler: () -> Unit): Builder {
            // The action's data is dropped; the handler only learns that the type matched.
            return onTypeWithGenericData(type) {
                handler()
            }
        }

        fun onTypeWithGenericData(type: String, handler: (ICAction.Data) -> Unit): Builder {
            matchers.add(ICTypeActionRouter(type, handler))
            return this
        }

        fun build(): ICActionRouter = object : ICActionRouter {

            override fun route(action: ICAction) {
                val router = matchers.firstOrNull { it.isSupported(action) }
                // An unmatched action is logged and ignored rather than thrown.
                if (router == null) {
                    ICLog.e("no router found for $action")
                    return
                }

                router.route(action)
            }

            override fun isSupported(action: ICAction): Boolean = matchers.any { it.isSupported(action) }
        }
    }
}
