// Stand-in for the app's REST server (test/development only): login, token refresh, password reset/set/change.
package stubserver;

import com.google.gson.JsonObject;

/** POST /login/, /refresh-token/, /accounts/password-reset|password-set/{token}|password-change/. */
public class AuthArea implements Area {
    @Override
    public void register(StubServer s) {
        s.open("POST", "/api/v1/login/", this::login);
        s.open("POST", "/api/v1/refresh-token/", this::refresh);
        s.open("POST", "/api/v1/accounts/password-reset/", this::reset);
        s.open("POST", "/api/v1/accounts/password-set/{reset_token}/", this::set);
        s.route("POST", "/api/v1/accounts/password-change/", this::change);
    }

    static JsonObject tokens(Store.Session x) {
        return Json.o("access_token", x.access, "refresh_token", x.refresh, "media_token", x.media);
    }

    /** Looks the employee up by email (else username) and checks the password; 401 otherwise. */
    private Resp login(Req r) {
        JsonObject b = r.json();
        String password = Json.str(b, "password");
        JsonObject emp = r.store.employeeByEmail(Json.has(b, "email") ? Json.str(b, "email") : Json.str(b, "username"));
        if (emp == null && Json.has(b, "username")) emp = r.store.employeeByEmail(Json.str(b, "username"));
        if (emp == null || password == null || !password.equals(Json.str(emp, "password")) || r.store.isTerminated(emp))
            throw new HttpError(401, "Incorrect email or password.");
        return Resp.json(tokens(r.store.newSession(Json.lng(emp, "id"))));
    }

    /** A fresh access token (see Store.refresh) for a known refresh token; 401 when unknown. */
    private Resp refresh(Req r) {
        Store.Session x = r.store.refresh(Json.str(r.json(), "refresh_token"));
        if (x == null) throw new HttpError(401, "Invalid refresh token.");
        return Resp.json(tokens(x));
    }

    /** Keeps a 32-char reset token for the employee of that email (the link would carry it). */
    private Resp reset(Req r) {
        String email = Json.str(r.json(), "email");
        if (email == null || email.isBlank()) throw HttpError.bad("email is required");
        JsonObject emp = r.store.employeeByEmail(email);
        if (emp == null) throw HttpError.bad("No employee with this email.");
        String token = r.store.randomToken(32);
        r.store.resetTokens.put(token, new long[]{Json.lng(emp, "id"), r.store.now().toEpochMilli() + r.store.resetTtlMillis});
        if (r.server.verbose) System.err.println("password reset link: " + r.store.baseUrl + "/reset-password/" + token);
        return Resp.json(Json.o("message", "A link to set a new password was sent to " + email + "."));
    }

    /** Sets the password of the reset token's employee; 400 for an unknown/expired token or a mismatch. */
    private Resp set(Req r) {
        long[] t = r.store.resetTokens.get(r.param("reset_token"));
        if (t == null || t[1] <= r.store.now().toEpochMilli()) throw HttpError.bad("The link is invalid or has expired.");
        JsonObject b = r.json();
        String pw = Json.str(b, "new_password");
        if (pw == null || pw.isEmpty() || !pw.equals(Json.str(b, "confirm_password"))) throw HttpError.bad("Passwords do not match.");
        r.store.resetTokens.remove(r.param("reset_token"));
        r.store.employee(t[0]).addProperty("password", pw);
        r.store.dropSessions(t[0]);
        return Resp.json(Json.o("message", "Password has been set."));
    }

    /** Changes the caller's password; 400 when old_password is wrong or new != confirm. */
    private Resp change(Req r) {
        JsonObject b = r.json();
        JsonObject emp = r.store.employee(r.me());
        String pw = Json.str(b, "new_password");
        if (!Json.str(emp, "password").equals(Json.str(b, "old_password"))) throw HttpError.bad("Old password is incorrect.");
        if (pw == null || pw.isEmpty() || !pw.equals(Json.str(b, "confirm_password"))) throw HttpError.bad("Passwords do not match.");
        emp.addProperty("password", pw);
        return Resp.json(Json.o("message", "Password has been changed."));
    }
}
