/*
 * Checks how a ridden bike moves. Before each test, a red bike is placed with the host player
 * riding and one server tick runs. send delivers one strafe and forward input through
 * PokeBikeNetwork and ticks the server once. Tests cover the client-to-server path, input from a
 * non-rider, clamping before normalising, the speed multiplier, a one-block step, and where a
 * dismounted rider ends up.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.network.PokeBikeNetwork;

import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2743;
import net.minecraft.class_2777;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RidingTest {
    private final TestHost host = new TestHost();
    private BikeEntity bike;

    @BeforeEach
    void placeBike() {
        bike = host.placeRedBike();
        host.server.tick();
    }

    private void send(float strafe, float forward) {
        PokeBikeNetwork.sendBikeInput(bike.method_5628(), strafe, forward, 0.0F);
        host.server.tick();
    }

    @Test
    void theLocalPlayersForwardInputDrivesTheBikeOnBothSides() {
        class_1297 clientBike = host.client.trackEntity(bike);
        // The client copy must already carry the client player as its rider before any input is
        // given.
        assertTrue(host.client.player.method_5854() == clientBike);

        host.client.player.field_6250 = 1.0F;
        for (int tick = 0; tick < 5; tick++) {
            host.client.tick();
            host.server.tick();
        }

        // Five ticks at 0.7 each move z from 2.5 to 6.0, and the client copy must match.
        assertEquals("(0.500, 1.000, 6.000)", bike.method_19538().toString());
        assertEquals(bike.method_19538().toString(), clientBike.method_19538().toString());
        // The rider sits 0.7 - 0.4 + 0.18 above the bike.
        assertEquals("(0.500, 1.480, 6.000)", host.player.method_19538().toString());
        // The remaining z velocity is 0.7 × 0.65 = 0.455.
        assertEquals(0.7 * 0.65, bike.method_18798().field_1350, 1.0E-6);
    }

    @Test
    void inputFromAPlayerNotRidingThatBikeIsDropped() {
        host.player.stopRiding();
        class_3222 other = host.server.addPlayer(UUID.randomUUID());
        other.method_5873(bike, true);

        // The input comes from the host player, who no longer rides this bike, so the bike stays
        // at z 2.5.
        send(0.0F, 1.0F);

        assertEquals("(0.500, 1.000, 2.500)", bike.method_19538().toString());
    }

    @Test
    void inputIsClampedToOneBeforeItIsNormalised() {
        send(5.0F, 1.0F);

        // (5, 1) as sent would head mostly sideways; clamped to (1, 1) it is a 45 degree diagonal.
        double step = 0.7 / Math.sqrt(2);
        // Each axis moves by 0.7 / √2 ≈ 0.495.
        assertEquals(0.5 + step, bike.method_23317(), 1.0E-6);
        assertEquals(2.5 + step, bike.method_23321(), 1.0E-6);
    }

    @Test
    void theSpeedMultiplierScalesTheSpeed() throws Exception {
        TestHost.config("{\"bikeSpeedMultiplier\": 2.0}");
        send(0.0F, 1.0F);
        // 2.0 × 0.7 gives 1.4 blocks in one tick.
        assertEquals(2.5 + 1.4, bike.method_23321(), 1.0E-6);
    }

    @Test
    void theBikeClimbsAOneBlockStepButNotAWall() {
        host.world.setBlock(0, 1, 4, class_1937.Block.SOLID);
        for (int tick = 0; tick < 4; tick++) send(0.0F, 1.0F);
        // After four ticks, the bike is up on the step at y 2.0 and past its middle.
        assertEquals(2.0, bike.method_23318(), 1.0E-6);
        assertTrue(bike.method_23321() > 4.5);

        host.world.setBlock(0, 2, 7, class_1937.Block.SOLID);
        host.world.setBlock(0, 3, 7, class_1937.Block.SOLID);
        for (int tick = 0; tick < 4; tick++) send(0.0F, 1.0F);
        // A wall two blocks high stops the bike 0.65 short of its face at z 7.
        assertEquals(7.0 - 0.65, bike.method_23321(), 1.0E-6);
    }

    @Test
    void aDismountedRiderStandsOnTheFirstFreeNeighbourAndTheBikeFreezesForOneTick() {
        // One tick moves the bike to z 3.2, inside block (0, 1, 3).
        send(0.0F, 1.0F);
        host.player.field_13987.sent.clear();
        // The bike stands in block (0, 1, 3); its north neighbour is blocked at head height.
        host.world.setBlock(0, 2, 2, class_1937.Block.SOLID);

        host.player.stopRiding();

        // North is blocked, so the rider is set down at the east neighbour, block (1, 1, 3).
        assertEquals("(1.500, 1.000, 3.500)", host.player.method_19538().toString());
        // The rider then gets two packets about the bike, a class_2777 and then a class_2743, both
        // with its id.
        assertTrue(host.player.field_13987.sent.get(0) instanceof class_2777 position && position.entityId() == bike.method_5628());
        assertTrue(host.player.field_13987.sent.get(1) instanceof class_2743 velocity && velocity.entityId() == bike.method_5628());
        double z = bike.method_23321();
        host.server.tick();
        // The bike holds still for one tick after the dismount and moves again on the next.
        assertEquals(z, bike.method_23321());
        host.server.tick();
        assertTrue(bike.method_23321() > z);
    }
}
