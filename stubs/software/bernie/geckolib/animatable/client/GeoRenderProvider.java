// Stand-in for GeckoLib's render provider, so the mod can run here; not the real code.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_756;

public interface GeoRenderProvider {
    class_756 getGeoItemRenderer();
}
