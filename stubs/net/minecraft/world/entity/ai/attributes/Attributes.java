// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22283_ = new Attribute("attribute.name.generic.attack_speed");

    private Attributes() {
    }
}
