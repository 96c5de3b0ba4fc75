// Starts the stand-ins of the outside servers on this machine (the account backend and the asset CDN) and points
// the app's base-URL settings at them.
package stubs;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class StubServers {
    public final AccountBackend backend;
    public final AssetCdn cdn;

    private StubServers(Path content) throws IOException {
        backend = new AccountBackend();
        cdn = new AssetCdn(content);
    }

    /** Starts both servers and sets the settings "accounts.api.url" and "assets.cdn.url" to them. */
    public static StubServers start() throws IOException {
        StubServers servers = new StubServers(Paths.get(System.getProperty("stubs.content", "stubs/server/content")));
        servers.backend.start();
        servers.cdn.start();
        System.setProperty("accounts.api.url", servers.backend.url());
        System.setProperty("assets.cdn.url", servers.cdn.url());
        return servers;
    }

    public void stop() {
        backend.stop();
        cdn.stop();
    }
}
