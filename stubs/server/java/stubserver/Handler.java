// Stand-in for the app's REST server (test/development only): a route's handler.
package stubserver;

/** Computes a reply from the request and the store. Throw HttpError for 4xx answers. */
@FunctionalInterface
public interface Handler {
    Resp handle(Req r) throws Exception;
}
