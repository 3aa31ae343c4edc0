// Stand-in for Minecraft's Registry: values by id and ids by value.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public static <T> T register(Registry<T> registry, ResourceLocation key, T value) {
        registry.byKey.put(key, value);
        registry.keys.put(value, key);
        return value;
    }

    public boolean containsKey(ResourceLocation key) {
        return byKey.containsKey(key);
    }

    /**
     * Gives null for an unknown key; Minecraft's defaulted block registry gives air here, and
     * air's key from getKey.
     */
    public T get(ResourceLocation key) {
        return byKey.get(key);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
