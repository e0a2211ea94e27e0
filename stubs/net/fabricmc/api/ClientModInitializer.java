// Stand-in for Fabric Loader's client entrypoint, so the mod can run here; not the real code.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
