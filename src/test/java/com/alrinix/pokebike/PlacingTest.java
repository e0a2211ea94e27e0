/*
 * Checks placing bikes from an item. Used in the air, the item targets the block the player looks
 * at, spawns the bike of its own colour on top, takes the player's yaw, records the owner and
 * seats the player. Used on a block face, it spawns the bike beside that face. Tests cover when
 * nothing is placed and nothing is spent: no room, another bike in the way, no player, no block
 * looked at, spectators and non-builders. They also cover infinite materials, the client side and
 * ownership turned off. Outcomes are compared as class_1269 constants from
 * method_7836(...).result() or method_7884.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.entity.BlueBikeEntity;
import com.alrinix.pokebike.entity.GreenBikeEntity;
import com.alrinix.pokebike.entity.YellowBikeEntity;
import com.alrinix.pokebike.item.PokeBikeItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class PlacingTest {
    private final TestHost host = new TestHost();

    private class_1269 useRedBikeLookingAtTheFloor() {
        // Yaw 30 and pitch 45 are the view that hits floor block (-1, 0, 1).
        host.player.look(30.0F, 45.0F);
        host.player.setStackInHand(class_1268.MAIN_HAND, new class_1799(PokeBikeItems.RED_BIKE.get()));
        return PokeBikeItems.RED_BIKE.get().method_7836(host.world, host.player, class_1268.MAIN_HAND).result();
    }

    @Test
    void usingABikeInTheAirPlacesItOnTheBlockLookedAtAndSeatsItsOwner() {
        assertEquals(class_1269.field_21466, useRedBikeLookingAtTheFloor());

        BikeEntity bike = host.onlyBike();
        // Eyes at 2.62 looking 45 degrees down and 30 to the side hit the floor block (-1, 0, 1).
        assertEquals(new class_243(-0.5, 1.01, 1.5).toString(), bike.method_19538().toString());
        // The bike takes the player's yaw of 30.
        assertEquals(30.0F, bike.method_36454());
        assertEquals(host.player.method_5667(), bike.save().method_25926("Owner"));
        assertSame(bike, host.player.method_5854());
        // A count of 0 shows the one item was spent.
        assertEquals(0, host.player.method_5998(class_1268.MAIN_HAND).getCount());
    }

    @Test
    void aBuilderUsingEachColourInTheAirRidesABikeOfThatColour() {
        List<class_1792> bikes = List.of(PokeBikeItems.RED_BIKE.get(), PokeBikeItems.BLUE_BIKE.get(),
                PokeBikeItems.YELLOW_BIKE.get(), PokeBikeItems.GREEN_BIKE.get());
        List<Class<?>> colours = List.of(BikeEntity.class, BlueBikeEntity.class, YellowBikeEntity.class, GreenBikeEntity.class);
        // The player is taken off the previous bike first, and x = -5.5, -1.5, 2.5, 6.5 places
        // each bike 4 blocks from the last.
        for (int i = 0; i < bikes.size(); i++) {
            host.player.stopRiding();
            host.player.setPosition(4 * i - 5.5, 1.0, 0.5);
            host.player.look(0.0F, 45.0F);
            host.player.setStackInHand(class_1268.MAIN_HAND, new class_1799(bikes.get(i)));

            assertEquals(class_1269.field_21466, bikes.get(i).method_7836(host.world, host.player, class_1268.MAIN_HAND).result());
            // The red bike is BikeEntity itself; the other colours are subclasses.
            assertEquals(colours.get(i), host.player.method_5854().getClass());
        }
    }

    @Test
    void usingABikeOnABlockFacePlacesItsOwnColourBesideTheFace() {
        class_1799 stack = new class_1799(PokeBikeItems.BLUE_BIKE.get());
        // Using the UP face of block (0, 0, 5) puts the bike in block (0, 1, 5).
        class_1838 context = new class_1838(host.world, host.player, new class_2338(0, 0, 5), class_2350.UP, stack);

        assertEquals(class_1269.field_21466, PokeBikeItems.BLUE_BIKE.get().method_7884(context));

        BikeEntity bike = host.onlyBike();
        assertEquals(BlueBikeEntity.class, bike.getClass());
        assertEquals(new class_243(0.5, 1.01, 5.5).toString(), bike.method_19538().toString());
        assertEquals(0, stack.getCount());
    }

    @Test
    void nothingIsPlacedOrSpentWhereTheBikeWouldNotFit() {
        class_1799 stack = new class_1799(PokeBikeItems.RED_BIKE.get());
        class_1838 context = new class_1838(host.world, host.player, new class_2338(0, 0, 5), class_2350.UP, stack);
        // A solid block at (0, 2, 5) leaves no room above the spot, so the result is field_5814.
        host.world.setBlock(0, 2, 5, class_1937.Block.SOLID);
        assertEquals(class_1269.field_5814, PokeBikeItems.RED_BIKE.get().method_7884(context));
        host.world.setBlock(0, 2, 5, null);
        // Once the block is cleared, the same context places a bike, and a fresh stack is taken
        // for the next try.
        PokeBikeItems.RED_BIKE.get().method_7884(context);
        stack = new class_1799(PokeBikeItems.RED_BIKE.get());

        // The first bike stands in the way of a second one.
        assertEquals(class_1269.field_5814, PokeBikeItems.RED_BIKE.get().method_7884(
                new class_1838(host.world, host.player, new class_2338(0, 0, 5), class_2350.UP, stack)));
        // Still a single bike in the world.
        host.onlyBike();
        assertEquals(1, stack.getCount());

        // In the air, a blocked spot spends nothing either.
        host.world.setBlock(-1, 2, 1, class_1937.Block.SOLID);
        useRedBikeLookingAtTheFloor();
        host.onlyBike();
        assertEquals(1, host.player.method_5998(class_1268.MAIN_HAND).getCount());
    }

    @Test
    void aPlayerWithInfiniteMaterialsKeepsTheStack() {
        // With field_7477 set, the stack keeps its count after placing.
        host.player.method_31549().field_7477 = true;
        useRedBikeLookingAtTheFloor();
        assertEquals(1, host.player.method_5998(class_1268.MAIN_HAND).getCount());
    }

    @Test
    void noPlayerNoBlockLookedAtSpectatorsAndNonBuildersPlaceNothing() throws Exception {
        class_1799 stack = new class_1799(PokeBikeItems.RED_BIKE.get());
        // A null player gives field_5811.
        assertEquals(class_1269.field_5811, PokeBikeItems.RED_BIKE.get().method_7884(
                new class_1838(host.world, null, new class_2338(0, 0, 5), class_2350.UP, stack)));

        // A pitch of -30 looks upward, so no block is hit.
        host.player.look(0.0F, -30.0F);
        host.player.setStackInHand(class_1268.MAIN_HAND, stack);
        assertEquals(class_1269.field_5811, PokeBikeItems.RED_BIKE.get().method_7836(host.world, host.player, class_1268.MAIN_HAND).result());

        // Both the spectator flag and field_7476 are changed one at a time, so each refusal is
        // tested alone.
        host.player.spectator = true;
        assertEquals(class_1269.field_5811, useRedBikeLookingAtTheFloor());
        host.player.spectator = false;
        host.player.method_31549().field_7476 = false;
        assertEquals(class_1269.field_5811, useRedBikeLookingAtTheFloor());

        // None of the four attempts spawned a bike or spent the stack.
        assertNull(host.onlyBike());
        assertEquals(1, stack.getCount());
    }

    @Test
    void theClientSideSpawnsNothingAndReportsSuccess() {
        class_1799 stack = new class_1799(PokeBikeItems.RED_BIKE.get());
        class_1838 context = new class_1838(host.client.field_1687, host.client.player, new class_2338(0, 0, 5), class_2350.UP, stack);

        // On the client, the result is field_5812, the client world still holds one entity, and
        // the stack is untouched.
        assertEquals(class_1269.field_5812, PokeBikeItems.RED_BIKE.get().method_7884(context));
        assertEquals(1, host.client.field_1687.entities().size());
        assertNull(host.client.player.method_5854());
        assertEquals(1, stack.getCount());
    }

    @Test
    void withOwnershipOffThePlacedBikeHasNoOwner() throws Exception {
        TestHost.config("{\"bikeOwnershipEnabled\": false}");
        useRedBikeLookingAtTheFloor();
        // With ownership off, the saved tag has no Owner key at all.
        assertEquals(false, host.onlyBike().save().method_10545("Owner"));
    }
}
