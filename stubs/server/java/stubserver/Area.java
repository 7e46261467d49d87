// Stand-in for the app's REST server (test/development only): one group of routes.
package stubserver;

/** A group of routes; each area registers its handlers on the server (see StubServer.AREAS). */
public interface Area {
    void register(StubServer s);
}
