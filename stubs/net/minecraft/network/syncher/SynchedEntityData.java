// Stand-in for the game's SynchedEntityData: a map from accessor to value.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public final class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
        this.values = values;
    }

    /**
     * Owner and serializer are ignored; the game numbers each accessor per owning class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor);
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor, value);
    }

    public static final class Builder {
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            values.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
