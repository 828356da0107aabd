// Stand-in for the game's EntityRenderState: light, outline and leashes.
package net.minecraft.client.renderer.entity.state;

import java.util.List;

public class EntityRenderState {
    public int lightCoords;
    public int outlineColor;
    public List<LeashState> leashStates;

    public static class LeashState {
    }
}
