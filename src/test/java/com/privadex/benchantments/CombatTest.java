/*
 * Drives the combat enchantments through a test server level and reads back the results: arrow
 * motion and owner, the shield's m_41773_ value, particles and sounds, dropped items and lightning
 * bolts. Helpers build players, a skeleton mob and arrows; each test then applies hits, shots,
 * kills or thrown tridents. JUnit makes a new instance per test, so every test gets a fresh level,
 * skeleton and mob damage source. The helpers build on each other: player sets both hands, blocker
 * raises the off-hand item, and runner adds voidstep leggings and takes one step. shot launches an
 * arrow with motion IN, and shoot adds that arrow to the level and measures its speed.
 */
package com.privadex.benchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privadex.benchantments.enchantment.ModEnchantments;

import dev.architectury.utils.Env;

import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ThrownTrident;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CombatTest {
    /**
     * IN has length sqrt(0.25 + 9), about 3.041. shoot divides by it, so an unchanged arrow reads
     * 1, and reflected motions are checked as multiples of IN or as vectors scaled to its length.
     */
    private static final Vec3 IN = new Vec3(0, -0.5, -3);
    private static final ItemStack EMPTY = ItemStack.f_41583_;
    /**
     * MOVING is a horizontal step of length exactly 0.05 (0.03 and 0.04); WALKING is about 0.224.
     * The voidstep tests take such a step before a hit that should be dodged, and a purely
     * vertical step is not enough.
     */
    private static final Vec3 MOVING = new Vec3(0.03, 0, 0.04);
    private static final Vec3 WALKING = new Vec3(0.2, 0, 0.1);
    private final ServerLevel level = new ServerLevel();
    private final LivingEntity skeleton = new LivingEntity(EntityType.f_20524_, level);
    /**
     * Damage caused by the skeleton, reused as the ordinary mob hit in the reflection and voidstep
     * tests.
     */
    private final DamageSource mobHit = new DamageSource(DamageTypes.f_268566_, skeleton);

    @BeforeAll
    static void start() throws Exception {
        // Game.start only starts the mod on its first call in the JVM, so if another test class
        // ran first, its side is the one in effect here.
        Game.start(Env.SERVER);
    }

    @Test
    void reflectionSendsABlockedArrowAtItsShooter() {
        var player = blocker(Game.stack(Game.SHIELD, ModEnchantments.REFLECTION, 1));
        // The skeleton stands at (3, 0, 10), so the way back to it differs from a plain reversal
        // of IN.
        skeleton.m_146884_(new Vec3(3, 0, 10));
        var arrow = shot(skeleton, player);
        // Expected motion: the unit vector from the arrow's position to the skeleton's m_146892_
        // point, scaled to the length of IN, so the arrow keeps its speed but is aimed at its
        // shooter.
        assertVec(skeleton.m_146892_().m_82546_(arrow.m_20182_()).m_82541_().m_82490_(IN.m_82553_()), arrow.m_20184_());
        // The blocker becomes the arrow's owner.
        assertSame(player, arrow.m_19749_());
        // One reflection leaves the shield's m_41773_ at 1.
        assertEquals(1, player.m_21206_().m_41773_());
    }

    @Test
    void reflectionSendsOwnerlessArrowsBackAndSkipsOthers() {
        var player = blocker(Game.stack(Game.SHIELD, ModEnchantments.REFLECTION, 1));
        // An arrow with no owner has no one to aim at, so it comes straight back at full speed as
        // -IN.
        assertVec(IN.m_82490_(-1), shot(null, player).m_20184_());
        // An arrow owned by the blocker itself is not aimed back at its owner; it is reversed the
        // same way.
        assertVec(IN.m_82490_(-1), shot(player, player).m_20184_());
        player.hurt(mobHit, 2);
        // A fresh player with an unenchanted shield only gets the weak bounce of -0.1 times IN,
        // which tells reflection apart from ordinary blocking.
        assertVec(IN.m_82490_(-0.1), shot(skeleton, blocker(new ItemStack(Game.SHIELD))).m_20184_());
        // Once m_21253_ ends the shield use, the next arrow keeps IN and keeps the skeleton as its
        // owner.
        player.m_21253_();
        var arrow = shot(skeleton, player);
        assertVec(IN, arrow.m_20184_());
        assertSame(skeleton, arrow.m_19749_());
        assertEquals(2, player.m_21206_().m_41773_());
    }

    @Test
    void tensionSpeedsUpAnArrowFromATensionBow() {
        // Level 2 on the bow in hand makes the arrow 1.5 times as fast as IN.
        assertEquals(1.5, shoot(player(Game.stack(Game.BOW, ModEnchantments.TENSION, 2), EMPTY), false));
    }

    @Test
    void tensionNeedsTheShotsWeaponAndALivingShooter() {
        var bow = Game.stack(Game.BOW, ModEnchantments.TENSION, 1);
        // Main hand holds a bow at level 1; off hand holds a crossbow at level 3.
        var crossbows = player(bow, Game.stack(Game.CROSSBOW, ModEnchantments.TENSION, 3));
        // A crossbow shot takes the crossbow's level 3 and gets 2; a bow shot takes the bow's
        // level 1 and gets 1.25. With level 2 giving 1.5, the factors run 1.25, 1.5 and 2 for
        // levels 1 to 3.
        assertEquals(2, shoot(crossbows, true));
        assertEquals(1.25, shoot(crossbows, false));
        // With levels 1 in the main hand and 2 in the off hand, a bow shot gets 1.5. With 3 in the
        // main hand and 1 in the off hand, it gets 2. The higher level counts, whichever hand
        // holds it.
        var bows = player(bow, Game.stack(Game.BOW, ModEnchantments.TENSION, 2));
        assertEquals(1.5, shoot(bows, false));
        // No crossbow is held, so a crossbow shot stays at 1.
        assertEquals(1, shoot(bows, true));
        assertEquals(2, shoot(player(Game.stack(Game.BOW, ModEnchantments.TENSION, 3), bow), false));
        // An owner that is not a living entity gives no boost.
        assertEquals(1, shoot(new Entity(EntityType.ITEM, level), false));
    }

    @Test
    void voidstepDodgesAHitWhileMoving() {
        // A moving runner without a shield is not hurt, and the dodge leaves exactly one particle
        // of the listed type and one sound.
        assertFalse(runner(MOVING, EMPTY).hurt(mobHit, 4));
        assertEquals(List.of(ParticleTypes.f_123760_), level.particles);
        assertEquals(List.of(SoundEvents.f_11852_), level.sounds);
    }

    @Test
    void voidstepDodgesHitsOncePer200TicksButNotBlastsStillOrBlocking() {
        // A raised shield while moving keeps this hit from being dodged; the particle check below
        // covers this hit and the next two.
        runner(MOVING, new ItemStack(Game.SHIELD)).hurt(mobHit, 4);
        // Explosion damage is not dodged, even while moving.
        assertTrue(runner(MOVING, EMPTY).hurt(new DamageSource(DamageTypes.EXPLOSION, skeleton), 4));
        // A purely vertical step does not count as moving, so the hit lands.
        assertTrue(runner(new Vec3(0, -1, 0), EMPTY).hurt(mobHit, 4));
        assertTrue(level.particles.isEmpty());
        var player = runner(MOVING, EMPTY);
        // Three kinds of hit in turn: a player's melee hit, another damage type from the skeleton,
        // and a skeleton's arrow. Each round shows a 200-tick cooldown. The first hit is dodged,
        // and 199 ticks later a hit lands. One tick after that, the next round's first hit is
        // dodged again.
        for (var source : List.of(hit(player(EMPTY, EMPTY)), new DamageSource(DamageTypes.f_268656_, skeleton),
                new DamageSource(DamageTypes.ARROW, shot(skeleton, null), skeleton))) {
            assertFalse(player.hurt(source, 1));
            for (int tick = 0; tick < 199; tick++) {
                level.tick();
            }
            // A walk is needed before each hit because the ticks pass without movement, and a
            // player that has not stepped since the last tick is hit.
            walk(player, WALKING);
            assertTrue(player.hurt(source, 1));
            level.tick();
            walk(player, WALKING);
        }
        // By now 201 ticks have passed since the last dodge. Without a walk since this tick the
        // player counts as still and is hit; after one step the hit is dodged, which starts the
        // cooldown again.
        level.tick();
        assertTrue(player.hurt(mobHit, 1));
        walk(player, WALKING);
        assertFalse(player.hurt(mobHit, 1));
        // Quitting clears the cooldown: after rejoining, a hit is dodged even though one was
        // dodged just before.
        player.disconnect();
        level.m_7967_(player);
        assertFalse(player.hurt(mobHit, 1));
    }

    @Test
    void trophyDropsAZombieHead() {
        var player = player(Game.stack(Game.SWORD, ModEnchantments.TROPHY, 1), EMPTY);
        // A kill with a trophy sword leaves exactly one item, the matching head.
        assertEquals(List.of(Items.f_42681_), kill(EntityType.f_20501_, hit(player)));
    }

    @Test
    void trophyDropsEachKindOfHead() {
        var player = player(Game.stack(Game.AXE, ModEnchantments.TROPHY, 1), EMPTY);
        // Each vanilla mob type here maps to its own head item, and each kill leaves only that
        // head.
        Map.of(EntityType.f_20497_, Items.f_42679_, EntityType.f_20524_, Items.f_42678_, EntityType.f_20501_, Items.f_42681_,
                EntityType.f_20558_, Items.f_42682_, EntityType.f_20511_, Items.f_260451_, EntityType.f_20565_, Items.f_42683_)
                .forEach((type, head) -> assertEquals(List.of(head), kill(type, hit(player))));
        // A player victim drops a head whose SkullOwner tag copies the victim's profile name and
        // UUID. It is read from the newest entity in the level, since kill() only builds
        // LivingEntity victims.
        var victim = player(EMPTY, EMPTY);
        victim.hurt(hit(player), 100);
        var owner = ((ItemEntity) level.entities.get(level.entities.size() - 1)).getItem().getTag().m_128469_("SkullOwner");
        assertEquals("Steve", owner.getString("Name"));
        assertEquals(victim.m_20148_(), owner.getUUID("Id"));
        // A registered entity type with no matching item drops nothing. Once an item whose id is
        // the entity's id plus _skull is registered, that item drops.
        var goblin = EntityType.register("example:goblin", LivingEntity::new, 0.6F, 1);
        assertTrue(kill(goblin, hit(player)).isEmpty());
        var skull = Items.register("example:goblin_skull", new BlockItem(new Block(1, null)));
        assertEquals(List.of(skull), kill(goblin, hit(player)));
    }

    @Test
    void trophyNeedsMobLootADirectKillAndASwordOrAxe() {
        var player = player(Game.stack(Game.SWORD, ModEnchantments.TROPHY, 1), EMPTY);
        // A trophy stick gives no head; only swords and axes qualify.
        assertTrue(kill(EntityType.f_20501_, hit(player(Game.stack(Game.STICK, ModEnchantments.TROPHY, 1), EMPTY))).isEmpty());
        // An arrow from the trophy player is not a direct kill, so nothing drops.
        assertTrue(kill(EntityType.f_20501_, new DamageSource(DamageTypes.ARROW, shot(player, null), player)).isEmpty());
        // With this game rule off, even a direct sword kill drops no head.
        level.m_46469_().set(GameRules.f_46135_, false);
        assertTrue(kill(EntityType.f_20501_, hit(player)).isEmpty());
    }

    @Test
    void tempestStrikesWhatATempestTridentHits() {
        var player = player(EMPTY, EMPTY);
        // The skeleton is moved away from the origin so that the bolt's position is a real check.
        skeleton.m_146884_(new Vec3(2, 0, 5));
        // The enchantment sits on the thrown trident, not on anything the player holds.
        new ThrownTrident(level, player, Game.stack(Game.TRIDENT, ModEnchantments.TEMPEST, 1)).hit(skeleton);
        // Exactly one bolt, at the skeleton's position.
        assertEquals(List.of(skeleton.m_20182_()), bolts().stream().map(Entity::m_20182_).toList());
        // The bolt is credited to the thrower.
        assertSame(player, bolts().get(0).getCause());
    }

    @Test
    void tempestNeedsATempestTridentsHit() {
        var player = player(Game.stack(Game.TRIDENT, ModEnchantments.TEMPEST, 1), EMPTY);
        // The player holds a tempest trident but throws a plain one, then hits by hand; neither
        // makes a bolt.
        new ThrownTrident(level, player, new ItemStack(Game.TRIDENT)).hit(skeleton);
        skeleton.hurt(hit(player), 1);
        assertTrue(bolts().isEmpty());
    }

    /**
     * Sets both hands; EMPTY clears a hand.
     */
    private ServerPlayer player(ItemStack mainHand, ItemStack offHand) {
        var player = Game.player(level, Vec3.f_82478_);
        player.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        player.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        return player;
    }

    private ServerPlayer blocker(ItemStack shield) {
        var player = player(EMPTY, shield);
        // Starting the off-hand use is what makes the player block. runner calls this even with
        // EMPTY in that hand.
        player.startUsingItem(InteractionHand.OFF_HAND);
        return player;
    }

    /**
     * Returns a voidstep wearer that has already taken the given step, so its first hit can be
     * dodged when that step counts as moving.
     */
    private ServerPlayer runner(Vec3 motion, ItemStack shield) {
        var player = blocker(shield);
        player.setItemSlot(EquipmentSlot.LEGS, Game.stack(Game.LEGGINGS, ModEnchantments.VOIDSTEP, 1));
        walk(player, motion);
        return player;
    }

    /** Moves the player as a client's move does on the server: its motion stays zero. */
    private static void walk(ServerPlayer player, Vec3 step) {
        player.m_146884_(player.m_20182_().m_82549_(step));
    }

    /**
     * owner may be null for an ownerless arrow. target may be null to leave the arrow unlanded, as
     * shoot and the arrow damage sources need.
     */
    private AbstractArrow shot(Entity owner, LivingEntity target) {
        var arrow = new AbstractArrow(EntityType.ARROW, level);
        arrow.m_5602_(owner);
        arrow.m_20256_(IN);
        if (target != null) {
            arrow.hit(target);
        }
        return arrow;
    }

    private double shoot(Entity owner, boolean crossbow) {
        // The arrow only gets motion IN here. Adding it to the level afterwards is what lets the
        // tension handler, an EntityEvent.ADD listener, change its speed. For example, a level 2
        // bow makes the motion 1.5 times the length of IN, so this returns 1.5.
        var arrow = shot(owner, null);
        arrow.shotFromCrossbow = crossbow;
        level.m_7967_(arrow);
        return arrow.m_20184_().m_82553_() / IN.m_82553_();
    }

    /**
     * A direct hit by the entity, used for melee hits and trophy kills.
     */
    private static DamageSource hit(Entity player) {
        return new DamageSource(DamageTypes.f_268464_, player);
    }

    private List<Item> kill(EntityType<LivingEntity> type, DamageSource source) {
        // Earlier item entities are cleared first, so the result holds this kill's drops only.
        level.entities.removeIf(ItemEntity.class::isInstance);
        // 100 damage kills the new entity in one hit.
        new LivingEntity(type, level).hurt(source, 100);
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem().m_41720_()).toList();
    }

    private List<LightningBolt> bolts() {
        return level.entities.stream().filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).toList();
    }

    private static void assertVec(Vec3 expected, Vec3 actual) {
        // Compares by the length of the difference, within 1e-9.
        assertEquals(0, expected.m_82546_(actual).m_82553_(), 1e-9);
    }
}
