package com.instacart.client.containers.grid

/**
 * Handed to the container grid formula by the container component.
 */
class ICContainerGridRenderModelFactory
