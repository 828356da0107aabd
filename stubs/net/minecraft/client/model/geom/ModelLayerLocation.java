// Stand-in for the game's ModelLayerLocation: a model layer, given here by the names of its parts.
package net.minecraft.client.model.geom;

public record ModelLayerLocation(String... parts) {
}
