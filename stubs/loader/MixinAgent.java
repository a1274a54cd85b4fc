// Part of the loader stand-in that starts the mod as the game's loader does: boots Mixin and weaves classes as they load.
package loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|loader|org/spongepowered|com/google|org/objectweb)/.*");

    static IMixinTransformer transformer;
    /** The classes the mixins were woven into. */
    static final Set<String> WOVEN = ConcurrentHashMap.newKeySet();

    public static void premain(String args, Instrumentation inst) {
        System.getProperties().putIfAbsent("mixin.env.disableRefMap", "true"); // targets carry the literal names
        MixinBootstrap.init();
        Launcher.mixinConfigs(args).forEach(Mixins::addConfiguration); // args: the loader, fabric or forge
        MixinService.phases.accept(Phase.DEFAULT);
        IMixinTransformer mixin = transformer = MixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader l, String name, Class<?> old, ProtectionDomain pd, byte[] bytes) {
                if (l == null || name == null || old != null || SKIP.matcher(name).matches()) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = mixin.transformClassBytes(dotted, dotted, bytes);
                    if (out == bytes) return null;
                    WOVEN.add(dotted);
                    return out;
                } catch (Throwable t) { // a ClassFileTransformer's exceptions are swallowed: die loudly instead
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
