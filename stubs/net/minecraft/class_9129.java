// Stand-in for Minecraft's packet buffer, so the mod can run here; not the real code.
package net.minecraft;

import io.netty.buffer.ByteBuf;

/** VarInts and floats on a Netty buffer. */
public final class class_9129 {
    private final ByteBuf buf;

    public class_9129(ByteBuf buf) {
        this.buf = buf;
    }

    public int method_10816() {
        int value = 0;
        int shift = 0;
        byte read;
        // No five-byte limit, unlike Minecraft, which throws on a longer VarInt.
        do {
            read = buf.readByte();
            value |= (read & 0x7F) << shift;
            shift += 7;
        } while ((read & 0x80) != 0);
        return value;
    }

    public class_9129 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    public float readFloat() {
        return buf.readFloat();
    }

    public class_9129 method_52941(float value) {
        buf.writeFloat(value);
        return this;
    }
}
