// Stand-in for Architectury API's platform helpers, so the mod can run here; not the real code.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    /** The system property that names the game directory; the working directory otherwise. */
    public static final String GAME_DIR_PROPERTY = "host.gameDir";

    public static Path getConfigFolder() {
        return Path.of(System.getProperty(GAME_DIR_PROPERTY, ".")).resolve("config");
    }
}
