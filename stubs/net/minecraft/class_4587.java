// Stand-in for Minecraft's matrix stack, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.add(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() {
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.pose()), new Matrix3f(top.normal())));
    }

    public void method_22909() {
        stack.removeLast();
    }

    public void method_22904(double x, double y, double z) {
        stack.getLast().pose().translate((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) {
        stack.getLast().pose().rotate(rotation);
        stack.getLast().normal().rotate(rotation);
    }

    /**
     * Only the pose is scaled in this stub, whereas Minecraft's scale also adjusts the normal
     * matrix by the inverse factors.
     */
    public void method_22905(float x, float y, float z) {
        stack.getLast().pose().scale(x, y, z);
    }

    public class_4665 method_23760() {
        return stack.getLast();
    }

    public int depth() {
        return stack.size();
    }

    public record class_4665(Matrix4f pose, Matrix3f normal) {
    }
}
