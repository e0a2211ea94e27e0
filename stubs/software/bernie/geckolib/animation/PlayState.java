// Stand-in for GeckoLib's play state, so the mod can run here; not the real code.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
