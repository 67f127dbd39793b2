package com.instacart.client.gifting.education

// Supplies the formula input; the implementation builds it from the screen key.
interface ICGiftingEducationInputFactory
