/*
 * Small helpers: a Compose Density from the context's display density and font scale, an equality
 * membership test, and a fold over nullness.
 */
package com.instacart.client.pickup

import android.content.Context
import androidx.compose.ui.unit.Density

fun Density(context: Context): Density {
    val density = context.resources.displayMetrics.density
    val fontScaling = context.resources.configuration.fontScale
    return Density(density, fontScaling)
}

/**
 * With no options given, this returns false.
 */
fun <T> equalsAny(value: T, vararg options: T): Boolean =
    options.any { it == value }

fun <T, R> foldNullable(
    nullable: T?,
    ifSome: (value: T) -> R,
    ifEmpty: () -> R
): R =
    when (nullable) {
        null -> ifEmpty()
        else -> ifSome(nullable)
    }
