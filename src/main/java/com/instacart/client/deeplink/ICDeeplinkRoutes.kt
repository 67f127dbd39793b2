/*
 * Holds groups of route patterns and matches slash-separated paths against them. A ":name"
 * component captures one value, and a component starting with "*" matches one or more remaining
 * components. addRoute rejects a pattern when an existing pattern matches it and is shorter.
 * isValid and getParameters both use getMatch, which returns the first match across the groups in
 * registration order.
 */
package com.instacart.client.deeplink

import androidx.collection.ArrayMap
import com.instacart.client.core.joinToString
import com.instacart.client.logging.ICLog

class ICDeeplinkRoutes {

    /**
     * Each entry holds the patterns from one addRoute call, each split into components.
     */
    private val routes = ArrayList<List<Array<String>>>()

    fun addRoute(newRoutes: List<String> ) {
        val list = ArrayList<Array<String>>()
        newRoutes.forEach { route ->
            val currentRoute = getComponents(route)
            getMatch(currentRoute)?.run {
                // Rejects a pattern only when a matching existing route has fewer components than
                // the new pattern.
                if (this.size < currentRoute.size) {
                    throw IllegalArgumentException("Less specific route is already registered: ${this.joinToString("/")}")
                }
            }
            list.add(currentRoute)
        }

        routes.add(list)
    }

    /**
     * For example, "/store/:id/items?x=1" becomes [store, :id, items]; an empty component left by
     * a trailing slash is dropped.
     */
    private fun getComponents(content: String): Array<String> {
        return content
            .removePrefix("/")
            .substringBeforeLast('?')
            .split("/".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
    }

    private fun getMatch(current: Array<String>): Array<String>? {
        // An empty path, such as "/", never matches.
        if (current.isEmpty()) return null

        for (matchList in routes) {
            val matched = matchList.firstOrNull { route ->
                var i = 0
                var j = 0
                // Literal components must be equal and ":" components match anything. A match
                // needs both arrays fully consumed, unless a "*" is reached first. Pattern [store,
                // :id] matches [store, 42] but not [store] or [store, 42, x].
                while ((j < route.size) && (i < current.size)) {
                    if (route[j].startsWith("*")) {
                        return@firstOrNull true
                    }
                    if ((route[j] == current[i]) || isParameterComponent(route[j])) {
                        i++
                    } else {
                        break
                    }
                    j++
                }
                return@firstOrNull (i == current.size) && (j == route.size)
            }
            if (matched != null) return matched
        }
        return null
    }

    fun getParameters(content: String, default: Map<String, String> = mapOf()): Map<String, String> {
        val current = getComponents(content)
        // An unmatched path returns the caller's default.
        val match = getMatch(current)  ?: return default

        // Stores each ":name" value under the name without its colon; pattern [store, :id] with
        // path [store, 42] gives {id=42}. Returns once every path component has been paired.
        var i = 0
        val arg = ArrayMap<String, String>()
        match.forEach {
            if ((it == current[i]) || isParameterComponent(match[i])) {
                if (isParameterComponent(match[i])) {
                    arg[it.substring(1)] = current[i]
                }
                i++

                if (i == current.size) {
                    return arg
                }
            }
        }

        // Reached when not every path component was paired, for example a path matched through a
        // "*" pattern; the result is empty, not the default.
        ICLog.i("Pattern doesn't match the subject: ${match.joinToString("/")}, ${current.joinToString("/")}")
        return mapOf()
    }

    private fun isParameterComponent(text: String) = text.startsWith(":")

    /**
     * True when any registered pattern matches under getMatch's rules.
     */
    fun isValid(path: String): Boolean {
        return getMatch(getComponents(path)) != null
    }
}
