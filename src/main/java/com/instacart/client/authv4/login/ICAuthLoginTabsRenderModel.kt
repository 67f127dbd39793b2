package com.instacart.client.authv4.login

// View Models
data class ICAuthLoginTabsRenderModel(
    val tabs: List<ICAuthLoginTab>,
    val onTabSelected: (Int) -> Unit,
    val selectedTabIndex: Int,
)
