// Stand-in for the backend REST server: one area's endpoints (registered once) and its seed data
// (written again on every BackendServer.reset()).
package backend;

public interface Routes {
    void register(Router router);

    default void seed() {
    }
}
