// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    /** The x and z the entity stood at when its last tick began (xo, zo). */
    public double f_19854_;
    public double f_19856_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private Vec3 look = new Vec3(0.0D, 0.0D, 1.0D);
    private boolean shiftKeyDown;
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.x();
    }

    public double m_20186_() {
        return position.y();
    }

    public double m_20189_() {
        return position.z();
    }

    public void m_146884_(Vec3 position) {
        this.position = position;
    }

    public void m_20219_(Vec3 position) {
        m_146884_(position);
    }

    /**
     * Eyes sit at 0.85 of the height for every type, so a player's are at 1.53, not the game's
     * 1.62, even when sneaking.
     */
    public Vec3 m_146892_() {
        return position.m_82520_(0.0D, type.height * 0.85D, 0.0D);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public AABB m_20191_() {
        double half = type.width / 2.0D;
        return new AABB(position.x() - half, position.y(), position.z() - half,
                position.x() + half, position.y() + type.height, position.z() + half);
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_5833_() {
        return false;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.putUUID("UUID", uuid);
        return tag;
    }

    /**
     * Unlike the game, this sets no pickup delay and spawns the item even on a client level.
     */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, position.m_82520_(0.0D, yOffset, 0.0D), stack);
        level.m_7967_(item);
        return item;
    }

    /** Turns the look from the eyes toward the point. */
    public void lookAt(Vec3 target) {
        look = target.m_82546_(m_146892_()).m_82541_();
    }

    /** Follows the look from the eyes through the level; the first solid block and the face it enters, or a miss. */
    public HitResult m_19907_(double range, float partialTick, boolean hitFluids) {
        // partialTick and hitFluids are ignored and any non-air block stops the ray, where the
        // game clips exact shapes; a miss gives the last block passed, not the ray's end point.
        Vec3 eyes = m_146892_();
        BlockPos previous = at(eyes);
        for (double distance = 0.0D; distance <= range; distance += 0.01D) {
            BlockPos pos = at(eyes.m_82549_(look.m_82490_(distance)));
            if (!pos.equals(previous)) {
                if (!level.m_8055_(pos).m_60795_()) {
                    int dx = previous.x() - pos.x();
                    int dy = previous.y() - pos.y();
                    Direction face = dx != 0 ? (dx > 0 ? Direction.EAST : Direction.WEST)
                            : dy != 0 ? (dy > 0 ? Direction.UP : Direction.DOWN)
                            : previous.z() > pos.z() ? Direction.SOUTH : Direction.NORTH;
                    return new BlockHitResult(face, pos, false);
                }
                previous = pos;
            }
        }
        return new BlockHitResult(null, previous, true);
    }

    private static BlockPos at(Vec3 point) {
        return BlockPos.containing(point.x(), point.y(), point.z());
    }
}
