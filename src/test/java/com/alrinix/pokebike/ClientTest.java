/*
 * Checks the client side: renderers exist for every bike item and type, and drawing a bike or a
 * bike item emits the expected vertices. Bikes are made directly in the client world and drawn
 * through the entity render dispatcher into a RecordingVertexConsumers. The recorded vertices are
 * read back per render layer: the colour's texture layer built by cutout, and the shadow layer.
 * draw swaps in a new recorder each time, so a test sees only its latest draw. The item tests
 * instead reuse one recorder and tell renders apart by index. The last test drives the GeckoLib
 * movement controller through repeated draws.
 */
package com.alrinix.pokebike;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrinix.pokebike.client.render.BikeRenderer;
import com.alrinix.pokebike.client.render.RedBikeItemBEWLR;
import com.alrinix.pokebike.entity.BikeEntity;
import com.alrinix.pokebike.entity.PokeBikeEntities;
import com.alrinix.pokebike.item.PokeBikeItems;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.RecordingVertexConsumers;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_811;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.AnimationController;

class ClientTest {
    /**
     * Vertices are looked up by layer, so this must equal the layer the renderer draws the shadow
     * into, built from the same texture.
     */
    private static final class_1921 SHADOW = class_1921.method_24469(class_2960.method_60656("textures/misc/shadow.png"));

    private final TestHost host = new TestHost();
    /**
     * Not final, because draw replaces it on every call.
     */
    private RecordingVertexConsumers drawn = new RecordingVertexConsumers();

    private BikeEntity clientBike(class_1299<? extends BikeEntity> type, float yaw) {
        BikeEntity bike = type.method_5883(host.client.field_1687);
        // The bike is placed at (0, 1, 0) with the given yaw and a pitch of 0.
        bike.method_5808(0.0, 1.0, 0.0, yaw, 0.0F);
        return bike;
    }

    private void draw(BikeEntity bike, float partialTick) {
        drawn = new RecordingVertexConsumers();
        // The bike's own yaw is passed as the render yaw, with zero offsets and light value 0.
        host.client.method_1561().method_3954(bike, 0.0, 0.0, 0.0, bike.method_36454(), partialTick, new class_4587(), drawn, 0);
    }

    private static class_1921 cutout(String colour) {
        // "blue" gives textures/entity/blue_bike.png in the mod's namespace.
        return class_1921.method_23576(PokeBike.id("textures/entity/" + colour + "_bike.png"));
    }

    @Test
    void clientLoadingRegistersARendererForEachBikeItemAndType() {
        for (class_1792 item : List.of(PokeBikeItems.RED_BIKE.get(), PokeBikeItems.BLUE_BIKE.get(),
                PokeBikeItems.YELLOW_BIKE.get(), PokeBikeItems.GREEN_BIKE.get())) {
            // All four bike items need a builtin item renderer, or the lookup returns null.
            assertNotNull(BuiltinItemRendererRegistry.INSTANCE.get(item));
        }
        for (class_1299<? extends BikeEntity> type : List.of(PokeBikeEntities.RED_BIKE.get(), PokeBikeEntities.BLUE_BIKE.get(),
                PokeBikeEntities.YELLOW_BIKE.get(), PokeBikeEntities.GREEN_BIKE.get())) {
            // A client bike of each type must resolve to a BikeRenderer through the dispatcher.
            assertInstanceOf(BikeRenderer.class, host.client.method_1561().getRenderer(clientBike(type, 0.0F)));
        }
    }

    @Test
    void aBikeIsDrawnInItsColourWithAStretchedShadowTurnedToItsHeading() {
        draw(clientBike(PokeBikeEntities.BLUE_BIKE.get(), 30.0F), 1.0F);

        // The blue layer holds a single recorded vertex, so the colour is checked through the
        // texture, not the model geometry.
        assertEquals(1, drawn.vertices(cutout("blue")).size());
        List<RecordingVertexConsumers.Vertex> shadow = drawn.vertices(SHADOW);
        assertEquals(4, shadow.size());
        // The expected turn is 270 minus the yaw: 240 degrees about Y for a yaw of 30.
        Quaternionf turn = new Quaternionf().rotationY((float) Math.toRadians(270.0F - 30.0F));
        // Before turning, the shadow is 2 long on x and 0.2 wide on z.
        float[][] corners = {{-1, -0.1F}, {-1, 0.1F}, {1, 0.1F}, {1, -0.1F}};
        for (int i = 0; i < 4; i++) {
            // Each corner is turned, then lifted 0.01, and must match the recorded corner in the
            // same order.
            Vector3f expected = turn.transform(new Vector3f(corners[i][0], 0, corners[i][1])).add(0, 0.01F, 0);
            assertTrue(expected.distance(shadow.get(i).position) < 1.0E-5, "corner " + i);
            // Every corner has alpha 114.
            assertEquals(114, shadow.get(i).color[3]);
        }
    }

    @Test
    void noShadowForAnInvisibleBikeOrWithEntityShadowsOff() {
        BikeEntity bike = clientBike(PokeBikeEntities.RED_BIKE.get(), 0.0F);
        bike.setInvisible(true);
        draw(bike, 1.0F);
        assertEquals(0, drawn.vertices(SHADOW).size());

        bike.setInvisible(false);
        // The finally block turns the option back on even if the draw throws.
        host.client.field_1690.method_42435().set(false);
        try {
            draw(bike, 1.0F);
        } finally {
            host.client.field_1690.method_42435().set(true);
        }
        assertEquals(0, drawn.vertices(SHADOW).size());
        // With shadows off, the model is still drawn.
        assertEquals(1, drawn.vertices(cutout("red")).size());
    }

    @Test
    void betweenTicksTheModelTurnsWithThePartialTick() {
        BikeEntity bike = clientBike(PokeBikeEntities.RED_BIKE.get(), 20.0F);
        // A previous yaw of 10 and a current yaw of 20 at partial tick 0.5 give 15.
        bike.field_5982 = 10.0F;

        draw(bike, 0.5F);

        // The model's front is turned by 180 - 15 degrees.
        Vector3f front = new Quaternionf().rotationY((float) Math.toRadians(165.0F)).transform(new Vector3f(0, 0, 1));
        // The first red vertex's normal must match the model front, turned to 165 degrees.
        assertTrue(front.distance(drawn.vertices(cutout("red")).get(0).normal) < 1.0E-5);
    }

    @Test
    void bikeItemsAreDrawnInTheirColourWithTheirDisplayTransform() {
        class_4587 matrices = new class_4587();
        class_1799 stack = new class_1799(PokeBikeItems.GREEN_BIKE.get());

        // The green item is rendered twice into one recorder with two different display contexts;
        // get(0) comes from this first render and get(1) from the second.
        BuiltinItemRendererRegistry.INSTANCE.get(PokeBikeItems.GREEN_BIKE.get()).render(stack, class_811.field_4319, matrices, drawn, 0, 0);
        Vector3f fixedFrame = drawn.vertices(cutout("green")).get(0).position;
        BuiltinItemRendererRegistry.INSTANCE.get(PokeBikeItems.GREEN_BIKE.get()).render(stack, class_811.field_4320, matrices, drawn, 0, 0);

        // About the block centre: turned 90 degrees, scaled 0.4, lifted 0.03125 before the scale.
        assertTrue(new Vector3f(0.3F, 0.3125F, 0.7F).distance(fixedFrame) < 1.0E-5);
        // The second context must place the model elsewhere.
        assertNotEquals(fixedFrame, drawn.vertices(cutout("green")).get(1).position);
        // A depth of 1 after both renders means each render popped every matrix it pushed.
        assertEquals(1, matrices.depth());
    }

    @Test
    void theOtherRedItemRendererDrawsARedBikeEntity() {
        class_4587 matrices = new class_4587();
        // This item renderer draws a whole red bike entity: the model at (0.5, 0.35, 0.5) and a
        // 4-corner shadow.
        new RedBikeItemBEWLR().method_3166(new class_1799(PokeBikeItems.RED_BIKE.get()), class_811.field_4318, matrices, drawn, 0, 0);

        assertTrue(new Vector3f(0.5F, 0.35F, 0.5F).distance(drawn.vertices(cutout("red")).get(0).position) < 1.0E-5);
        assertEquals(4, drawn.vertices(SHADOW).size());
        assertEquals(1, matrices.depth());
    }

    @Test
    void theRideAnimationFollowsTheSpeedAndStopsAfterNineSlowFrames() {
        // placeRedBike leaves the host player riding, and trackEntity gives the client's copy.
        BikeEntity bike = (BikeEntity) host.client.trackEntity(host.placeRedBike());
        AnimationController<?> movement = bike.getAnimatableInstanceCache().getManager().controllers().get(0);

        // A velocity of 0.3 along z.
        bike.method_18800(0.0, 0.0, 0.3);
        draw(bike, 1.0F);
        // From 1.0 toward 0.3 / 0.1 = 3, clamped: 18% of the way.
        assertEquals(List.of("animation (loop)"), movement.currentAnimation().stages);
        // 1.36 = 1.0 + 0.18 × (3.0 − 1.0).
        assertEquals(1.36, movement.animationSpeed(), 1.0E-6);

        // Without a rider, the next draw clears the animation.
        host.client.player.stopRiding();
        draw(bike, 1.0F);
        assertNull(movement.currentAnimation());

        host.client.player.method_5873(bike, true);
        bike.method_18800(0.0, 0.0, 0.0);
        // With zero velocity, eight frames still keep the animation at speed 0.08; the ninth draw
        // clears it.
        for (int frame = 1; frame <= 8; frame++) {
            draw(bike, 1.0F);
            assertEquals(0.08, movement.animationSpeed(), 1.0E-6);
            assertNotNull(movement.currentAnimation());
        }
        draw(bike, 1.0F);
        assertNull(movement.currentAnimation());
    }
}
