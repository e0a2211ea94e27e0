// Stand-in for Minecraft's creative tab, so the mod can run here; not the real code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class class_1761 {
    private final Builder builder;

    private class_1761(Builder builder) {
        this.builder = builder;
    }

    public static Builder method_47307(class_7915 row, int column) {
        // Row and column are ignored in this stub; Minecraft's builder keeps them to place the
        // tab.
        return new Builder();
    }

    public class_2561 displayName() {
        return builder.displayName;
    }

    public class_1799 icon() {
        return builder.icon.get();
    }

    /** The tab's stacks, in the order its entries add them. */
    public List<class_1799> items() {
        List<class_1799> items = new ArrayList<>();
        // The collector gets null for the display context, where Minecraft passes a real one.
        builder.entries.collect(null, item -> items.add(new class_1799(item)));
        return items;
    }

    public enum class_7915 {
        field_41049
    }

    public interface EntryCollector {
        void collect(Object displayContext, Entries output);
    }

    public interface Entries {
        void method_45421(class_1935 item);
    }

    public static final class Builder {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private EntryCollector entries;

        public Builder method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47317(EntryCollector entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }
}
