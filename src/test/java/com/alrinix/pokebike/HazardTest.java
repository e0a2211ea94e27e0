/*
 * Checks what water, lava and damage do to a ridden bike, and how a fall hurts the rider. Before
 * each test, a red bike is placed with the host player riding and the server ticks once. Hazards
 * are entered by writing a block at (0, 1, 3), sending one forward input through PokeBikeNetwork
 * and ticking. Messages are read back as the text of the class_5894 packets sent to the player.
 * Fall tests lift the bike and tick 40 times so it has landed before health is read.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.entity.BikeSpawner;
import com.alrinix.pokebike.entity.PokeBikeEntities;
import com.alrinix.pokebike.network.PokeBikeNetwork;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5894;
import net.minecraft.class_8111;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HazardTest {
    private final TestHost host = new TestHost();
    private BikeEntity bike;

    @BeforeEach
    void placeBike() {
        bike = host.placeRedBike();
        host.server.tick();
    }

    /** Drives one tick into block (0, 1, 3). */
    private void driveInto(class_1937.Block block) {
        // The block is written before the input, so the single move ends inside it. At the default
        // speed, one forward tick takes the bike from z 2.5 to 3.2, inside block z 3.
        host.world.setBlock(0, 1, 3, block);
        PokeBikeNetwork.sendBikeInput(bike.method_5628(), 0.0F, 1.0F, 0.0F);
        host.server.tick();
    }

    private List<String> overlays() {
        // Only overlay packets are kept, turned into their plain text.
        return host.player.field_13987.sent.stream().filter(class_5894.class::isInstance)
                .map(packet -> ((class_5894) packet).text().getString()).toList();
    }

    @Test
    void waterThrowsTheRiderOffWithAMessage() {
        driveInto(class_1937.Block.WATER);

        assertNull(host.player.method_5854());
        // Water only unseats the rider; the bike stays.
        assertFalse(bike.method_31481());
        assertEquals(List.of("The bike can’t be used in water."), overlays());
    }

    @Test
    void lavaThrowsTheRiderOffAndDestroysTheBikeThatTick() {
        driveInto(class_1937.Block.LAVA);

        assertNull(host.player.method_5854());
        // In lava, the bike is gone in the same tick that throws the rider off.
        assertTrue(bike.method_31481());
        assertEquals(List.of("The bike can’t be used in lava."), overlays());
    }

    @Test
    void whileTheMessageCoolsDownTheRiderIsStillThrownOff() {
        // (0, 1, 2) is the block the bike stands in, at z 2.5, so the first tick already throws
        // the rider off and shows the message.
        host.world.setBlock(0, 1, 2, class_1937.Block.WATER);
        host.server.tick();
        host.world.setBlock(0, 1, 2, null);
        host.server.tick();
        host.server.tick();
        // The water is cleared and two ticks pass before remounting; that is still within the
        // message's cooldown.
        host.player.method_5873(bike, true);

        host.world.setBlock(0, 1, 2, class_1937.Block.WATER);
        host.server.tick();

        assertNull(host.player.method_5854());
        // The rider is unseated again, but no second overlay is sent.
        assertEquals(1, overlays().size());
    }

    @Test
    void onlyLavaAndFallDamageReachTheBikeAndBothDestroyIt() {
        // A player attack of 100 is refused and leaves the bike in place.
        assertFalse(bike.method_5643(new class_1282(class_8111.PLAYER_ATTACK), 100.0F));
        assertFalse(bike.method_31481());

        // The two damage types accepted here each destroy the bike, even at 1.0 and 0.5.
        assertTrue(bike.method_5643(new class_1282(class_8111.field_42338), 1.0F));
        assertTrue(bike.method_31481());

        BikeSpawner.spawnBike(PokeBikeEntities.RED_BIKE.get(), host.world, new class_2338(0, 1, 6), 0.0F, null);
        // The first bike is already removed, so the one spawned at block (0, 1, 6) is the one
        // returned here.
        BikeEntity second = host.onlyBike();
        assertTrue(second.method_5643(new class_1282(class_8111.field_42347), 0.5F));
        assertTrue(second.method_31481());
    }

    /** Lifts the ridden bike so that it falls the given height onto the floor. */
    private void fall(double height) {
        bike.setPosition(0.5, 1.0 + height, 2.5);
        // 40 ticks are enough to land from these heights; the assert checks the bike rests on the
        // floor top at y 1.0.
        for (int tick = 0; tick < 40; tick++) host.server.tick();
        assertEquals(1.0, bike.method_23318(), 1.0E-6);
    }

    @Test
    void aLongFallHurtsTheRiderByAQuarterOfTheRoundedUpExcess() {
        fall(10.5);

        // 10.5 blocks less 4 is 6.5, rounded up to 7, times 0.25.
        assertEquals(20.0F - 1.75F, host.player.health);
        assertFalse(bike.method_31481());
    }

    @Test
    void noFallDamageWithinTheThresholdOrWhileItIsOff() throws Exception {
        // A 4.0 block fall equals the default bikeFallDamageNoDamageMaxBlocks of 4 and does no
        // damage, so the limit is inclusive.
        fall(4.0);
        assertEquals(20.0F, host.player.health);

        TestHost.config("{\"bikeFallDamageEnabled\": false}");
        fall(10.5);
        assertEquals(20.0F, host.player.health);
    }
}
