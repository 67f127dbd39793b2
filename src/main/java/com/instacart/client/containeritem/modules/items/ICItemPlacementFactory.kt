package com.instacart.client.containeritem.modules.items

/**
 * Has no members.
 */
class ICItemPlacementFactory
