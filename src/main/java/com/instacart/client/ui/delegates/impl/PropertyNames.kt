/*
 * Derives property names from accessor method names by stripping a prefix and lower-casing the
 * leading capitals, or by swapping in a new prefix.
 */
package com.instacart.client.ui.delegates.impl

import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * With withIsPrefix true, setFoo becomes isFoo; otherwise setFoo becomes foo.
 */
fun Name.propertyNameBySetMethodName(withIsPrefix: Boolean): Name? {
    return propertyNameFromAccessorMethodName("set", newPrefix = if (withIsPrefix) "is" else null)
}

fun Name.propertyNameFromAccessorMethodName(
    prefix: String,
    // Whether generated property name should be decapitalized
    shouldBeDecapitalized: Boolean = true,
    // If not null, is prepended to capitalized name
    newPrefix: String? = null
): Name? {
    if (isSpecial) return null
    val identifier = identifier

    // Rejects names without the prefix, names equal to the prefix, and names that continue in
    // lowercase, so settle fails because t follows set.
    if (!identifier.startsWith(prefix) || identifier.length == prefix.length || identifier[prefix.length] in 'a'..'z') return null

    if (newPrefix != null) {
        return Name.identifier(newPrefix + identifier.removePrefix(prefix))
    }
    // With decapitalization off, the whole accessor name, prefix included, is returned.
    if (!shouldBeDecapitalized) {
        return this
    }

    var withoutPrefix = identifier.removePrefix(prefix)

    if (withoutPrefix.isNotEmpty() && withoutPrefix.isUpperCaseCharAt(0, true)) {
        if (withoutPrefix.length != 1 && withoutPrefix.isUpperCaseCharAt(1, true)) {
            // Lower-case the leading run of capitals, keeping the last one as the start of the next word
            val current = withoutPrefix
            val firstLowerIndex = current.indices.firstOrNull { !current.isUpperCaseCharAt(it, true) }
            withoutPrefix = if (firstLowerIndex == null) {
                toLowerCase(current, true)
            } else {
                // For URLPath the first lowercase letter is at index 4, so the split falls at 3
                // and the result is urlPath; URL has no lowercase letter and becomes url.
                val secondWordStart = firstLowerIndex - 1
                toLowerCase(current.substring(0, secondWordStart), true) + current.substring(secondWordStart)
            }
        } else if (withoutPrefix.isNotEmpty()) {
            val first = withoutPrefix[0]
            if (first in 'A'..'Z') {
                withoutPrefix = Character.toLowerCase(first).toString() + withoutPrefix.substring(1)
            }
        }
    }

    return if (Name.isValidIdentifier(withoutPrefix)) Name.identifier(withoutPrefix) else null
}

/**
 * With asciiOnly true, only A to Z count as capitals, and every call here passes true.
 */
private fun String.isUpperCaseCharAt(index: Int, asciiOnly: Boolean): Boolean =
    this[index].let { if (asciiOnly) it in 'A'..'Z' else it.isUpperCase() }

private fun toLowerCase(string: String, asciiOnly: Boolean): String =
    if (asciiOnly) string.map { if (it in 'A'..'Z') it.lowercaseChar() else it }.joinToString("") else string.lowercase()
