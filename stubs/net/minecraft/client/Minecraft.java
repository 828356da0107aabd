// Stand-in for the game's client class; it is here so that the Forge entry's client probe finds a client.
package net.minecraft.client;

public class Minecraft {
}
