// Stand-in for Minecraft's data pack resources, so the mod can run here; not the real code.
package net.minecraft;

/** What a data pack reload read; the stand-in's data packs hold nothing. */
public final class ResourceManager {
}
