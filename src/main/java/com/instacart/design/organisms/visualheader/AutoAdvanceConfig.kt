package com.instacart.design.organisms.visualheader

/**
 * Carousel settings that automatically advance sections.
 * 
 * @param delayMs delay between auto advance events in milliseconds.
 */
data class AutoAdvanceConfig(val delayMs: Long = 5000)
