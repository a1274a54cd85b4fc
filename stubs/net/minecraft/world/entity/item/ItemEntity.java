// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private Entity thrower;

    /**
     * Starts motionless; the game's constructor gives the item a small random push.
     */
    public ItemEntity(Level level, Vec3 position, ItemStack item) {
        super(EntityType.ITEM, level);
        m_146884_(position);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public Entity m_19749_() {
        return thrower;
    }

    public void setThrower(Entity thrower) {
        this.thrower = thrower;
    }
}
