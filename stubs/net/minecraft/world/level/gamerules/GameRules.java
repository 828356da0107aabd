// Stand-in for the game's GameRules: a level's rule values, defaults where unset.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.Map;

public final class GameRules {
    public static final GameRule<Boolean> ENTITY_DROPS = new GameRule<>(true);
    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) {
        return (T) values.getOrDefault(rule, rule.defaultValue);
    }

    public <T> void set(GameRule<T> rule, T value) {
        values.put(rule, value);
    }
}
