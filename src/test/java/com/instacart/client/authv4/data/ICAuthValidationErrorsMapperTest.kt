package com.instacart.client.authv4.data

import com.instacart.client.authv4.data.layout.ICAuthValidationErrorsMapper
import com.instacart.client.authv4.testLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class ICAuthValidationErrorsMapperTest {
  @Test fun olderAndNewerErrorKeysShareOneMessage() {
    assertEquals("invalidCredentials", ICAuthValidationErrorsMapper.map(testLayout, "passwordInvalid"))
    assertEquals("invalidCredentials", ICAuthValidationErrorsMapper.map(testLayout, "invalidCredentials"))
    assertEquals("phoneUserNotFound", ICAuthValidationErrorsMapper.map(testLayout, "userDoesNotExist"))
    assertEquals("phoneTokenExpired", ICAuthValidationErrorsMapper.map(testLayout, "verificationCodeExpired"))
  }

  @Test fun unknownOrMissingKeysShowTheGeneralMessage() {
    assertEquals("general", ICAuthValidationErrorsMapper.map(testLayout, "Forbidden"))
    assertEquals("general", ICAuthValidationErrorsMapper.map(testLayout, null))
  }
}
