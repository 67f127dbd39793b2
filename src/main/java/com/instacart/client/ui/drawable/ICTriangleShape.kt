package com.instacart.client.ui.drawable

typealias ICTriangleShape = com.instacart.client.core.tooltip.ICTriangleShape
