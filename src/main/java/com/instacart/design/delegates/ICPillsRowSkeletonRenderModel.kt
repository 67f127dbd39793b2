package com.instacart.design.delegates

/**
 * A single shared object, so every skeleton row compares equal.
 */
object ICPillsRowSkeletonRenderModel
