/*
 * Converts a Visibility to a DescriptorVisibility, using the Java-specific mapping first and
 * falling back to the general DescriptorVisibilities conversion when that map has no entry.
 */
package com.instacart.client.infotray

import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility
import kotlin.reflect.jvm.internal.impl.load.java.JavaDescriptorVisibilities

fun Visibility.toDescriptorVisibility(): DescriptorVisibility = JavaDescriptorVisibilities.visibilitiesMapping[this] ?: DescriptorVisibilities.toDescriptorVisibility(this)
