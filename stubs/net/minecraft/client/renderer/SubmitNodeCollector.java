// Stand-in for the game's SubmitNodeCollector: takes what a renderer submits; the host's caller implements it.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public interface SubmitNodeCollector {
    void submitModel(Model model, Object state, PoseStack pose, RenderType renderType, int light, int overlay, int tint, Object sprite, int outlineColor, Object crumbling);

    default void submitLeash(PoseStack pose, EntityRenderState.LeashState leash) {
    }
}
