/*
 * Tests tunnel, lode and ember. Before each test, world() builds a fresh level with stone filling
 * the box x -3..6, y -2..6, z 0..6, which is 10 * 9 * 7 = 630 blocks. A test then places ores or
 * odd blocks and adds a miner looking at the face of O. It breaks a block through
 * player.f_8941_.m_9280_ and counts blocks, air, drops and the tool's m_41773_ value. air(radius)
 * checks the cube a tunnel of that radius clears, while count scans the whole box.
 */
package com.privadex.benchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privadex.benchantments.enchantment.ModEnchantments;
import com.privadex.benchantments.event.EmberSmelting;

import dev.architectury.utils.Env;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MiningTest {
    private static final TagKey<Block> PICK = BlockTags.MINEABLE_WITH_PICKAXE;
    /**
     * ORE and DEEP share this tag and the same drop; the vein alternates them, so lode has to
     * follow both.
     */
    private static final TagKey<Block> IRON = TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("forge", "ores/iron"));
    private static final Item RAW = Items.register("minecraft:raw_iron", new Item(0));
    private static final Item INGOT = Items.register("minecraft:iron_ingot", new Item(0));
    private static final Item RAW_GOLD = Items.register("minecraft:raw_gold", new Item(0));
    /**
     * GOLD stacks to 4, so ember's 6 gold from 3 raw gold comes out as stacks of 4 and 2.
     */
    private static final Item GOLD = Items.register("minecraft:gold_ingot", new Item(0).stacksTo(4));
    private static final Item COBBLE = Items.register("minecraft:cobblestone", new Item(0));
    private static final Block STONE = new Block(1.5F, COBBLE, PICK);
    private static final Block ORE = new Block(3.0F, RAW, PICK, IRON);
    private static final Block DEEP = new Block(4.5F, RAW, PICK, IRON);
    // In mineable/pickaxe, so only its hardness spares it.
    private static final Block BEDROCK = new Block(-1.0F, null, PICK);
    private static final Block DIRT = new Block(0.5F, null);
    /**
     * O is the block every miner looks at. air(radius) centres on it in x and y and starts at its
     * z.
     */
    private static final BlockPos O = new BlockPos(0, 1, 0);
    /**
     * Each vein block touches the one before it. (1,1,0) shares a face with O, and the rest follow
     * by steps of (1,1,1), (0,1,0) and (1,1,1), so lode must reach diagonal neighbours. The extra
     * ore at (5,6,4) is two steps off on every axis from (3,4,2) and must survive.
     */
    private static final List<BlockPos> VEIN = List.of(new BlockPos(1, 1, 0), new BlockPos(2, 2, 1),
            new BlockPos(2, 3, 1), new BlockPos(3, 4, 2));
    private ServerLevel level;

    @BeforeAll
    static void start() throws Exception {
        Game.start(Env.SERVER);
        // Set once here because the Block objects are static and shared by every test.
        ORE.experience = 1;
        DEEP.experience = 1;
    }

    @BeforeEach
    void world() {
        // A new level per test, so blocks broken in one test never carry over.
        level = new ServerLevel();
        for (int x = -3; x <= 6; x++) {
            for (int y = -2; y <= 6; y++) {
                for (int z = 0; z <= 6; z++) {
                    set(new BlockPos(x, y, z), STONE);
                }
            }
        }
    }

    @Test
    void tunnelBreaksCubeBehindFace() {
        ServerPlayer player = miner(Game.stack(Game.PICKAXE, ModEnchantments.TUNNEL, 1), 1.5D);
        // Breaking O reports success.
        assertTrue(player.f_8941_.m_9280_(O));
        // Radius 1 clears the full 3 * 3 * 3 cube behind the face: 27 air blocks, leaving 630 - 27
        // stone.
        assertEquals(27, air(1));
        assertEquals(630 - 27, count(STONE));
        // The whole 27-block cube leaves the tool's m_41773_ at 1, not 27.
        assertEquals(1, player.m_21205_().m_41773_());
    }

    @Test
    void tunnelTwoSparesBedrockAndUnharvestable() {
        set(new BlockPos(1, 2, 1), BEDROCK);
        set(new BlockPos(-2, 0, 4), DIRT);
        // Before mining, bedrock (pickaxe-mineable but with hardness -1) sits at (1, 2, 1) and
        // dirt, which has no pickaxe tag, at (-2, 0, 4).
        ServerPlayer player = miner(Game.stack(Game.PICKAXE, ModEnchantments.TUNNEL, 2), 1.5D);
        player.f_8941_.m_9280_(O);
        // Radius 2 spans 5 * 5 * 5 = 125 blocks. Both odd blocks lie inside it and stay, so 123
        // become air.
        assertEquals(123, air(2));
        // The product is 1 only when exactly one bedrock and one dirt remain.
        assertEquals(1, count(BEDROCK) * count(DIRT));
        assertEquals(1, player.m_21205_().m_41773_());
    }

    @Test
    void tunnelSkipped() {
        // Three runs, each on a rebuilt world: sneaking with tunnel 1, tunnel 1 with a look height
        // of 2.5 instead of 1.5, and a plain pickaxe. Each breaks only the block passed in, so the
        // radius 1 cube holds a single air block.
        for (int i = 0; i < 3; i++) {
            world();
            ItemStack tool = i == 2 ? new ItemStack(Game.PICKAXE) : Game.stack(Game.PICKAXE, ModEnchantments.TUNNEL, 1);
            ServerPlayer player = miner(tool, i == 1 ? 2.5D : 1.5D);
            player.setShiftKeyDown(i == 0);
            player.f_8941_.m_9280_(O);
            assertEquals(1, air(1));
        }
    }

    @Test
    void lodeBreaksVeinAndGathersDrops() {
        // Mining O with lode removes O and the four vein blocks, leaving only the far ore. vein()
        // replaced 6 stone, so 624 stone remain.
        vein();
        miner(Game.stack(Game.PICKAXE, ModEnchantments.LODE, 1), 1.5D).f_8941_.m_9280_(O);
        assertEquals(1, count(ORE) + count(DEEP));
        assertEquals(630 - 6, count(STONE));
        List<Entity> drops = level.entities.stream().filter(entity -> !(entity instanceof Player)).toList();
        // The five broken ores leave ten non-player entities, all at the same point taken from O.
        assertEquals(10, drops.size());
        assertTrue(drops.stream().allMatch(drop -> drop.m_20182_().equals(Vec3.m_82512_(O))));
        // Only the origin's own drop keeps the toss the game gives it.
        assertEquals(1, drops.stream().filter(drop -> !drop.m_20184_().equals(Vec3.f_82478_)).count());
    }

    @Test
    void lodeStops() {
        vein();
        ItemStack tool = Game.stack(Game.PICKAXE, ModEnchantments.LODE, 1);
        ServerPlayer player = miner(tool, 1.5D);
        // Breaking stone at (-2, 1, 0) with lode takes that block alone: the 6 replaced by vein()
        // plus this one give 630 - 7.
        player.f_8941_.m_9280_(new BlockPos(-2, 1, 0));
        assertEquals(630 - 7, count(STONE));
        // With m_41721_(249), one below the 250 passed when the pickaxe was registered, only O
        // breaks. That leaves 6 - 1 = 5 blocks of ORE and DEEP.
        tool.m_41721_(249);
        player.f_8941_.m_9280_(O);
        assertEquals(5, count(ORE) + count(DEEP));
    }

    @Test
    void emberSmeltsDrop() {
        // Only a recipe for RAW exists, so the ore's drop turns into one ingot.
        level.m_7465_().add(new AbstractCookingRecipe(RecipeType.f_44108_, RAW, new ItemStack(INGOT)));
        set(O, ORE);
        miner(Game.stack(Game.PICKAXE, ModEnchantments.EMBER, 1), 1.5D).f_8941_.m_9280_(O);
        assertEquals("[1 iron_ingot]", names(level.entities.stream()
                .filter(ItemEntity.class::isInstance).map(item -> ((ItemEntity) item).getItem()).toList()));
    }

    @Test
    void emberBranches() {
        level.m_7465_().add(new AbstractCookingRecipe(RecipeType.f_44108_, RAW, new ItemStack(INGOT)));
        level.m_7465_().add(new AbstractCookingRecipe(RecipeType.f_44109_, RAW_GOLD, new ItemStack(GOLD, 2)));
        // Three raw gold at 2 gold each make 6, which GOLD's stack size of 4 splits into 4 and 2.
        // Cobblestone has no recipe and passes through unchanged. The two recipes use different
        // recipe types and both are found.
        List<ItemStack> drops = List.of(new ItemStack(RAW_GOLD, 3), new ItemStack(COBBLE));
        ItemStack ember = Game.stack(Game.PICKAXE, ModEnchantments.EMBER, 1);
        assertEquals("[4 gold_ingot, 2 gold_ingot, 1 cobblestone]", names(EmberSmelting.transformDrops(level, ember, drops)));
        drops = List.of(new ItemStack(RAW));
        // Without ember, and also with ember on an axe, the very same list object comes back.
        assertSame(drops, EmberSmelting.transformDrops(level, new ItemStack(Game.PICKAXE), drops));
        assertSame(drops, EmberSmelting.transformDrops(level, Game.stack(Game.AXE, ModEnchantments.EMBER, 1), drops));
    }

    /**
     * Stands the player at (0.5, 0, -1.5), in front of O's z = 0 face, looking at x 0.5, z 0 and
     * the given height.
     */
    private ServerPlayer miner(ItemStack tool, double lookY) {
        ServerPlayer player = Game.player(level, new Vec3(0.5D, 0.0D, -1.5D));
        player.setItemSlot(EquipmentSlot.MAINHAND, tool);
        player.lookAt(new Vec3(0.5D, lookY, 0.0D));
        return player;
    }

    /**
     * Places O, the four vein blocks alternating ORE and DEEP, and one separate ore: six stone
     * blocks replaced in all.
     */
    private void vein() {
        set(O, ORE);
        for (int i = 0; i < VEIN.size(); i++) {
            set(VEIN.get(i), i % 2 == 0 ? ORE : DEEP);
        }
        set(new BlockPos(5, 6, 4), ORE);
    }

    private void set(BlockPos pos, Block block) {
        level.setBlock(pos, block.defaultBlockState());
    }

    /**
     * Scans the same 630-block box that world() fills.
     */
    private int count(Block block) {
        int count = 0;
        for (int x = -3; x <= 6; x++) {
            for (int y = -2; y <= 6; y++) {
                for (int z = 0; z <= 6; z++) {
                    count += level.m_8055_(new BlockPos(x, y, z)).m_60713_(block) ? 1 : 0;
                }
            }
        }
        return count;
    }

    /**
     * A cube of side 2 * radius + 1, centred on O in x and y and running from z 0 into the stone.
     * Radius 1 covers 27 blocks and radius 2 covers 125.
     */
    private int air(int radius) {
        int count = 0;
        for (int x = -radius; x <= radius; x++) {
            for (int y = 1 - radius; y <= 1 + radius; y++) {
                for (int z = 0; z <= 2 * radius; z++) {
                    count += level.m_8055_(new BlockPos(x, y, z)).m_60795_() ? 1 : 0;
                }
            }
        }
        return count;
    }

    /**
     * Formats each stack as its count and id path, for example 4 gold_ingot.
     */
    private static String names(List<ItemStack> stacks) {
        return stacks.stream().map(stack -> stack.m_41613_() + " "
                + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).m_135815_()).toList().toString();
    }
}
