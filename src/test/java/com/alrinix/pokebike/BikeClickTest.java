/*
 * Checks what a player's click on a placed bike does, depending on the held stack, ownership,
 * riders, water, config and inventory space. Each test gets a fresh TestHost and a second server
 * player. Bikes are spawned unowned through BikeSpawner, and click puts the given stack in the
 * main hand before calling method_5688 with that hand. Ownership comes from the first empty-hand
 * click, which also mounts the bike. A pick-up is checked through method_31481, the world's entity
 * list and the inventory; a refusal is checked through the packets recorded in field_13987.sent.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.entity.BikeSpawner;
import com.alrinix.pokebike.entity.PokeBikeEntities;
import com.alrinix.pokebike.item.PokeBikeItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5894;
import net.minecraft.class_5905;

import org.junit.jupiter.api.Test;

class BikeClickTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with its own host, world and
     * config.
     */
    private final TestHost host = new TestHost();
    /**
     * A random UUID keeps this player distinct from host.player, so ownership checks can tell the
     * two apart.
     */
    private final class_3222 other = host.server.addPlayer(UUID.randomUUID());

    /** An unowned bike with no rider, at (0.5, 1.01, 3.5 + 3 * n). */
    private BikeEntity spawn(class_1299<? extends BikeEntity> type, int n) {
        // n = 2 gives block (0, 1, 9); the 3-block step puts the bikes of one test in separate
        // places.
        BikeSpawner.spawnBike(type, host.world, new class_2338(0, 1, 3 + 3 * n), 0.0F, null);
        // This relies on spawnBike appending the new bike at the end of the world's entity list.
        return (BikeEntity) host.world.entities().get(host.world.entities().size() - 1);
    }

    private void click(class_3222 player, BikeEntity bike, class_1799 held) {
        // The held stack is replaced before every click, so earlier clicks cannot leave a
        // different item in hand.
        player.setStackInHand(class_1268.MAIN_HAND, held);
        bike.method_5688(player, class_1268.MAIN_HAND);
    }

    private static class_1799 wrench() {
        return new class_1799(PokeBikeItems.WRENCH.get());
    }

    @Test
    void theWrenchPicksABikeUpAsItsOwnColourItem() {
        BikeEntity bike = spawn(PokeBikeEntities.BLUE_BIKE.get(), 0);

        click(host.player, bike, wrench());

        assertTrue(bike.method_31481());
        assertFalse(host.world.entities().contains(bike));
        // With an empty inventory, the item lands in slot 0 and keeps the bike's colour: blue
        // bike, blue item.
        assertSame(PokeBikeItems.BLUE_BIKE.get(), host.player.inventory[0].getItem());
    }

    @Test
    void aClickMountsAFreeBikeAndClaimsIt() {
        BikeEntity bike = spawn(PokeBikeEntities.RED_BIKE.get(), 0);

        click(host.player, bike, class_1799.EMPTY);
        // The second player's click comes after the first player is already riding, and it must
        // neither mount nor change the owner.
        click(other, bike, class_1799.EMPTY);

        assertSame(bike, host.player.method_5854());
        assertNull(other.method_5854());
        assertEquals(host.player.method_5667(), bike.save().method_25926("Owner"));
    }

    @Test
    void noBikeIsMountedWhileItTouchesWater() {
        // (0, 1, 3) is the block that spawn(..., 0) puts the bike in.
        host.world.setBlock(0, 1, 3, class_1937.Block.WATER);
        click(host.player, spawn(PokeBikeEntities.RED_BIKE.get(), 0), class_1799.EMPTY);
        assertNull(host.player.method_5854());
    }

    @Test
    void anotherPlayersBikeIsRefusedWithATitleUnlessThePlayerIsAnOperator() {
        BikeEntity bike = spawn(PokeBikeEntities.RED_BIKE.get(), 0);
        click(other, bike, class_1799.EMPTY);
        other.stopRiding();
        // Clearing here leaves only the packets sent by the refused click below.
        host.player.field_13987.sent.clear();

        click(host.player, bike, wrench());

        assertFalse(bike.method_31481());
        // The list must be exactly a class_5905 built from (0, 80, 20) followed by one more
        // packet, so the refusal sends two packets.
        assertEquals(List.of(new class_5905(0, 80, 20), host.player.field_13987.sent.get(1)), host.player.field_13987.sent);
        assertEquals("message.pokebike.ownership.pickup_denied", ((class_5894) host.player.field_13987.sent.get(1)).text().key());

        // The same wrench click that was refused now succeeds once the player's permission level
        // is 2.
        host.player.permissionLevel = 2;
        click(host.player, bike, wrench());
        assertTrue(bike.method_31481());
    }

    @Test
    void withOwnershipOffAnyoneMayPickUpAnOwnedBike() throws Exception {
        BikeEntity bike = spawn(PokeBikeEntities.RED_BIKE.get(), 0);
        click(other, bike, class_1799.EMPTY);
        other.stopRiding();
        // The config changes after the bike is already owned, so the check uses the config in
        // force at click time.
        TestHost.config("{\"bikeOwnershipEnabled\": false}");

        click(host.player, bike, wrench());

        assertTrue(bike.method_31481());
    }

    @Test
    void theOwnerSurvivesSavingAndLoadingAndABadOwnerTagIsRefused() {
        BikeEntity owned = spawn(PokeBikeEntities.RED_BIKE.get(), 0);
        click(other, owned, class_1799.EMPTY);
        other.stopRiding();
        BikeEntity loaded = spawn(PokeBikeEntities.RED_BIKE.get(), 1);
        // The copy gets the other player as owner only through save() and load().
        loaded.load(owned.save());
        class_2487 bad = new class_2487();
        bad.putString("Owner", "not a uuid");
        BikeEntity badlyOwned = spawn(PokeBikeEntities.RED_BIKE.get(), 2);
        badlyOwned.load(bad);
        host.player.field_13987.sent.clear();

        click(host.player, loaded, wrench());
        click(host.player, badlyOwned, wrench());
        assertFalse(loaded.method_31481());
        assertFalse(badlyOwned.method_31481());
        // Two refusals at two packets each, as in the title test, give 4; the bike with the bad
        // tag refuses the host player too.
        assertEquals(4, host.player.field_13987.sent.size());

        // The saved owner can still pick up the loaded copy.
        click(other, loaded, wrench());
        assertTrue(loaded.method_31481());
    }

    @Test
    void noBikeIsPickedUpWhileAnyBikeHasARider() {
        BikeEntity bike = spawn(PokeBikeEntities.RED_BIKE.get(), 0);
        // A rider on a different bike, the green one at n = 1, is enough to block picking up the
        // red one.
        click(other, spawn(PokeBikeEntities.GREEN_BIKE.get(), 1), class_1799.EMPTY);

        click(host.player, bike, wrench());

        assertFalse(bike.method_31481());
        other.stopRiding();
        click(host.player, bike, wrench());
        assertTrue(bike.method_31481());
    }

    @Test
    void aFullInventoryLeavesThePickedUpBikeOnTheGround() {
        // 36 wrenches leave no free slot for the bike item.
        for (int slot = 0; slot < 36; slot++) host.player.inventory[slot] = wrench();

        click(host.player, spawn(PokeBikeEntities.YELLOW_BIKE.get(), 0), wrench());

        // The yellow bike item ends up as the first stack on the ground.
        assertSame(PokeBikeItems.YELLOW_BIKE.get(), host.world.groundStacks.get(0).getItem());
    }

    @Test
    void withoutTheWrenchRuleASneakingEmptyHandPicksUpAndTheWrenchDoesNot() throws Exception {
        TestHost.config("{\"requireWrenchToPickupBike\": false}");
        BikeEntity bike = spawn(PokeBikeEntities.RED_BIKE.get(), 0);

        // With the rule off, this wrench click leaves the bike in the world. The player is then
        // taken off it before the sneaking empty-hand click, which is the one that picks it up.
        click(host.player, bike, wrench());
        assertFalse(bike.method_31481());
        host.player.stopRiding();

        host.player.setSneaking(true);
        click(host.player, bike, class_1799.EMPTY);
        assertTrue(bike.method_31481());
    }
}
