// Stand-in for the game's RenderType: here only the texture a model is drawn with.
package net.minecraft.client.renderer;

import net.minecraft.resources.Identifier;

public record RenderType(Identifier texture) {
}
