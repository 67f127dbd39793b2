package com.instacart.design.compose.molecules
