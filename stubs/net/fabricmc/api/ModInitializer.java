// Stand-in for Fabric Loader's main entrypoint, so the mod can run here; not the real code.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
