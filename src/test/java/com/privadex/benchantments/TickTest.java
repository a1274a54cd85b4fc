/*
 * Tests the enchantments that act on each tick, plus the tooltip and loot-table hooks. Every test
 * gets a fresh level and a player at (0, 64, 0). wear puts a stack in a slot, and tick(n) calls
 * level.tick n times. The test then reads the night vision effect, the attack speed modifiers,
 * item and orb motion, or the use counters. Game.start asks for the client side so that the
 * tooltip listeners exist, but a start already made on another side is kept.
 */
package com.privadex.benchantments;

import static com.privadex.benchantments.enchantment.ModEnchantments.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.event.events.common.LootEvent;
import dev.architectury.utils.Env;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TickTest {
    /**
     * Expected modifier text: the fixed id, the amount and MULTIPLY_TOTAL, with the amount filled
     * in, for example 0.5 for cadence level 2.
     */
    private static final String MODIFIER = "b342bdb4-9de1-4ea5-b095-8e5de372ea74 %s MULTIPLY_TOTAL";
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = Game.player(level, new Vec3(0, 64, 0));

    @BeforeAll
    static void start() throws Exception {
        Game.start(Env.CLIENT);
    }

    @Test
    void umbralSightGivesHiddenNightVision() {
        wear(EquipmentSlot.HEAD, Game.stack(Game.HELMET, UMBRAL_SIGHT, 1));
        // After one tick, the effect has 220 ticks left, amplifier 0, and the three flags true,
        // false, false.
        tick(1);
        MobEffectInstance e = night();
        assertEquals(List.of(220, 0, true, false, false), List.of(e.m_19557_(), e.m_19564_(), e.m_19571_(), e.m_19572_(), e.m_19575_()));
        // Nine more ticks count it down to 211; the next tick tops it back up to 220.
        tick(9);
        assertEquals(211, night().m_19557_());
        tick(1);
        assertEquals(220, night().m_19557_());
    }

    @Test
    void umbralSightQuitAndRemoval() {
        ItemStack helmet = Game.stack(Game.HELMET, UMBRAL_SIGHT, 1);
        wear(EquipmentSlot.HEAD, helmet);
        tick(1);
        // The player quits while wearing the helmet, then returns without it. One tick only counts
        // the effect down to 219 instead of removing it.
        player.disconnect();
        wear(EquipmentSlot.HEAD, ItemStack.f_41583_);
        level.m_7967_(player); // back after quitting, without the helmet
        tick(1);
        assertEquals(219, night().m_19557_());
        // Wearing and then removing the helmet in the same session removes the effect on the next
        // tick.
        wear(EquipmentSlot.HEAD, helmet);
        tick(1);
        wear(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(1);
        assertNull(night());
        wear(EquipmentSlot.HEAD, helmet);
        tick(1);
        // A potion with other flags replaces the granted effect; removing the helmet afterwards
        // leaves that potion instance in place.
        MobEffectInstance potion = new MobEffectInstance(MobEffects.f_19611_, 200, 0, true, true, false);
        player.m_7292_(potion);
        wear(EquipmentSlot.HEAD, ItemStack.f_41583_);
        tick(1);
        assertSame(potion, night());
    }

    @Test
    void cadenceAddsAttackSpeed() {
        wear(EquipmentSlot.MAINHAND, Game.stack(Game.SWORD, CADENCE, 2));
        tick(1);
        assertEquals(List.of(MODIFIER.formatted(0.5)), modifiers());
    }

    @Test
    void cadenceLevelsAndRemoval() {
        // Levels 1, 2 and 3 give 0.25, 0.5 and 1.0, on a sword or an axe. Each new level replaces
        // the old modifier, so only one is ever present.
        for (int lvl = 1; lvl <= 3; lvl++) {
            wear(EquipmentSlot.MAINHAND, Game.stack(lvl == 2 ? Game.AXE : Game.SWORD, CADENCE, lvl));
            tick(1);
            assertEquals(List.of(MODIFIER.formatted(new double[]{0.25, 0.5, 1.0}[lvl - 1])), modifiers());
        }
        // An empty hand removes the modifier, and a cadence stick never adds one.
        wear(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        tick(1);
        assertEquals(List.of(), modifiers());
        wear(EquipmentSlot.MAINHAND, Game.stack(Game.STICK, CADENCE, 3));
        tick(1);
        assertEquals(List.of(), modifiers());
    }

    @Test
    void tooltipsGetBlueLines() {
        // Cadence 2's amount of 0.5 shows as +50% Attack Speed, and eternity shows Indestructible;
        // both lines are blue.
        assertEquals(List.of("+50% Attack Speed BLUE"), tooltip(Game.stack(Game.AXE, CADENCE, 2)));
        assertEquals(List.of("Indestructible BLUE"), tooltip(Game.stack(Game.PICKAXE, ETERNITY, 1)));
    }

    @Test
    void eternityRepairsInventory() {
        ItemStack pickaxe = Game.stack(Game.PICKAXE, ETERNITY, 1);
        // A stack in inventory slot 20, not in a hand or armour slot, is repaired from 100 to 0 in
        // one tick.
        pickaxe.m_41721_(100);
        player.m_150109_().setItem(20, pickaxe);
        tick(1);
        assertEquals(0, pickaxe.m_41773_());
    }

    @Test
    void eternityIgnoresHurtAndBreak() {
        ItemStack eternal = Game.stack(Game.PICKAXE, ETERNITY, 1);
        ItemStack plain = new ItemStack(Game.PICKAXE);
        // The eternal stack starts at 249 and is hit for 5, the plain one for 3, and fail() shows
        // neither breaks. Afterwards the eternal stack reads 0 and still has count 1, while the
        // plain one reads 3.
        eternal.m_41721_(249);
        eternal.m_41622_(5, player, p -> fail());
        plain.m_41622_(3, player, p -> fail());
        assertEquals(List.of(0, 1, 3), List.of(eternal.m_41773_(), eternal.m_41613_(), plain.m_41773_()));
    }

    @Test
    void eternityBookPoolInAncientCity() {
        List<LootPool> pools = new ArrayList<>();
        // Only the ancient city table gets a pool; the dungeon table gets none.
        for (String id : List.of("minecraft:chests/ancient_city", "minecraft:chests/simple_dungeon")) {
            LootEvent.MODIFY_LOOT_TABLE.invoker().modifyLootTable(null, new ResourceLocation(id), pools::add, true);
        }
        assertEquals(1, pools.size());
        // A fixed seed keeps the rolls repeatable. 20000 rolls give about 500 books, near 2.5
        // percent per roll, within 60.
        RandomSource random = RandomSource.create(7L);
        List<ItemStack> books = new ArrayList<>();
        for (int i = 0; i < 20000; i++) {
            books.addAll(pools.get(0).roll(random));
        }
        assertEquals(500, books.size(), 60);
        // Every rolled item is the same item type and carries eternity at level 1.
        assertTrue(books.stream().allMatch(b -> b.m_41720_() == Items.f_42517_ && EnchantmentHelper.m_44843_(ETERNITY.get(), b) == 1));
    }

    @Test
    void magnetismPullsItem() {
        wear(EquipmentSlot.CHEST, Game.stack(Game.CHESTPLATE, MAGNETISM, 2));
        // At level 2, the item 3 blocks away on x is pulled toward the player by 0.12 + 0.03 * 2 =
        // 0.18. Its upward 0.5 reads 0.3 after the tick.
        ItemEntity item = item(3, 0, null);
        item.m_20256_(new Vec3(0, 0.5, 0));
        tick(1);
        assertNear(new Vec3(-0.18, 0.3, 0), item);
    }

    @Test
    void magnetismRadiusAndExclusions() {
        for (int lvl = 1; lvl <= 3; lvl++) {
            // Levels 1 to 3 give radii of 5, 8 and 12 and pulls of 0.15, 0.18 and 0.21. An item
            // the wearer threw and an orb, both 0.2 past the radius, are pulled; an item 0.5 past
            // it is not.
            double r = new double[]{5, 8, 12}[lvl - 1];
            double pull = 0.12 + 0.03 * lvl;
            wear(EquipmentSlot.CHEST, Game.stack(Game.CHESTPLATE, MAGNETISM, lvl));
            ItemEntity own = item(r + 0.2, 0, player);
            ItemEntity far = item(-r - 0.5, 0, null);
            ExperienceOrb orb = new ExperienceOrb(level, new Vec3(0, 64.75, r + 0.2), 3);
            level.m_7967_(orb);
            tick(1);
            assertNear(new Vec3(-pull, 0, 0), own);
            assertNear(new Vec3(0, 0, -pull), orb);
            assertNear(Vec3.f_82478_, far);
            // This round's entities are removed so the next round does not pull them.
            level.entities.removeAll(List.of(own, orb, far));
        }
        // An item thrown by another player 2 away, and an item about 0.42 away, are both left
        // alone.
        ItemEntity others = item(2, 0, Game.player(level, Vec3.f_82478_));
        ItemEntity close = item(0.3, 0.3, null);
        tick(1);
        level.entities.removeAll(List.of(others, close));
        ItemEntity loose = item(2, 0, null);
        // A spectator pulls nothing, and neither does the player after taking 100 explosion
        // damage.
        player.spectator = true;
        tick(1);
        assertNear(Vec3.f_82478_, others, close, loose);
        player.spectator = false;
        player.hurt(new DamageSource(DamageTypes.EXPLOSION, null), 100);
        tick(1);
        assertNear(Vec3.f_82478_, loose);
    }

    @Test
    void barrageChargesFaster() {
        // Ten ticks at level 2 use 15 of the 72000, which is 1.5 per tick.
        draw(Game.stack(Game.BOW, BARRAGE, 2));
        tick(10);
        assertEquals(72000 - 15, player.m_21212_());
    }

    @Test
    void barrageLevelsStartAndFloor() {
        // Each draw starts at 72000. Ten ticks use 13, 15, 20, 30 and 100 for levels 1 to 5, which
        // is the barrage multiplier times 10, with 12.5 shown as 13.
        for (int lvl = 1; lvl <= 5; lvl++) {
            draw(Game.stack(Game.CROSSBOW, BARRAGE, lvl));
            assertEquals(72000, player.m_21212_());
            tick(10);
            assertEquals(72000 - new int[]{13, 15, 20, 30, 100}[lvl - 1], player.m_21212_());
        }
        // The level 5 draw is still going with 71900 left. 7191 more ticks would use 71910, and
        // the counter stops at 0 instead.
        tick(7191);
        assertEquals(0, player.m_21212_());
    }

    @Test
    void barrageAutoRelease() {
        // At level 1, 15 ticks read 19 on m_21252_ (15 * 1.25 = 18.75), and one more tick ends the
        // use on its own. A crossbow reads 20 after 16 ticks (16 * 1.25). A plain bow is still in
        // use after 20 ticks.
        draw(Game.stack(Game.BOW, BARRAGE, 1));
        tick(15);
        assertEquals(19, player.m_21252_());
        tick(1);
        assertFalse(player.m_6117_());
        draw(Game.stack(Game.CROSSBOW, BARRAGE, 1));
        tick(16);
        assertEquals(20, player.m_21252_());
        draw(new ItemStack(Game.BOW));
        tick(20);
        assertTrue(player.m_6117_());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    private void wear(EquipmentSlot slot, ItemStack stack) {
        player.setItemSlot(slot, stack);
    }

    /**
     * Puts the stack in the main hand and starts using it, as drawing a bow does.
     */
    private void draw(ItemStack stack) {
        wear(EquipmentSlot.MAINHAND, stack);
        player.startUsingItem(InteractionHand.MAIN_HAND);
    }

    private MobEffectInstance night() {
        return player.m_21124_(MobEffects.f_19611_);
    }

    private List<String> modifiers() {
        // Writes each attack speed modifier as its id, amount and operation, to match MODIFIER.
        return player.m_21051_(Attributes.f_22283_).getModifiers().stream().map(m -> m.id() + " " + m.amount() + " " + m.operation()).toList();
    }

    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The tooltip flag is passed as null; each line is reported as its text and its style.
        ClientTooltipEvent.ITEM.invoker().append(stack, lines, null);
        return lines.stream().map(line -> line.getString() + " " + ((MutableComponent) line).getStyle()).toList();
    }

    private ItemEntity item(double x, double z, Entity thrower) {
        // Items float at y 64.75, beside the player at y 64; thrower may be null.
        ItemEntity item = new ItemEntity(level, new Vec3(x, 64.75, z), new ItemStack(Game.STICK));
        item.setThrower(thrower);
        level.m_7967_(item);
        return item;
    }

    private static void assertNear(Vec3 motion, Entity... entities) {
        for (Entity entity : entities) {
            // Compares by the length of the difference, within 1e-9.
            assertEquals(0, entity.m_20184_().m_82546_(motion).m_82553_(), 1e-9);
        }
    }
}
