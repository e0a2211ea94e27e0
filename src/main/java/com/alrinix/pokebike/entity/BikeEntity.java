/*
 * Implements a rideable bike entity: each tick the server applies the rider's latest input,
 * delivered through setServerInput, as horizontal velocity, then adds gravity, moves, decays
 * velocity and reacts to water and lava. The rider's own client runs the same movement steps
 * locally and forwards its input through PokeBikeNetwork. Yaw follows the rider while mounted and
 * otherwise turns toward the direction of travel. Interaction either mounts the bike or turns it
 * back into its item, optionally guarded by an owner UUID saved in the entity's data, and a
 * dismount freezes simulation for one tick and resends position and velocity to clients.
 */
package com.alrinix.pokebike.entity;

import com.alrinix.pokebike.PokeBike;
import com.alrinix.pokebike.config.PokeBikeConfig;
import com.alrinix.pokebike.item.PokeBikeItems;
import com.alrinix.pokebike.network.PokeBikeNetwork;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2777;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5275;
import net.minecraft.class_5894;
import net.minecraft.class_5905;
import net.minecraft.class_8111;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BikeEntity extends class_1297 implements GeoEntity {

    private static final String OWNER_TAG = "Owner";

    private int dismountFreezeTicks = 0; // Remaining ticks to freeze after dismount.
    // Snapshot of pose/velocity stored at dismount and during the freeze.
    private class_243 committedPos = class_243.field_1353;  // committed at the moment of dismount
    private class_243 committedVel = class_243.field_1353;
    // Tunables
    private static final float PASSENGER_OFFSET = -0.4f;
    /**
     * Horizontal speed per tick while input is held; input is normalized first, so with a speed
     * multiplier of 1 both straight and diagonal input give exactly 0.7, and a multiplier of 1.5
     * gives 1.05.
     */
    private static final double MOVE_SPEED = 0.7D;
    private static final float STEP_HEIGHT = 1.0F;
    private static final float FALL_DAMAGE_REDUCTION = 0.25f;
    /**
     * Minimum gap, in ticks, between two liquid warnings to this bike's rider; entering liquid
     * still unseats the rider during the gap.
     */
    private static final int LIQUID_MESSAGE_COOLDOWN_TICKS = 100;
    // Animation smoothing
    private float animSpeedSmoothed = 1.0f;
    private int animStopDelayTicks = 0;
    /**
     * Last input reported for the rider, written by setServerInput; the server reads strafe and
     * forward every tick, and clients that are not simulating the bike use all three as they
     * stand.
     */
    private float serverStrafe;
    private float serverForward;
    private float serverYaw;
    /**
     * Applied after each move: x and z keep 65% per tick while y is untouched, so a riderless bike
     * moving at 0.7 slows to 0.455, then about 0.296, and so on.
     */
    private static final Vector3f DECELERATION = new Vector3f(0.65f, 1.0f, 0.65f);
    private static final float PASSENGER_ROTATION_LERP_STEP = 40.0f;
    /**
     * Floor for the per-tick turn in rotateTowards; VELOCITY_ROTATION_LERP_STEP equals it, so
     * turns toward the direction of travel always use a step limit of exactly 8 degrees.
     */
    private static final float MIN_ROTATION_LERP_STEP = 8.0f;
    private static final float VELOCITY_ROTATION_LERP_STEP = 8.0f;
    // Animation caching
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean hasMovementInput;
    /**
     * Tracked flag mirroring hasMovementInput; only the server writes it, from
     * handlePassengerInput with syncToClients, and it starts as false in method_5693.
     */
    private static final class_2940<Boolean> DATA_MOVEMENT_INPUT =
            class_2945.method_12791(BikeEntity.class, class_2943.field_13323);
    private boolean wasInWater;
    private boolean wasInLava;
    private int liquidMessageCooldownTicks;
    private static final int OWNERSHIP_DENY_STAY_TICKS = 80;
    private static final int OWNERSHIP_DENY_FADE_OUT_TICKS = 20;
    /**
     * Owner UUID, null when unclaimed; whenever ownerInvalid is true owner is null, because the
     * read path and assignOwner always set the pair together.
     */
    private UUID owner;
    /**
     * Set when the saved Owner entry exists but is not a UUID; while set, non-operator pickups are
     * refused and assignOwnerIfMissing will not claim the bike, and only assignOwner clears it.
     */
    private boolean ownerInvalid;

    private void storeServerStateNow() {
        committedPos = method_19538();
        committedVel = method_18798();
    }

    /**
     * Copying the current coordinates and angles into the previous-tick fields removes the gap
     * between old and new pose, so the bike shows at its current pose at once.
     */
    private void commitServerStateForDismount() {
        // Align previous pos/rotation with the current ones so no interpolation happens
        field_6038 = method_23317();
        field_5971 = method_23318();
        field_5989 = method_23321();
        field_5982 = method_36454();
        field_6004 = method_36455();
        committedPos = method_19538();
        committedVel = method_18798();
    }

    /**
     * Sends a position packet and a velocity packet for this bike through the server chunk manager
     * so clients get the committed pose without waiting; on a client level nothing is sent.
     */
    private void syncServerStateToTrackersNow() {
        if (method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14178().method_18754(this, new class_2777(this));
            serverLevel.method_14178().method_18754(this, new class_2743(this));
        }
    }

    private void requestOneTickFreezeAfterDismount() {
        dismountFreezeTicks = 1;
    }

    public BikeEntity(class_1299<? extends BikeEntity> type, class_1937 level) {
        super(type, level);
    }

    public class_2960 getBikeTexture() {
        return PokeBike.id("textures/entity/red_bike.png");
    }

    public class_1792 getBikeItem() {
        return PokeBikeItems.RED_BIKE.get();
    }

    public float method_49476() {
        // Step up full blocks
        return STEP_HEIGHT;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DATA_MOVEMENT_INPUT, false);
    }
    /**
     * Stores the rider's input; the values persist until the next call, so the server keeps
     * applying the last reported input on every tick in between.
     */
    public void setServerInput(float strafe, float forward, float yaw) {
        this.serverStrafe = strafe;
        this.serverForward = forward;
        this.serverYaw = yaw;
    }

    @Override
    protected void method_5652(class_2487 tag) {
        if (owner != null) {
            tag.method_25927(OWNER_TAG, owner);
        }
    }

    @Override
    protected void method_5749(class_2487 tag) {
        // Both ownership fields are cleared before reading, so a tag without Owner leaves the bike
        // unclaimed and an Owner entry that is not a UUID marks it invalid.
        owner = null;
        ownerInvalid = false;
        if (tag.method_10545(OWNER_TAG)) {
            if (tag.method_25928(OWNER_TAG)) {
                owner = tag.method_25926(OWNER_TAG);
            } else {
                ownerInvalid = true;
            }
        }
    }

    @Override
    public void method_5773() {
        // Runs once per tick after the base update; the server path is authoritative, and a client
        // only moves the bike itself when method_5787 holds.
        super.method_5773();
        if (!method_37908().field_9236) {
            if (liquidMessageCooldownTicks > 0) {
                liquidMessageCooldownTicks--;
            }

            // During the dismount freeze the tick ends here, skipping input, gravity, movement,
            // friction, liquid checks and updateOrientation, so the pose committed in method_5793
            // is not moved before clients receive it.
            if (dismountFreezeTicks > 0) {
                // Keep pose/velocity committed during freeze
                dismountFreezeTicks--;
                storeServerStateNow();
                return;
            }
            // Order matters: input sets horizontal velocity, gravity adjusts y, the move uses that
            // velocity, friction decays what is left, and the liquid check sees the post-move
            // position.
            handlePassengerInput(true, true);
            method_56990();
            method_5784(class_1313.field_6308, method_18798());
            applyFriction();
            handleLiquidContact();
            // The lava check follows handleLiquidContact, so the rider is unseated and warned
            // before the bike is discarded; method_31481 stops a second discard.
            if (method_5771() && !method_31481()) {
                // Lava destroys the bike
                destroyInLava();
                return;
            }
        } else {
            // Clients pass applyMovement only when predicting, so a client that is not driving
            // updates rotation and the input flag but never applies velocity or moves the bike.
            boolean predict = method_5787();
            handlePassengerInput(predict, false);
            if (predict) {
                method_56990();
                method_5784(class_1313.field_6308, method_18798());
                applyFriction();
                storeServerStateNow();
            }
        }

        updateOrientation();
    }

    @Override
    protected void method_5793(class_1297 passenger) {
        // Commit dismount state when server is authoritative
        if (!method_37908().field_9236) {
            commitServerStateForDismount();
            // Freeze one tick to avoid snapback
            requestOneTickFreezeAfterDismount();
        }

        super.method_5793(passenger);

        // commit after passenger is cleared
        if (!method_37908().field_9236) {
            commitServerStateForDismount();
            syncServerStateToTrackersNow();
        }
    }

    public boolean method_5863() {
        return true;
    }

    /**
     * Only lava and fall damage get past this check; method_5643 relies on it returning true for
     * everything else.
     */
    public boolean method_5679(class_1282 source) {
        if (source.method_49708(class_8111.field_42338)) {
            return false; // Lava can reach the bike
        }

        if (source.method_49708(class_8111.field_42347)) {
            return false; // Fall damage can reach the bike
        }

        return true; // Invulnerable to every other damage source
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) {
            return false;
        }

        // Only the server acts, and not on a removed bike: lava discards through destroyInLava,
        // fall damage discards directly, and both report true.
        if (method_37908().field_9236 || method_31481()) {
            return false;
        }

        if (source.method_49708(class_8111.field_42338)) {
            destroyInLava();
            return true;
        }

        if (source.method_49708(class_8111.field_42347)) {
            method_31472();
            return true;
        }

        return false;
    }

    @Override
    public boolean method_30949(class_1297 entity) {
        return true;
    }

    @Override
    protected boolean method_5860(class_1297 entity) {
        return false;
    }

    @Override
    protected void method_5865(class_1297 rider, class_1297.class_4738 callback) {
        // Players sit at the bike's position raised by getPassengerAttachmentOffset; other
        // passengers use the base placement.
        if (rider instanceof class_1657) {
            double riderOffset = getPassengerAttachmentOffset(rider);
            class_243 attachment = new class_243(0.0D, riderOffset, 0.0D)
                    .method_1024(-this.method_36454() * ((float) Math.PI / 180F));
            callback.accept(rider, this.method_23317() + attachment.field_1352, this.method_23318() + attachment.field_1351, this.method_23321() + attachment.field_1350);
            if (rider instanceof class_1309 living) {
                // The rider's head yaw is copied into method_5636 and field_6220 on every
                // placement, so both follow where the rider looks while seated.
                float headYaw = living.method_5791();
                living.method_5636(headYaw);
                living.field_6220 = headYaw;
            }
            return;
        }

        super.method_5865(rider, callback);
    }

    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Single-seat rule: at most one passenger, players only, and never while the bike touches
        // water or lava.
        return this.method_5685().isEmpty() && passenger instanceof class_1657 && !isTouchingLiquid();
    }

    @Override
    public class_1309 method_5642() {
        class_1297 passenger = this.method_31483();
        return passenger instanceof class_1309 living ? living : null;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        // Every path returns the same result built from the client flag; pickup takes priority
        // over mounting, and mounting happens only on the server and only when no one controls the
        // bike.
        class_1799 heldItem = player.method_5998(hand);
        PokeBikeConfig config = PokeBikeConfig.get();

        boolean isWrench = heldItem.method_31574(PokeBikeItems.WRENCH.get());
        boolean isEmptyHand = heldItem.method_7960();
        boolean isShiftPickup = player.method_5715() && isEmptyHand;

        // With requireWrenchToPickupBike the wrench alone triggers pickup, sneaking or not;
        // otherwise pickup needs sneaking with an empty hand, and anything else falls through to
        // mounting.
        boolean shouldPickup = config.requireWrenchToPickupBike ? isWrench : isShiftPickup;

        if (shouldPickup) {
            // Ownership is checked only when enabled and the player lacks permission level 2; an
            // unclaimed bike is claimed by this player first, so the comparison then passes.
            if (config.bikeOwnershipEnabled && !player.method_5687(2)) {
                if (ownerInvalid) {
                    sendOwnershipDenied(player);
                    return class_1269.method_29236(this.method_37908().field_9236);
                }
                assignOwnerIfMissing(player);
                if (owner != null && !owner.equals(player.method_5667())) {
                    sendOwnershipDenied(player);
                    return class_1269.method_29236(this.method_37908().field_9236);
                }
            }
            if (isPickupBlockedByRider()) {
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            // Only the server removes the bike: riders are unseated first, the bike item goes into
            // the inventory or is dropped by the player when it does not fit, and the entity is
            // discarded.
            if (!this.method_37908().field_9236 && !this.method_31481()) {
                this.method_5772();
                class_1799 bikeStack = new class_1799(this.getBikeItem());
                if (!player.method_7270(bikeStack)) {
                    player.method_7328(bikeStack, false);
                }
                this.method_31472();
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        if (this.method_5642() == null && !this.method_37908().field_9236) {
            // A free bike is claimed here when ownership is on, even if it touches liquid and the
            // mount is then refused.
            assignOwnerIfMissing(player);
            if (isTouchingLiquid()) {
                return class_1269.method_29236(this.method_37908().field_9236);
            }
            player.method_5804(this);
        }

        return class_1269.method_29236(this.method_37908().field_9236);
    }

    /**
     * Queries every BikeEntity the level returns for a box spanning ±30,000,000 horizontally and
     * the full build height, so pickup is refused while any of them, this one or another, carries
     * a player; always false on the client.
     */
    private boolean isPickupBlockedByRider() {
        if (this.method_37908().field_9236) {
            return false;
        }
        class_238 searchBox = new class_238(
                -30_000_000,
                this.method_37908().method_31607(),
                -30_000_000,
                30_000_000,
                this.method_37908().method_31600(),
                30_000_000
        );
        return !this.method_37908().method_8390(
                BikeEntity.class,
                searchBox,
                BikeEntity::hasPlayerPassenger
        ).isEmpty();
    }

    private static boolean hasPlayerPassenger(BikeEntity bike) {
        List<class_1297> passengers = bike.method_5685();
        return passengers.stream().anyMatch(passenger -> passenger instanceof class_1657);
    }

    /**
     * Package-private so BikeSpawner can claim a freshly placed bike; it overwrites any existing
     * owner and clears ownerInvalid, and does nothing on the client or for a null player.
     */
    void assignOwner(class_1657 player) {
        if (this.method_37908().field_9236 || player == null) {
            return;
        }
        owner = player.method_5667();
        ownerInvalid = false;
    }

    /**
     * Claims only a bike with no owner and no invalid entry, only on the server and only when
     * ownership is enabled.
     */
    private void assignOwnerIfMissing(class_1657 player) {
        if (this.method_37908().field_9236) {
            return;
        }
        PokeBikeConfig config = PokeBikeConfig.get();
        if (!config.bikeOwnershipEnabled) {
            return;
        }
        if (owner == null && !ownerInvalid) {
            assignOwner(player);
        }
    }

    /**
     * Sends title timing first (no fade-in, 80 ticks shown, 20 ticks fade-out) and then the
     * translated denial as an overlay message; only server players receive it.
     */
    private void sendOwnershipDenied(class_1657 player) {
        if (this.method_37908().field_9236) {
            return;
        }
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.field_13987.method_14364(new class_5905(
                    0,
                    OWNERSHIP_DENY_STAY_TICKS,
                    OWNERSHIP_DENY_FADE_OUT_TICKS
            ));
            serverPlayer.field_13987.method_14364(new class_5894(
                    class_2561.method_43471("message.pokebike.ownership.pickup_denied")
            ));
        }
    }

    // Prefer a free spot next to the bike when dismounting, then the bike's own block
    @Override
    public class_243 method_24829(class_1309 passenger) {
        class_2338 basePos = this.method_24515();

        // The first horizontal neighbour where method_30769 finds room for the passenger's entity
        // type wins, so the iteration order of the direction set decides between several free
        // sides.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_243 candidate = class_5275.method_30769(passenger.method_5864(), this.method_37908(), basePos.method_10093(direction), false);
            if (candidate != null) {
                return candidate;
            }
        }

        class_243 fallback = class_5275.method_30769(passenger.method_5864(), this.method_37908(), basePos, false);
        return fallback != null ? fallback : super.method_24829(passenger);
    }


    // Bike animation controllers
    private static final RawAnimation BIKE_LOOP = RawAnimation.begin().thenLoop("animation");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Plays the loop only while a controlling passenger is present, scaling playback by
        // smoothed horizontal speed; any other state resets the smoothing and the counter so the
        // next ride starts from zero.
        controllers.add(new AnimationController<>(this, "movement", 0, state -> {
            if (this.method_5782() && this.method_5642() != null) {
                double speed = this.method_18798().method_37267(); // horizontal speed per tick
                double stopThreshold = 0.0025;
                double baseSpeed = 0.1;

                // A speed of 0.1 per tick plays at normal rate; the target is clamped to 0..3 and
                // eased 18% of the way each call, so from 1.0 toward a speed of 0.2 (target 2.0)
                // the next value is 1.18.
                float target = (float)(speed / baseSpeed);
                target = class_3532.method_15363(target, 0.0f, 3.0f);

                final float smoothing = 0.18f;
                animSpeedSmoothed = class_3532.method_16439(smoothing, animSpeedSmoothed, target);

                // Counts consecutive calls below 0.0025; after more than 8 of them, and once the
                // smoothed rate has fallen under 0.08, the loop stops, while any faster call
                // resets the count.
                if (speed < stopThreshold) animStopDelayTicks++;
                else animStopDelayTicks = 0;

                if (animStopDelayTicks > 8 && animSpeedSmoothed < 0.08f) {
                    animSpeedSmoothed = 0.0f;
                    return PlayState.STOP;
                }

                // Playback never drops below 0.08 while the loop runs, so a slow roll still
                // animates.
                state.getController().setAnimationSpeed(Math.max(0.08f, animSpeedSmoothed));
                state.setAndContinue(BIKE_LOOP);
                return PlayState.CONTINUE;
            }

            animSpeedSmoothed = 0.0f;
            animStopDelayTicks = 0;
            return PlayState.STOP;
        }));
    }

    @Override
    public double getTick(Object object) {
        return this.field_6012;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
    // End bike animation controllers


    private void destroyInLava() {
        this.method_31472();
    }

    /**
     * Collects strafe, forward and yaw from the right source for this side, aligns the bike's yaw,
     * records whether input is held and, when applyMovement is set, replaces horizontal velocity
     * with the input direction while keeping vertical velocity; with no controlling passenger it
     * only clears the input flag.
     */
    private void handlePassengerInput(boolean applyMovement, boolean syncToClients) {
        class_1309 passenger = this.method_5642();
        if (passenger == null) {
            hasMovementInput = false;
            if (syncToClients) {
                this.field_6011.method_12778(DATA_MOVEMENT_INPUT, false);
            }
            return;
        }

        float strafe;
        float forward;
        float yaw;

        // Three sources: the simulating client reads the rider's own input and forwards it to the
        // server; the server uses the last values from setServerInput but takes the rider's
        // current yaw and records it; any other client reuses the stored values.
        if (this.method_37908().field_9236 && this.method_5787()) {
            strafe = passenger.field_6212;
            forward = passenger.field_6250;
            yaw = passenger.method_36454();
            if (applyMovement) {
                PokeBikeNetwork.sendBikeInput(this.method_5628(), strafe, forward, yaw);
            }
        } else if (!this.method_37908().field_9236) {
            strafe = this.serverStrafe;
            forward = this.serverForward;
            yaw = passenger.method_36454();
            this.serverYaw = yaw;
        } else {
            strafe = this.serverStrafe;
            forward = this.serverForward;
            yaw = this.serverYaw;
        }

        // The server snaps yaw and its previous value to the rider's yaw, while clients turn
        // gradually through rotateTowards.
        if (this.method_37908().field_9236) {
            updateRotationFromPassenger(passenger);
        } else {
            this.method_36456(yaw);
            this.field_5982 = yaw;
            this.method_5847(yaw);
        }

        class_243 input = new class_243(strafe, 0.0D, forward);
        // Inputs whose squared length is at most 1.0E-6 count as no input.
        this.hasMovementInput = input.method_1027() > 1.0E-6D;

        if (syncToClients) {
            this.field_6011.method_12778(DATA_MOVEMENT_INPUT, this.hasMovementInput);
        }

        if (applyMovement) {
            double speedMultiplier = PokeBikeConfig.get().bikeSpeedMultiplier;
            // Input (strafe, 0, forward) is normalized, scaled by MOVE_SPEED times
            // bikeSpeedMultiplier and rotated by the bike's yaw in radians; with no input the
            // horizontal velocity becomes zero at once, so a ridden bike stops as soon as input
            // stops.
            class_243 desiredHorizontal = this.hasMovementInput
                    ? input.method_1029().method_1021(MOVE_SPEED * speedMultiplier)
                    .method_1024(-this.method_36454() * ((float) Math.PI / 180F))
                    : class_243.field_1353;

            class_243 velocity = this.method_18798();
            this.method_18800(desiredHorizontal.field_1352, velocity.field_1351, desiredHorizontal.field_1350);

            if (!this.method_37908().field_9236) {
                // Setting field_6007 on the server each time movement is applied flags the new
                // velocity for sending to clients.
                this.field_6007 = true;
            }
        }
    }



    /**
     * Adds 0.08 of downward speed per tick unless method_5740 holds; since DECELERATION leaves y
     * unchanged, friction never slows the fall.
     */
    protected void method_56990() {
        if (!this.method_5740()) {
            this.method_18799(this.method_18798().method_1031(0.0D, -0.08D, 0.0D));
        }
    }

    private void applyFriction() {
        class_243 motion = this.method_18798().method_18805(DECELERATION.x(), DECELERATION.y(), DECELERATION.z());
        this.method_18799(motion);
    }

    /**
     * Height above the bike's origin for a player: half the bike's height, minus 0.4, plus a tenth
     * of the rider's height; a bike 1.0 tall with a rider 1.8 tall gives 0.5 - 0.4 + 0.18 = 0.28.
     */
    private double getPassengerAttachmentOffset(class_1297 rider) {
        return this.method_17682() * 0.5f + PASSENGER_OFFSET + rider.method_17682() * 0.1f;
    }

    /**
     * Keeps method_5636 and method_5847 equal to the bike's yaw; without passengers a moving bike
     * turns toward its direction of travel, and a still one also copies yaw into the previous-yaw
     * field so nothing interpolates.
     */
    private void updateOrientation() {
        // If player riding the bike, orientation should match the driver.
        if (this.method_5782()) {
            this.method_5636(this.method_36454());
            this.method_5847(this.method_36454());
            return;
        }

        class_243 velocity = this.method_18798();
        if (velocity.method_37268() > 0.0001D) {
            // atan2(z, x) in degrees minus 90: motion purely along +z gives 90 - 90 = 0, and along
            // +x gives 0 - 90 = -90.
            float targetYaw = (float) (class_3532.method_15349(velocity.field_1350, velocity.field_1352) * (180F / (float) Math.PI)) - 90.0f;
            rotateTowards(targetYaw, VELOCITY_ROTATION_LERP_STEP);
        } else {
            this.field_5982 = this.method_36454();
            this.method_5636(this.method_36454());
            this.method_5847(this.method_36454());
        }
    }

    private boolean isMoving() {
        if (this.method_5642() == null) {
            return false;
        }

        boolean inputActive;
        if (this.method_37908().field_9236) {
            inputActive = this.method_5787() ? this.hasMovementInput : this.field_6011.method_12789(DATA_MOVEMENT_INPUT);
        } else {
            inputActive = this.hasMovementInput;
        }

        return inputActive || this.method_18798().method_37268() > 1.0E-4D;
    }

    /**
     * True only when the controlling passenger is a player for which method_7340 holds; the tick
     * and handlePassengerInput use it to decide which client simulates the bike.
     */
    public boolean method_5787() {
        return this.method_5642() instanceof class_1657 player && player.method_7340();
    }

    private void updateRotationFromPassenger(class_1309 passenger) {
        float targetYaw = passenger.method_5705(1.0F);
        rotateTowards(targetYaw, PASSENGER_ROTATION_LERP_STEP);
    }

    /**
     * The step is 45% of the absolute angle gap, clamped between 8 and maxStep: with the passenger
     * limit of 40 a 30 degree gap turns by 13.5, a 10 degree gap by 8 and a 150 degree gap by 40;
     * the old yaw is kept as the previous value.
     */
    private void rotateTowards(float targetYaw, float maxStep) {
        float previousYaw = this.method_36454();
        float angleDiff = Math.abs(class_3532.method_15381(previousYaw, targetYaw));
        float step = class_3532.method_15363(angleDiff * 0.45F, MIN_ROTATION_LERP_STEP, maxStep);
        float newYaw = class_3532.method_15388(previousYaw, targetYaw, step);

        this.field_5982 = previousYaw;
        this.method_36456(newYaw);
        this.method_5636(newYaw);
        this.method_5847(newYaw);
    }

    /**
     * The bike takes no fall damage itself; on the server a player rider is hurt instead, only
     * past the configured safe height and only when fall damage is enabled, while any other rider,
     * or none, takes nothing.
     */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        if (this.method_37908().field_9236) {
            return false;
        }

        class_1309 passenger = this.method_5642();
        if (passenger instanceof class_1657 player) {
            PokeBikeConfig config = PokeBikeConfig.get();
            if (fallDistance <= config.bikeFallDamageNoDamageMaxBlocks) {
                return false;
            }
            if (!config.bikeFallDamageEnabled) {
                return false;
            }

            // Blocks beyond the safe height are rounded up, then scaled by the multiplier and a
            // quarter: falling 7.5 blocks with a safe height of 3 and multiplier 1 gives ceil(4.5)
            // = 5, then 5 * 0.25 = 1.25.
            float rawDamage = (float) Math.ceil(fallDistance - config.bikeFallDamageNoDamageMaxBlocks);
            float reducedDamage = rawDamage * damageMultiplier * FALL_DAMAGE_REDUCTION;
            if (reducedDamage <= 0.0F) {
                return false;
            }
            return player.method_5643(source, reducedDamage);
        }

        return false;
    }

    /**
     * Acts only on the tick the bike first enters water or lava compared with the previous tick:
     * the rider is unseated every time, but a server player is told why only once the cooldown has
     * run out, which then restarts at 100 ticks; lava's message wins when both start at once.
     */
    private void handleLiquidContact() {
        boolean inWater = this.method_5816();
        boolean inLava = this.method_5771();
        boolean justTouchedWater = inWater && !wasInWater;
        boolean justTouchedLava = inLava && !wasInLava;

        if (justTouchedWater || justTouchedLava) {
            class_1309 rider = this.method_5642();
            if (rider != null) {
                if (liquidMessageCooldownTicks == 0 && rider instanceof class_3222 serverPlayer) {
                    class_2561 message = class_2561.method_43470(
                            justTouchedLava ? "The bike can’t be used in lava." : "The bike can’t be used in water."
                    );
                    serverPlayer.field_13987.method_14364(new class_5894(message));
                    liquidMessageCooldownTicks = LIQUID_MESSAGE_COOLDOWN_TICKS;
                }
                this.method_5772();
            }
        }

        wasInWater = inWater;
        wasInLava = inLava;
    }

    private boolean isTouchingLiquid() {
        return this.method_5816() || this.method_5771();
    }
}
