package com.instacart.client.core.recycler
