package com.instacart.client.ui.slimbanner

/**
 * Marker type with no members; the implementation supplies the inflate and bind logic for the slim
 * text banner.
 */
interface ICSlimTextBannerDelegateFactory
