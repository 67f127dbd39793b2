package com.instacart.client.infotray

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner

/**
 * The false flag is passed straight to LazyJavaAnnotations; resolution of each annotation is
 * deferred until it is read.
 */
fun LazyJavaResolverContext.resolveAnnotations(annotationsOwner: JavaAnnotationOwner): Annotations =
    LazyJavaAnnotations(this, annotationsOwner, false)

fun joinPair(first: String, second: String?): String {
    // A null second is appended as the text "null", so its capacity is sized from toString() to
    // match; the 1 covers the colon.
    val sb = StringBuilder(first.length + 1 + second.toString().length)
    sb.append(first).append(':').append(second)
    return sb.toString()
}

/**
 * Nulls in b or c come out as "null", e.g. joinTriple("a", null, "c") gives "a:null:c"; the 2 in
 * the capacity covers the two colons.
 */
fun joinTriple(a: String, b: String?, c: String?): String {
    val result = StringBuilder(a.length + b.toString().length + c.toString().length + 2)
    result.append(a).append(':').append(b).append(':').append(c)

    return result.toString()
}
