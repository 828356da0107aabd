// Stand-in for the game's ModelLayers: the oak boat and oak chest boat layers.
package net.minecraft.client.model.geom;

public final class ModelLayers {
    public static final ModelLayerLocation OAK_BOAT = new ModelLayerLocation("bottom", "back", "front", "right", "left", "left_paddle", "right_paddle");
    public static final ModelLayerLocation OAK_CHEST_BOAT = new ModelLayerLocation("bottom", "back", "front", "right", "left", "left_paddle", "right_paddle", "chest");
}
