package com.privadex.benchantments.enchantment;

import com.privadex.benchantments.BEnchantments;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Central registry for all custom enchantments added by the BEnchantments mod.
 *
 * <p>Architectury's {@link DeferredRegister} handles the loader-specific
 * registration under the hood.
 *
 * <p>Future enchantments should be added here following the same pattern:
 * <pre>
 *   public static final RegistrySupplier&lt;Enchantment&gt; MY_ENCHANT =
 *       ENCHANTMENTS.register("my_enchant", () -> new MyEnchantment(...));
 * </pre>
 */
public final class ModEnchantments {

    /**
     * Must stay above every holder below. Static initialisers run top to bottom, and each holder
     * needs this register to exist already. Each supplier lambda builds its enchantment only when
     * invoked, not when this class loads. Ids are combined with MOD_ID into registry names such as
     * benchantments:tunnel. Renaming an id changes the key stored on items that are already
     * enchanted. The rarity, category and slots given below reach each Enchantment constructor.
     * Eternity receives every EquipmentSlot value, while the shield, bow, crossbow and trident
     * entries list both hands.
     */
    private static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(BEnchantments.MOD_ID, Registries.f_256762_);

    // -----------------------------------------------------------------------
    // Enchantments
    // -----------------------------------------------------------------------

    /**
     * Tunnel — Pickaxe enchantment.
     * Incompatible with {@link LodeEnchantment}.
     */
    public static final RegistrySupplier<Enchantment> TUNNEL =
            ENCHANTMENTS.register("tunnel", () -> new TunnelEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND));

    /**
     * Lode — Pickaxe enchantment.
     * Incompatible with {@link TunnelEnchantment}.
     */
    public static final RegistrySupplier<Enchantment> LODE =
            ENCHANTMENTS.register("lode", () -> new LodeEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND));

    /**
     * Umbral Sight — Helmet enchantment.
     */
    public static final RegistrySupplier<Enchantment> UMBRAL_SIGHT =
            ENCHANTMENTS.register("umbral_sight", () -> new UmbralSightEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, EquipmentSlot.HEAD));

    /**
     * Cadence — Weapon enchantment.
     */
    public static final RegistrySupplier<Enchantment> CADENCE =
            ENCHANTMENTS.register("cadence", () -> new CadenceEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));

    /**
     * Eternity — Very rare enchantment for breakable items, active in every slot.
     */
    public static final RegistrySupplier<Enchantment> ETERNITY =
            ENCHANTMENTS.register("eternity", () -> new EternityEnchantment(
                    Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values()));

    /**
     * Ember — Digging-tool enchantment.
     */
    public static final RegistrySupplier<Enchantment> EMBER =
            ENCHANTMENTS.register("ember", () -> new EmberEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, EquipmentSlot.MAINHAND));

    /**
     * Magnetism — Chestplate enchantment.
     */
    public static final RegistrySupplier<Enchantment> MAGNETISM =
            ENCHANTMENTS.register("magnetism", () -> new MagnetismEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_CHEST, EquipmentSlot.CHEST));

    /**
     * Reflection — Shield enchantment, active in either hand.
     */
    public static final RegistrySupplier<Enchantment> REFLECTION =
            ENCHANTMENTS.register("reflection", () -> new ReflectionEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    /**
     * Tension — Bow/crossbow enchantment.
     */
    public static final RegistrySupplier<Enchantment> TENSION =
            ENCHANTMENTS.register("tension", () -> new TensionEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.BOW,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    /**
     * Voidstep — Leggings enchantment.
     */
    public static final RegistrySupplier<Enchantment> VOIDSTEP =
            ENCHANTMENTS.register("voidstep", () -> new VoidstepEnchantment(
                    Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_LEGS,
                    EquipmentSlot.LEGS));

    /**
     * Trophy — Weapon enchantment.
     */
    public static final RegistrySupplier<Enchantment> TROPHY =
            ENCHANTMENTS.register("trophy", () -> new TrophyEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));

    /**
     * Barrage — Bow/crossbow enchantment with a per-level charge multiplier.
     */
    public static final RegistrySupplier<Enchantment> BARRAGE =
            ENCHANTMENTS.register("barrage", () -> new BarrageEnchantment(
                    Enchantment.Rarity.RARE, EnchantmentCategory.BOW,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    /**
     * Tempest — Trident enchantment.
     */
    public static final RegistrySupplier<Enchantment> TEMPEST =
            ENCHANTMENTS.register("tempest", () -> new TempestEnchantment(
                    Enchantment.Rarity.VERY_RARE, EnchantmentCategory.TRIDENT,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    /**
     * Ruin — Trident enchantment with a flat per-level damage bonus.
     */
    public static final RegistrySupplier<Enchantment> RUIN =
            ENCHANTMENTS.register("ruin", () -> new RuinEnchantment(
                    Enchantment.Rarity.UNCOMMON, EnchantmentCategory.TRIDENT,
                    EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));

    private ModEnchantments() {} // utility class

    /**
     * Triggers the deferred registration.  Must be called once during the
     * common setup phase so that the registry binding is complete before any
     * dependent code tries to resolve these holders.
     */
    public static void register() {
        // Calling this static method first initialises the class. Every holder above has therefore
        // been added to ENCHANTMENTS before this line runs.
        ENCHANTMENTS.register();
    }
}
