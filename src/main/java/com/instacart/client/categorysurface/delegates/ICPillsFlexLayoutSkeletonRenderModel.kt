/*
 * Stateless marker carried in Left to select the skeleton rendering.
 */
package com.instacart.client.categorysurface.delegates

object ICPillsFlexLayoutSkeletonRenderModel
