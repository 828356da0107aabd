// Stand-in for the game's CameraRenderState; nothing reads it here.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
}
