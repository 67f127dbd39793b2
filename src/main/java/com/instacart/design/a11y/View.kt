package com.instacart.design.a11y
