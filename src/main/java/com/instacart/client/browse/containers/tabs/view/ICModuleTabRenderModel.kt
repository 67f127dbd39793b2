/*
 * Display state for one tab: its module id, label text and selected flag.
 */
package com.instacart.client.browse.containers.tabs.view

data class ICModuleTabRenderModel(
    val moduleId: String,
    val label: String,
    val isSelected: Boolean
)
