// Stand-in for Minecraft's chat text, so the mod can run here; not the real code.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Literal or translatable text; translatable keys resolve through assets/NAMESPACE/lang/en_us.json. */
public final class class_2561 {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private class_124 formatting;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, false);
    }

    public class_2561 method_27692(class_124 formatting) {
        // Keeps only the last formatting given, unlike Minecraft, where a colour and a style such
        // as bold add up.
        this.formatting = formatting;
        return this;
    }

    public class_124 formatting() {
        return formatting;
    }

    /** The key of a translatable text, or the literal. */
    public String key() {
        return text;
    }

    /** The text as shown: a key is looked up in the lang file of each of its parts taken as a namespace. */
    public String getString() {
        if (!translatable) return text;
        for (String namespace : text.split("\\.")) {
            JsonObject language = LANGUAGES.computeIfAbsent(namespace, class_2561::readLanguage);
            if (language.has(text)) return language.get(text).getAsString();
        }
        return text;
    }

    private static JsonObject readLanguage(String namespace) {
        InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return new JsonObject();
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    @Override
    public String toString() {
        return getString();
    }
}
