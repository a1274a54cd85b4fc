// Part of the loader stand-in that starts the mod as the game's loader does: starts it on fabric or forge and prints what it registered.
package loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.architectury.event.Event;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.common.Mod;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

/** Usage: Launcher fabric|forge [client|server] [the @Mod class, on forge]. */
public final class Launcher {
    private static final String[] EVENTS = {"common.BlockEvent", "common.TickEvent", "common.PlayerEvent",
            "common.EntityEvent", "common.LootEvent", "client.ClientTooltipEvent"};

    public static void main(String[] args) throws Exception {
        Env side = args.length > 1 ? Env.valueOf(args[1].toUpperCase()) : Env.CLIENT;
        start(args[0], side, args.length > 2 ? args[2] : null);
        System.out.println("Started on " + args[0] + ", " + side.name().toLowerCase() + " side.");
        BuiltInRegistries.ENCHANTMENT.entries().forEach((id, value) -> {
            if (!id.m_135827_().equals("minecraft")) System.out.println("Registered enchantment " + id + " (" + value.getClass().getSimpleName() + ")");
        });
        for (String name : EVENTS) {
            for (Field field : Class.forName("dev.architectury.event.events." + name).getFields()) {
                Set<String> owners = new LinkedHashSet<>();
                ((Event<?>) field.get(null)).listeners().forEach(l -> owners.add(l.getClass().getName().replaceAll("\\$\\$.*|.*\\.", "")));
                System.out.println("Listeners on " + name.substring(name.indexOf('.') + 1) + "." + field.getName() + ": " + owners);
            }
        }
        MixinAgent.transformer.audit(MixinEnvironment.getCurrentEnvironment()); // loads every mixin target
        for (String target : MixinAgent.WOVEN) {
            for (Method method : Class.forName(target).getDeclaredMethods()) {
                MixinMerged merged = method.getAnnotation(MixinMerged.class);
                if (merged != null) System.out.println("Woven: " + merged.mixin() + " into " + target + "." + method.getName());
            }
        }
    }

    /** Starts the mod as the loader does: fabric calls fabric.mod.json's main entrypoints, forge constructs the @Mod class. */
    public static void start(String loader, Env side, String modClass) throws Exception {
        Platform.started(loader, side);
        if (loader.equals("fabric")) {
            // Only the "main" entrypoints are run, whatever the side; Fabric Loader also runs the
            // "client" entrypoints on a client, so client-only initializers never run here.
            for (Object entrypoint : json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(((com.google.gson.JsonElement) entrypoint).getAsString()).getConstructor().newInstance()).onInitialize();
            }
        } else if (loader.equals("forge")) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text("META-INF/mods.toml"));
            Class<?> mod = Class.forName(modClass);
            // The @Mod class is taken from the command line and checked against the first modId in
            // mods.toml, whereas Forge finds @Mod classes by scanning the mod jars itself.
            if (!modId.find() || mod.getAnnotation(Mod.class) == null || !mod.getAnnotation(Mod.class).value().equals(modId.group(1))) {
                throw new IllegalStateException(modClass + " is not the @Mod class of the mod that mods.toml declares");
            }
            mod.getConstructor().newInstance();
        } else {
            throw new IllegalArgumentException("Unknown loader " + loader);
        }
    }

    /** The mixin configs the loader applies: fabric.mod.json's "mixins", or on forge the jar manifests' MixinConfigs. */
    static Set<String> mixinConfigs(String loader) {
        Set<String> configs = new LinkedHashSet<>();
        try {
            if ("forge".equals(loader)) {
                for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/MANIFEST.MF"))) {
                    try (InputStream in = url.openStream()) {
                        String names = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                        if (names != null) Collections.addAll(configs, names.split(","));
                    }
                }
            } else {
                // Each "mixins" entry is read as a plain string; Fabric also accepts object
                // entries that carry a config name and an environment, and getAsString would throw
                // on those here.
                json("fabric.mod.json").getAsJsonArray("mixins").forEach(config -> configs.add(config.getAsString()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return configs;
    }

    private static JsonObject json(String resource) throws IOException {
        return new JsonParser().parse(text(resource)).getAsJsonObject();
    }

    private static String text(String resource) throws IOException {
        try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
            if (in == null) throw new IOException(resource + " is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
