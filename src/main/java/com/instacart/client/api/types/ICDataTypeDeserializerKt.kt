package com.instacart.client.api.types
