package com.instacart.client.ui.itemcards

/**
 * Declares an empty singleton object that has no members.
 */
object ICItemCarouselLockupRenderModel
