/*
 * Extension helpers for Kotlin reflection types. They swap type arguments or annotations, return
 * the receiver unchanged when nothing would change, and split flexible types into lower and upper
 * bounds.
 */
package com.instacart.client.barcodescanner

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/**
 * Throws IllegalStateException if the unwrapped type is not a SimpleType, for example if it is
 * flexible.
 */
internal fun KotlinType.asSimpleType(): SimpleType {
  return unwrap() as? SimpleType
      ?: throw IllegalStateException("This is should be simple type: $this")
}

internal fun SimpleType.replace(
    newArguments: List<TypeProjection> = arguments,
    newAnnotations: Annotations = annotations
): SimpleType {
  // With no arguments and the same annotations instance, the receiver is returned as is. Empty
  // arguments with new annotations only swap the annotations. Otherwise a new type is built that
  // keeps the constructor and nullability.
  if (newArguments.isEmpty() && newAnnotations === annotations) return this
  return when {
    newArguments.isEmpty() -> replaceAnnotations(newAnnotations)
    else -> KotlinTypeFactory.simpleType(newAnnotations, constructor, newArguments, isMarkedNullable)
  }
}

internal fun KotlinType.replace(
    newArguments: List<TypeProjection> = arguments,
    newAnnotations: Annotations = annotations,
    newArgumentsForUpperBound: List<TypeProjection> = newArguments
): KotlinType {
  // This also returns early when the caller passes back the same arguments list instance, because
  // reference identity counts as unchanged.
  if ((newArguments.isEmpty() || newArguments === arguments) && newAnnotations === annotations) return this
  return when (val unwrapped = unwrap()) {
    is FlexibleType -> KotlinTypeFactory.flexibleType(
        unwrapped.lowerBound.replace(newArguments, newAnnotations),
        unwrapped.upperBound.replace(newArgumentsForUpperBound, newAnnotations)
    )
    is SimpleType -> unwrapped.replace(newArguments, newAnnotations)
  }
}
