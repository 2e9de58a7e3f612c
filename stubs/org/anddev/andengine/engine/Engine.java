// AndEngine stand-in, with no renderer.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;

public class Engine {
	public final Camera mCamera;
	private Scene mScene;
	public Engine(EngineOptions options) { mCamera = options.mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene scene) { mScene = scene; }
	// The texture and font managers: nothing to load.
	public Engine getTextureManager() { return this; }
	public Engine getFontManager() { return this; }
	public void loadTextures(Object... textures) { }
	public void loadFonts(Object... fonts) { }
}
