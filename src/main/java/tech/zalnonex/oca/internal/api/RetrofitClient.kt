package tech.zalnonex.oca.internal.api

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import java.util.concurrent.Executor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.zalnonex.oca.internal.BuildConfig
import tech.zalnonex.oca.internal.pojo.TokenPojo
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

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

/**
 * Builds the ApiService adapters. The Authorization header is not added here: every ApiService
 * method that needs it takes the stored value ("Token <access>") as a parameter.
 */
object RetrofitClient {

    /**
     * One client for the whole process; the adapters below derive from it and share its
     * connection pool and dispatcher.
     */
    private val httpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

    /**
     * Callbacks are posted to the main thread, where the repositories set their LiveData values.
     */
    private val mainThreadExecutor = Executor { command ->
        Handler(Looper.getMainLooper()).post(command)
    }

    /**
     * The same account test as RefreshTokenTask: this one account is served by the alternative
     * server, every other email (exact, case-sensitive match) by the main one.
     */
    private fun baseUrlFor(email: String?): String =
        if (email.equals("demo.user@mail.example"))
            ROOT_URL_GO_AVISA
        else
            BuildConfig.BASE_URL

    private fun buildAdapter(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mainThreadExecutor)
            .build()

    /**
     * For the login request, made before any token exists: no authenticator is installed, so a
     * 401 comes back to the caller as it is.
     */
    fun create(mail: String): ApiService? =
        buildAdapter(baseUrlFor(mail), httpClient).create(ApiService::class.java)

    /**
     * The server is chosen by the stored email. A 401 makes CustomAuthenticator refresh the tokens
     * and retry the request.
     */
    fun getAdapter(sprefs: SharedPreferenceWrapper): ApiService? {
        val client = httpClient.newBuilder()
            .authenticator(CustomAuthenticator.getInstance(sprefs))
            .build()
        return buildAdapter(baseUrlFor(sprefs.email), client).create(ApiService::class.java)
    }

    /**
     * Used for the token refresh itself, so it has no authenticator: a rejected refresh must not
     * trigger another one.
     */
    @JvmStatic
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S =
        buildAdapter(baseUrl, httpClient).create(serviceClass)
}
