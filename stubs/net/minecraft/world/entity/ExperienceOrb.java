// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, Vec3 position, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        m_146884_(position);
        this.value = value;
    }
}
