/*
 * Runs the mod's behaviour end to end on each of the three loaders: every test first calls
 * Launcher.start, then drives the registered items, entities, recipes, dispenser behaviours and
 * renderers and checks the level's entities, saved values and stacks. Ids are resolved through
 * BuiltInRegistries, which start fills, so the helpers item and type work only after it. Colours
 * are compared as plain ints: savedColor reads an entity's colour back through a save, and dye
 * reads a stack's DYED_COLOR component, or null when it has none.
 */
package com.elbetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;

import launch.Launcher;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.BoatRenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The mod's behaviour, each test run on the three loaders as the launcher starts them. */
class DyeableBoatsTest {
    private static final String BOAT = "dyeable_boat";
    private static final String CHEST = "dyeable_chest_boat";
    /**
     * An RGB value with no alpha byte, so a test that ORs in 0xFF000000 and expects this value
     * back shows that the colour is masked to 24 bits.
     */
    private static final int BLUE_GREY = 0x336699;

    /**
     * Runtime retention lets JUnit find ParameterizedTest and ValueSource through this
     * meta-annotation, so each method marked with it runs three times, with the loader name as its
     * String argument.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @ParameterizedTest
    @ValueSource(strings = {"fabric", "forge", "neoforge"})
    @interface OnEachLoader {
    }

    @OnEachLoader
    void loadingRegistersEverything(String loader) throws Exception {
        Launcher.start(loader);
        // Comparing the key lists, not sets, also checks registration order: the plain boat before
        // the chest boat, with no other entries.
        assertEquals(List.of(id(BOAT), id(CHEST)), List.copyOf(BuiltInRegistries.ENTITY_TYPE.entries.keySet()));
        assertEquals(List.of(id(BOAT), id(CHEST)), List.copyOf(BuiltInRegistries.ITEM.entries.keySet()));
        assertEquals(List.of(id("brush_boat"), id("chest_boat")), List.copyOf(BuiltInRegistries.RECIPE_SERIALIZER.entries.keySet()));
        // Exactly the two items get a dispenser behaviour, and the next line checks that each
        // entity type gets exactly one renderer provider.
        assertEquals(Set.of(item(BOAT), item(CHEST)), DispenserBlock.DISPENSER_REGISTRY.keySet());
        assertEquals(Set.of(type(BOAT), type(CHEST)), EntityRenderers.PROVIDERS.keySet());
    }

    @OnEachLoader
    void toolsTabHoldsEveryColourInOrder(String loader) throws Exception {
        Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = Launcher.start(loader);
        List<ItemStack> tools = tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES);
        // 18 is one undyed boat, one boat for each of the 16 dye colours, and one undyed chest
        // boat at the end.
        assertEquals(18, tools.size());
        assertTrue(tools.get(0).is(item(BOAT)));
        assertNull(dye(tools.get(0)));
        for (DyeColor color : DyeColor.values()) {
            // The offset of 1 skips the undyed boat, so the dyed boats must follow DyeColor's
            // declaration order.
            ItemStack stack = tools.get(color.ordinal() + 1);
            assertTrue(stack.is(item(BOAT)));
            // The mask drops the alpha byte that getTextureDiffuseColor carries, since the stored
            // component holds only 24 bits.
            assertEquals(color.getTextureDiffuseColor() & 0xFFFFFF, dye(stack));
        }
        assertTrue(tools.get(17).is(item(CHEST)));
        assertNull(dye(tools.get(17)));
        // The mod adds nothing to the building blocks tab.
        assertEquals(List.of(), tabs.get(CreativeModeTabs.BUILDING_BLOCKS));
    }

    @OnEachLoader
    void usingTheItemPlacesItsBoat(String loader) throws Exception {
        Launcher.start(loader);
        ServerLevel level = new ServerLevel();
        // The player stands above this water block and looks straight down (xRot 90), so the
        // fluid-stopping ray hits the water's top, near y 64, where the boat is placed.
        level.water.add(new BlockPos(0, 63, 0));
        Player player = new Player();
        player.setPos(0.5, 64, 0.5);
        player.setYRot(90);
        player.xRot = 90;
        ItemStack named = stack(BOAT, BLUE_GREY);
        named.set(DataComponents.CUSTOM_NAME, Component.literal("Ferry"));
        assertEquals(InteractionResult.SUCCESS, use(named, level, player));
        Entity boat = level.entities.get(0);
        assertSame(type(BOAT), boat.getType());
        assertEquals(BLUE_GREY, savedColor(boat));
        assertEquals("Ferry", boat.getCustomName().getString());
        assertEquals(90, boat.getYRot());
        assertEquals(64, boat.getY(), 0.1);
        // A single non-creative stack is used up by one placement.
        assertTrue(named.isEmpty());

        // Creative players have infinite materials, so the count stays at 1.
        player.creative = true;
        ItemStack chest = new ItemStack(item(CHEST));
        assertEquals(InteractionResult.SUCCESS, use(chest, level, player));
        assertSame(type(CHEST), level.entities.get(1).getType());
        assertEquals(1, chest.getCount());

        // On a client-side level use still reports SUCCESS but adds no entity, because only the
        // server spawns the boat.
        Level client = new Level(true);
        client.water.addAll(level.water);
        assertEquals(InteractionResult.SUCCESS, use(chest, client, player));
        assertEquals(List.of(), client.entities);

        // Looking straight up hits nothing, so use returns PASS and no third boat appears.
        player.xRot = -90;
        assertEquals(InteractionResult.PASS, use(chest, level, player));
        assertEquals(2, level.entities.size());
    }

    @OnEachLoader
    void colourIsSavedAndLoaded(String loader) throws Exception {
        Launcher.start(loader);
        for (String kind : List.of(BOAT, CHEST)) {
            ServerLevel level = new ServerLevel();
            ValueOutput saved = new ValueOutput();
            // The colour goes in with a full alpha byte and is saved as the 24-bit value.
            boat(kind, level, 0xFF000000 | BLUE_GREY).saveWithoutId(saved);
            assertEquals(BLUE_GREY, saved.values.get("dye_color"));
            Entity loaded = type(kind).create(level);
            loaded.load(new ValueInput(saved.values));
            assertEquals(BLUE_GREY, savedColor(loaded));
            // A boat loaded with no dye_color key reports -1, the same value the renderer test
            // uses for an undyed boat.
            Entity old = type(kind).create(level);
            old.load(new ValueInput(Map.of()));
            assertEquals(-1, savedColor(old));
        }
    }

    @OnEachLoader
    void breakingDropsTheBoatsItem(String loader) throws Exception {
        Launcher.start(loader);
        for (String kind : List.of(BOAT, CHEST)) {
            ServerLevel level = new ServerLevel();
            AbstractBoat dyed = boat(kind, level, BLUE_GREY);
            dyed.setCustomName(Component.literal("Ferry"));
            // The first drop comes from the dyed, named boat and must keep both its colour and its
            // name.
            dyed.destroy(level);
            boat(kind, level, -1).destroy(level);
            assertEquals(2, level.entities.size());
            ItemStack dyedDrop = ((ItemEntity) level.entities.get(0)).getItem();
            assertTrue(dyedDrop.is(item(kind)));
            assertEquals(BLUE_GREY, dye(dyedDrop));
            assertEquals("Ferry", dyedDrop.get(DataComponents.CUSTOM_NAME).getString());
            // The undyed boat drops its item with no dye component at all.
            assertNull(dye(((ItemEntity) level.entities.get(1)).getItem()));

            // With entity drops turned off the boat is still removed, but no item entity is added.
            level.getGameRules().set(GameRules.ENTITY_DROPS, false);
            AbstractBoat noDrop = boat(kind, level, BLUE_GREY);
            noDrop.destroy(level);
            assertTrue(noDrop.isRemoved());
            assertEquals(2, level.entities.size());
        }
    }

    @OnEachLoader
    void dispenserPutsBoatsOnWater(String loader) throws Exception {
        Launcher.start(loader);
        ServerLevel level = new ServerLevel();
        // The dispenser sits at (0, 64, 0), so facing east its front block (1, 64, 0) is water:
        // the boat spawns at y 65, centred at x 1.5.
        level.water.add(new BlockPos(1, 64, 0));
        ItemStack chest = stack(CHEST, BLUE_GREY);
        DispenserBlock.dispenseFrom(dispenser(level, Direction.EAST), chest);
        Entity boat = level.entities.get(0);
        assertSame(type(CHEST), boat.getType());
        assertEquals(BLUE_GREY, savedColor(boat));
        assertEquals(Direction.EAST.toYRot(), boat.getYRot());
        assertEquals(1.5, boat.getX());
        assertTrue(chest.isEmpty());

        // Facing west the front block (-1, 64, 0) is empty with water below it, so the boat spawns
        // at y 64.
        level.water.add(new BlockPos(-1, 63, 0));
        DispenserBlock.dispenseFrom(dispenser(level, Direction.WEST), stack(BOAT, BLUE_GREY));
        assertSame(type(BOAT), level.entities.get(1).getType());
        assertEquals(64, level.entities.get(1).getY());

        // The front block to the north is solid even though water lies beneath it, so the default
        // behaviour throws the item out with its dye intact.
        level.solid.add(new BlockPos(0, 64, -1));
        level.water.add(new BlockPos(0, 63, -1));
        ItemStack blocked = stack(BOAT, BLUE_GREY);
        DispenserBlock.dispenseFrom(dispenser(level, Direction.NORTH), blocked);
        ItemStack thrown = ((ItemEntity) level.entities.get(2)).getItem();
        assertTrue(thrown.is(item(BOAT)));
        assertEquals(BLUE_GREY, dye(thrown));
        assertTrue(blocked.isEmpty());
    }

    @OnEachLoader
    void brushRecipeDyesABoat(String loader) throws Exception {
        Launcher.start(loader);
        // The recipe is fetched by the id of its serializer.
        CustomRecipe recipe = Launcher.recipe("brush_boat");
        ItemStack red = new ItemStack(new DyeItem(DyeColor.RED, new Item.Properties()));
        ItemStack blue = new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()));
        // The empty middle slot is skipped, so a boat and a dye three slots apart still match.
        CraftingInput boatAndRed = CraftingInput.of(new ItemStack(item(BOAT)), ItemStack.EMPTY, red);
        assertTrue(recipe.matches(boatAndRed, null));
        ItemStack redBoat = recipe.assemble(boatAndRed, null);
        assertTrue(redBoat.is(item(BOAT)));
        assertEquals(DyeColor.RED.getTextureDiffuseColor() & 0xFFFFFF, dye(redBoat));
        // findPair does not depend on grid order: the dye comes first here, and the red chest
        // boat's colour is replaced with blue rather than mixed.
        CraftingInput redChestAndBlue = CraftingInput.of(blue, stack(CHEST, DyeColor.RED.getTextureDiffuseColor()));
        assertTrue(recipe.matches(redChestAndBlue, null));
        ItemStack blueChest = recipe.assemble(redChestAndBlue, null);
        assertTrue(blueChest.is(item(CHEST)));
        assertEquals(DyeColor.BLUE.getTextureDiffuseColor() & 0xFFFFFF, dye(blueChest));
        // A boat alone, a dye alone, and a boat with two dyes all fail: the second dye finds slot
        // 1 already taken and makes findPair return null.
        assertFalse(recipe.matches(CraftingInput.of(new ItemStack(item(BOAT))), null));
        assertFalse(recipe.matches(CraftingInput.of(red), null));
        assertFalse(recipe.matches(CraftingInput.of(new ItemStack(item(BOAT)), red, blue), null));
    }

    @OnEachLoader
    void chestRecipeKeepsTheBoatsColour(String loader) throws Exception {
        Launcher.start(loader);
        CustomRecipe recipe = Launcher.recipe("chest_boat");
        // Masked first, because a stack built by the recipe holds only 24 bits and is compared
        // with this value.
        int green = DyeColor.GREEN.getTextureDiffuseColor() & 0xFFFFFF;
        CraftingInput greenBoat = CraftingInput.of(new ItemStack(Items.CHEST), stack(BOAT, green));
        assertTrue(recipe.matches(greenBoat, null));
        ItemStack greenChest = recipe.assemble(greenBoat, null);
        assertTrue(greenChest.is(item(CHEST)));
        assertEquals(green, dye(greenChest));
        CraftingInput plainBoat = CraftingInput.of(new ItemStack(item(BOAT)), new ItemStack(Items.CHEST));
        assertTrue(recipe.matches(plainBoat, null));
        // An undyed plain boat yields a chest boat without a dye component.
        assertNull(dye(recipe.assemble(plainBoat, null)));
        assertFalse(recipe.matches(CraftingInput.of(new ItemStack(item(BOAT))), null));
        // Only plain boats pass the first test, so a chest boat plus a chest does not match.
        assertFalse(recipe.matches(CraftingInput.of(new ItemStack(item(CHEST)), new ItemStack(Items.CHEST)), null));
    }

    @OnEachLoader
    void rendererTintsTheHull(String loader) throws Exception {
        Launcher.start(loader);
        // A plain boat is drawn in one pass whose tint is the colour with an opaque alpha byte
        // added.
        List<Object[]> boat = draw(BOAT, BLUE_GREY);
        assertEquals(1, boat.size());
        assertEquals(0xFF336699, boat.get(0)[2]);
        assertEquals(Identifier.fromNamespaceAndPath("elbetra", "textures/entity/boat/dyeable_boat.png"), boat.get(0)[1]);
        // An undyed boat (-1) is tinted with this fixed colour instead of white.
        assertEquals(0xFFC8A060, draw(BOAT, -1).get(0)[2]);

        // A chest boat takes two passes: the tinted hull with the mod's texture, then the chest
        // untinted (-1) with the game's oak chest boat texture.
        List<Object[]> chest = draw(CHEST, BLUE_GREY);
        assertEquals(2, chest.size());
        assertEquals(0xFF336699, chest.get(0)[2]);
        assertEquals(Identifier.fromNamespaceAndPath("elbetra", "textures/entity/chest_boat/dyeable_chest_boat.png"), chest.get(0)[1]);
        assertEquals(-1, chest.get(1)[2]);
        assertEquals(Identifier.withDefaultNamespace("textures/entity/chest_boat/oak.png"), chest.get(1)[1]);
        Model hull = (Model) chest.get(0)[0];
        Model chestOnly = (Model) chest.get(1)[0];
        // The two passes share no parts: the hull model shows every hull part and the chest model
        // hides them, showing only the chest.
        for (String part : List.of("bottom", "back", "front", "right", "left", "left_paddle", "right_paddle")) {
            assertTrue(hull.root().getChild(part).visible);
            assertFalse(chestOnly.root().getChild(part).visible);
        }
        assertTrue(chestOnly.root().getChild("chest").visible);
        for (List<Object[]> submitted : List.of(boat, chest)) {
            // Each tinted texture must exist as a resource under the mod's assets folder.
            assertNotNull(DyeableBoatsTest.class.getResource("/assets/elbetra/" + ((Identifier) submitted.get(0)[1]).path()));
        }
    }

    /** Draws a boat of that kind and colour through the renderer its loader registered; each entry is {model, texture, tint}. */
    private static List<Object[]> draw(String kind, int color) {
        // The renderer comes from the provider the loader registered, so this also checks the
        // client wiring.
        BoatRenderer renderer = EntityRenderers.PROVIDERS.get(type(kind)).create(new EntityRendererProvider.Context());
        BoatRenderState state = renderer.createRenderState();
        renderer.extractRenderState(boat(kind, new ServerLevel(), color), state, 0);
        List<Object[]> submitted = new ArrayList<>();
        // The collector records only the model, the texture of the render type and the tint of
        // each submitted model, in draw order.
        renderer.submit(state, new PoseStack(), (model, s, pose, renderType, light, overlay, tint, sprite, outline, crumbling) -> submitted.add(new Object[] {model, renderType.texture(), tint}), null);
        return submitted;
    }

    private static InteractionResult use(ItemStack stack, Level level, Player player) {
        // DyeableBoatItem.use reads the stack from the player's hand, so it has to be put there
        // first.
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack.getItem().use(level, player, InteractionHand.MAIN_HAND);
    }

    private static BlockSource dispenser(ServerLevel level, Direction facing) {
        // Every dispenser sits at (0, 64, 0); only its facing changes between calls.
        return new BlockSource(level, new BlockPos(0, 64, 0), new BlockState().setValue(DispenserBlock.FACING, facing));
    }

    /** A boat of that kind in the level, given its colour the way a save does. */
    private static AbstractBoat boat(String kind, ServerLevel level, int color) {
        AbstractBoat boat = (AbstractBoat) type(kind).create(level);
        // The colour is set by loading a dye_color value, the same path a saved world takes.
        boat.load(new ValueInput(Map.of("dye_color", color)));
        level.addFreshEntity(boat);
        return boat;
    }

    private static int savedColor(Entity entity) {
        ValueOutput output = new ValueOutput();
        entity.saveWithoutId(output);
        // Unboxing the value means a boat that saved no dye_color key would make this throw.
        return (Integer) output.values.get("dye_color");
    }

    private static ItemStack stack(String kind, int color) {
        ItemStack stack = new ItemStack(item(kind));
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(color));
        return stack;
    }

    private static Integer dye(ItemStack stack) {
        DyedItemColor color = stack.get(DataComponents.DYED_COLOR);
        // null marks a stack without a dye component, apart from any colour value.
        return color == null ? null : color.rgb();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("elbetra", path);
    }

    private static Item item(String kind) {
        return BuiltInRegistries.ITEM.entries.get(id(kind));
    }

    private static EntityType<?> type(String kind) {
        return BuiltInRegistries.ENTITY_TYPE.entries.get(id(kind));
    }
}
