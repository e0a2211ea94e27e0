// Stand-in for Architectury API's deferred register, so the mod can run here; not the real code.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5321;

/** Keeps suppliers until register(), which builds each value in order and enters it in its registry. */
public final class DeferredRegister<T> {
    private static final Map<class_2960, Map<class_2960, Object>> REGISTRIES = new LinkedHashMap<>();

    private final String modId;
    private final class_2960 registry;
    private final List<RegistrySupplier<?>> entries = new ArrayList<>();

    private DeferredRegister(String modId, class_2960 registry) {
        this.modId = modId;
        this.registry = registry;
    }

    public static <T> DeferredRegister<T> create(String modId, class_5321<?> registry) {
        return new DeferredRegister<>(modId, registry.method_29177());
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> factory) {
        RegistrySupplier<R> supplier = new RegistrySupplier<>(class_2960.method_60655(modId, id), factory);
        entries.add(supplier);
        return supplier;
    }

    public void register() {
        for (RegistrySupplier<?> entry : entries) {
            entry.build();
            // A repeated id replaces the earlier value here; Minecraft's registry rejects a
            // duplicate key.
            REGISTRIES.computeIfAbsent(registry, key -> new LinkedHashMap<>()).put(entry.getId(), entry.get());
        }
    }

    /** What has been registered under a registry key, by id, in order. */
    public static Map<class_2960, Object> registered(class_5321<?> registry) {
        return REGISTRIES.getOrDefault(registry.method_29177(), Map.of());
    }
}
