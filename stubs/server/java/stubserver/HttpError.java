// Stand-in for the app's REST server (test/development only): an error reply thrown by a handler.
package stubserver;

/** Thrown by handlers; the server answers {"detail": message} with the status. */
public class HttpError extends RuntimeException {
    public final int status;

    public HttpError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static HttpError bad(String message) { return new HttpError(400, message); }
    public static HttpError unauthorized() { return new HttpError(401, "Authentication credentials were not provided or are invalid."); }
    public static HttpError forbidden(String message) { return new HttpError(403, message); }
    public static HttpError notFound() { return new HttpError(404, "Not found."); }
}
