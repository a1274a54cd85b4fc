// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem() {
        super(384);
    }

    @Override
    public int getUseDuration() {
        return 72000;
    }
}
