// Stand-in for Minecraft's vertex consumer provider that records, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

/** Keeps every vertex drawn (transformed position, colour, uv, normal) per render layer. */
public final class RecordingVertexConsumers implements class_4597 {
    public final Map<class_1921, List<Vertex>> layers = new LinkedHashMap<>();

    @Override
    public class_4588 getBuffer(class_1921 layer) {
        return new Recorder(layers.computeIfAbsent(layer, key -> new ArrayList<>()));
    }

    public List<Vertex> vertices(class_1921 layer) {
        return layers.getOrDefault(layer, List.of());
    }

    public static final class Vertex {
        public Vector3f position;
        public int[] color;
        public float u;
        public float v;
        public Vector3f normal;
    }

    private record Recorder(List<Vertex> vertices) implements class_4588 {
        private Vertex current() {
            return vertices.get(vertices.size() - 1);
        }

        @Override
        public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
            Vertex vertex = new Vertex();
            vertex.position = pose.pose().transformPosition(new Vector3f(x, y, z));
            vertices.add(vertex);
            return this;
        }

        @Override
        public class_4588 method_1336(int red, int green, int blue, int alpha) {
            current().color = new int[] {red, green, blue, alpha};
            return this;
        }

        @Override
        public class_4588 method_22913(float u, float v) {
            current().u = u;
            current().v = v;
            return this;
        }

        /**
         * Overlay and light values are dropped here, unlike Minecraft's consumers, which store
         * them with the vertex.
         */
        @Override
        public class_4588 method_60796(int u, int v) {
            return this;
        }

        @Override
        public class_4588 method_22921(int u, int v) {
            return this;
        }

        @Override
        public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
            current().normal = pose.normal().transform(new Vector3f(x, y, z)).normalize();
            return this;
        }
    }
}
