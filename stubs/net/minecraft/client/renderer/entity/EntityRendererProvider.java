// Stand-in for the game's EntityRendererProvider: makes a (boat) renderer from the renderer context.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    BoatRenderer create(Context context);

    class Context {
    }
}
