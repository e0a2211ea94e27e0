// Stand-in for Fabric Loader's start-up, so the mod can run here; not the real code.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

/** Reads each fabric.mod.json on the classpath and calls the main entrypoints, then the client ones. */
public final class EntrypointLoader {
    private EntrypointLoader() {
    }

    /** Returns the ids of the mods loaded. */
    public static List<String> loadClient() throws Exception {
        List<String> ids = new ArrayList<>();
        List<String> mains = new ArrayList<>();
        List<String> clients = new ArrayList<>();
        for (URL url : Collections.list(EntrypointLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new Gson().fromJson(reader, JsonObject.class);
                ids.add(mod.get("id").getAsString());
                // Each mod must list main and client entrypoints as plain strings; Fabric lets
                // either be absent.
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                entrypoints.getAsJsonArray("main").forEach(name -> mains.add(name.getAsString()));
                entrypoints.getAsJsonArray("client").forEach(name -> clients.add(name.getAsString()));
            }
        }
        for (String name : mains) {
            ((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : clients) {
            ((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        return ids;
    }
}
