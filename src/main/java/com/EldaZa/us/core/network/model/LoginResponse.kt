package com.EldaZa.us.core.network.model

import json.JsonName

data class LoginResponse(
    @JsonName(name = "JWT")
    val jwt: TokenResponse? = null
)
