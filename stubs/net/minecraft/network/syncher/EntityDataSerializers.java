// Stand-in for the game's EntityDataSerializers: the int serializer.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {
    };
}
