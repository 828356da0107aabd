// Stand-in for the game's Model: the parts baked from a layer, drawn with a texture's render type.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.Identifier;

public class Model {
    private final ModelPart root;

    public Model(ModelLayerLocation layer) {
        this.root = new ModelPart(layer.parts());
    }

    public ModelPart root() {
        return root;
    }

    public RenderType renderType(Identifier texture) {
        return new RenderType(texture);
    }
}
