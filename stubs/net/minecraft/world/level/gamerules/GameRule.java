// Stand-in for the game's GameRule: a rule and its default value.
package net.minecraft.world.level.gamerules;

public final class GameRule<T> {
    final T defaultValue;

    public GameRule(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
