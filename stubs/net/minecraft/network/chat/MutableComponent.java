// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

/** A translatable text; the key is looked up in the assets/<ns>/lang/en_us.json files on the class path. */
public class MutableComponent implements Component {
    private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();

    private final String key;
    private final Object[] args;
    private ChatFormatting style;

    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    /** Each dotted part of the key is tried as the namespace whose en_us.json holds it. */
    @Override
    public String getString() {
        for (String namespace : key.split("\\.")) {
            Object text = LANGUAGES.computeIfAbsent(namespace, MutableComponent::load).get(key);
            if (text != null) {
                return String.format((String) text, args);
            }
        }
        return key;
    }

    private static Map<?, ?> load(String namespace) {
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
