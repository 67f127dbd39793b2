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

fun joinPair(s1: String, s2: String?): String {
    // A null s2 is appended as the text "null", so its capacity is sized from toString() to match;
    // the 1 covers the colon.
    val sb = StringBuilder(s1.length + 1 + s2.toString().length)
    sb.append(s1).append(':').append(s2)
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
