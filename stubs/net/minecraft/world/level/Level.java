// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.level;

import dev.architectury.event.events.common.EntityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Blocks by position (air elsewhere), entities, game time, rules, recipes and the sounds played. */
public class Level {
    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess();

    /**
     * Seeded with 0, so runs repeat; the game's level random is unseeded.
     */
    public final RandomSource random = RandomSource.create(0L);
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    protected long gameTime;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public long m_46467_() {
        return gameTime;
    }

    public GameRules m_46469_() {
        return gameRules;
    }

    public RecipeManager m_7465_() {
        return recipeManager;
    }

    public RegistryAccess m_9598_() {
        return REGISTRY_ACCESS;
    }

    /**
     * Every position counts as loaded; the game says true only for loaded chunks.
     */
    public boolean m_46805_(BlockPos pos) {
        return true;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
    }

    /** Adds a new entity, after the entity-add event, which may refuse it. */
    public boolean m_7967_(Entity entity) {
        if (EntityEvent.ADD.invoker().add(entity, this).isFalse()) {
            return false;
        }
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> entity.m_20191_().intersects(box)).toList();
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // Only records the sound; position, volume, pitch and excluded player are ignored, unlike
        // the game, which plays it to nearby players.
        sounds.add(sound);
    }
}
