// Stand-in for Forge's RegisterEvent: posted once per registry; a callback runs only for the registry it names.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterEvent {
    private final ResourceKey<? extends Registry<?>> key;
    private final Registry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> key, Registry<?> registry) {
        this.key = key;
        this.registry = registry;
    }

    public static EventBus<RegisterEvent> getBus(BusGroup group) {
        return group.bus(RegisterEvent.class);
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key.equals(this.key)) {
            consumer.accept((id, value) -> Registry.register((Registry<T>) registry, id, value));
        }
    }

    public interface RegisterHelper<T> {
        void register(Identifier id, T value);
    }
}
