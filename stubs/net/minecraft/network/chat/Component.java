package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Map;
import java.util.Objects;

/** Stand-in for the game's text: looked up in assets/NAMESPACE/lang/en_us.json. */
public record Component(String key) {
    public static Component translatable(String key) { return new Component(key); }

    /**
     * Always reads en_us.json, ignoring the game's selected language.
     */
    public String getString() {
        var lang = Component.class.getResourceAsStream("/assets/" + key.split("\\.")[0] + "/lang/en_us.json");
        return lang == null ? key : Objects.requireNonNullElse(new Gson().fromJson(new InputStreamReader(lang), Map.class).get(key), key).toString();
    }
}
