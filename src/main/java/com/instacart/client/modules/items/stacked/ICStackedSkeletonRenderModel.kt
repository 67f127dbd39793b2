/*
 * Marks a skeleton placeholder row. Because it is a singleton, every placeholder in a list is the
 * same instance.
 */
package com.instacart.client.modules.items.stacked

object ICStackedSkeletonRenderModel
