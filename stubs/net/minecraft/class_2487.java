// Stand-in for Minecraft's NbtCompound (class_2487): named values, read back as Optionals.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Keeps named values in a map; reads are empty for a missing key or another type.
 */
public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }

    public void method_10548(String key, float value) { values.put(key, value); }

    public void method_10582(String key, String value) { values.put(key, value); }

    public Optional<Integer> method_10550(String key) { return get(key, Integer.class); }

    public Optional<Float> method_10583(String key) { return get(key, Float.class); }

    public Optional<String> method_10558(String key) { return get(key, String.class); }

    public boolean method_10545(String key) { return values.containsKey(key); }

    private <T> Optional<T> get(String key, Class<T> type) { return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast); }
}
