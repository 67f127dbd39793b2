package com.instacart.client.replacements.choice

import dagger.Reusable
import javax.inject.Inject

@Reusable
class ICReplacementChoiceUsersChoiceBuilder @Inject constructor() {

}
