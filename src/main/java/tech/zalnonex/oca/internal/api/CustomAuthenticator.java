/*
 * Refreshes the session when OkHttp meets an authentication challenge. authenticate sends the
 * stored tokens through ApiService, saves the returned pair in the shared SharedPreferenceWrapper,
 * and retries the original request with a new Authorization header. When the refresh fails, it
 * starts the login screen from the application context and returns null, which makes OkHttp stop
 * retrying and pass the failed response on. getInstance shares one instance across the process.
 */
package tech.zalnonex.oca.internal.api;

import android.content.Intent;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Call;

import tech.zalnonex.oca.internal.BuildConfig;
import tech.zalnonex.oca.internal.pojo.TokenPojo;
import tech.zalnonex.oca.internal.ui.OcaApplication;
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity;
import tech.zalnonex.oca.internal.utils.Constants;
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper;

public class CustomAuthenticator implements Authenticator
{
    private SharedPreferenceWrapper tokenManager;

    private static CustomAuthenticator INSTANCE;

    private CustomAuthenticator(SharedPreferenceWrapper tokenManager)
    {
        this.tokenManager = tokenManager;
    }

    /**
     * Keeps the manager from the first call; arguments passed on later calls are ignored.
     */
    static synchronized CustomAuthenticator getInstance(SharedPreferenceWrapper tokenManager)
    {
        if (INSTANCE == null)
        {
            INSTANCE = new CustomAuthenticator(tokenManager);
        }
        return INSTANCE;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException
    {

        // A count of 3 means the original 401 plus two failed retries, so at most two refreshes
        // run per request.
        if (responseCount(response) >= 3)
        {
            return null; // If we've failed 3 times, giveup and accept defeat
        }

        String baseUrl = BuildConfig.BASE_URL;
        TokenPojo token = new TokenPojo();
        token.setAccessToken(tokenManager.getAccessToken());
        token.setRefreshToken(tokenManager.getRefreshToken());

        String email = tokenManager.getEmail();

        // Emails containing this marker refresh against the alternate server; getEmail must not
        // return null here.
        if (email.contains("tester@mail.example"))
        {
            baseUrl = "https://server.alt.example";
        }



        ApiService service = RetrofitClient.createService(ApiService.class, baseUrl);
        Call<TokenPojo> call = service.requestAccessToken(token);

        // Blocking call on the thread OkHttp uses for authenticate; an I/O failure throws out to
        // the original request.
        retrofit2.Response<TokenPojo> res = call.execute();
        if (res.isSuccessful())
        {
            if (res.body() != null)
            {
                // A null refresh token throws here before either token is saved; the access token
                // is stored with the same "Token " prefix that is sent in the header.
                tokenManager.setRefreshToken(Objects.requireNonNull(res.body().getRefreshToken()));
                tokenManager.setAccessToken("Token " + res.body().getAccessToken());
                return response.request().newBuilder()
                        .header("Authorization", "Token " + res.body().getAccessToken())
                        .build();
            }
            throw new AssertionError();
        }
        else
        {
        if (res.code() == 401) {
            // Whether a 401 opens the login screen depends on which flavor constant equals
            // "ocaFlavor"; null is returned either way.
            if ("ocaFlavor".equals(new Constants().getBUILD_FLAVOR_GO())) {
                Intent intent = new Intent(OcaApplication.getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Objects.requireNonNull(OcaApplication.getContext()).startActivity(intent);
            } else if ("ocaFlavor".equals(new Constants().getBUILD_FLAVOR_OCA()) ||
                    "ocaFlavor".equals(new Constants().getBUILD_FLAVOR_DEV())) {
                Intent intent = new Intent(OcaApplication.getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Objects.requireNonNull(OcaApplication.getContext()).startActivity(intent);
            }
            return null;
        } else {
            // Any other failed status always opens login; NEW_TASK is required to start an
            // activity from a non-activity context.
            Intent intent = new Intent(OcaApplication.getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Objects.requireNonNull(OcaApplication.getContext()).startActivity(intent);
            return null;
        }
        }
    }

    /**
     * Counts this response and each earlier one linked by priorResponse, starting at 1.
     */
    private int responseCount(Response response)
    {
        int result = 1;
        while ((response = response.priorResponse()) != null)
        {
            result++;
        }
        return result;
    }
}
