// Stand-in for GeckoLib's animation controller, so the mod can run here; not the real code.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

/** Asks its handler each frame what to play; keeps the animation playing and its speed. */
public final class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    private double animationSpeed = 1.0;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        // Ignores transitionTicks, unlike GeckoLib, which blends into each new animation over that
        // many ticks.
        this.name = name;
        this.handler = handler;
    }

    public String name() {
        return name;
    }

    public void setAnimationSpeed(double speed) {
        this.animationSpeed = speed;
    }

    public double animationSpeed() {
        return animationSpeed;
    }

    void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /** The animation playing, or null when stopped. */
    public RawAnimation currentAnimation() {
        return currentAnimation;
    }

    void process() {
        if (handler.handle(new AnimationState<>(this)) == PlayState.STOP) currentAnimation = null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
