// Stand-in for GeckoLib's animated entity, so the mod can run here; not the real code.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
