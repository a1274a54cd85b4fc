// Minecraft 1.20.1 stand-in (plain, not the game): only what the mod and its tests call.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

/** An item and a count; damage and enchantments live in the stack's own tag. */
public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Reads a stack saved by {@link #save}. */
    public static ItemStack m_41712_(CompoundTag saved) {
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(saved.getString("id")))
                .orElse(null), saved.getInt("Count"));
        if (saved.m_128425_("tag", 10)) {
            stack.tag = saved.m_128469_("tag").copy();
        }
        return stack;
    }

    public CompoundTag save(CompoundTag saved) {
        saved.putString("id", String.valueOf(BuiltInRegistries.f_257033_.m_7981_(item)));
        // Count is written as an int; the game writes a byte.
        saved.putInt("Count", count);
        if (tag != null) {
            saved.m_128365_("tag", tag.copy());
        }
        return saved;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && item.is(tagKey);
    }

    public int m_41741_() {
        return m_41619_() ? 64 : item.getMaxStackSize();
    }

    public int m_41779_() {
        return m_41619_() ? 0 : item.getUseDuration();
    }

    public boolean m_41735_(BlockState state) {
        return !m_41619_() && item.isCorrectToolForDrops(state);
    }

    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    /**
     * Enchantments form a compound keyed by id, so re-enchanting replaces the level; the game
     * appends an id-and-lvl entry to a list.
     */
    public void enchant(Enchantment enchantment, int level) {
        CompoundTag enchantments = m_41784_().m_128469_("Enchantments");
        enchantments.putInt(String.valueOf(BuiltInRegistries.ENCHANTMENT.m_7981_(enchantment)), level);
        tag.m_128365_("Enchantments", enchantments);
    }

    public int m_41776_() {
        return m_41619_() ? 0 : item.getMaxDamage();
    }

    public boolean m_41763_() {
        return m_41776_() > 0;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.getInt("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().putInt("Damage", Math.max(0, damage));
    }

    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    /** Applies durability damage; true once the stack is worn out. */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        // The random source is ignored, so all damage lands; the game lets Unbreaking skip some.
        if (!m_41763_() || amount <= 0) {
            return false;
        }
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || entity instanceof Player player && player.m_7500_()) {
            return;
        }
        if (m_220157_(amount, entity.m_9236_().random, entity instanceof ServerPlayer player ? player : null)) {
            onBroken.accept(entity);
            count--;
            m_41721_(0);
        }
    }

    public ItemStack m_41777_() {
        return m_255036_(count);
    }

    public ItemStack m_255036_(int count) {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }
}
