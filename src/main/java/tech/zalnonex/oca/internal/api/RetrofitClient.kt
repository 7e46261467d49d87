package tech.zalnonex.oca.internal.api

import androidx.lifecycle.LiveData
import tech.zalnonex.oca.internal.pojo.TokenPojo

/**
 * Header name shared by authorised requests.
 */
val Authorization = "Authorization"

/**
 * Alternative base URL used for one account.
 */
val ROOT_URL_GO_AVISA = "https://server.alt.example"


/**
 * Shared and mutable, and null until assigned.
 */
var rToken: LiveData<TokenPojo>? = null
