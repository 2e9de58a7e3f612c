// AndEngine stand-in.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	private final Layer[] mLayers;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnAreaTouchListener mOnAreaTouchListener;
	private IOnSceneTouchListener mOnSceneTouchListener;
	public Layer getLayer(int index) { return mLayers[index]; }
	public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }
	public void setOnAreaTouchListener(IOnAreaTouchListener listener) { mOnAreaTouchListener = listener; }
	public void setOnSceneTouchListener(IOnSceneTouchListener listener) { mOnSceneTouchListener = listener; }

	public Scene(int layerCount) {
		mLayers = new Layer[layerCount];
		for(int i = 0; i < layerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public void onUpdate(float seconds) {
		for(int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(seconds);
		}
		for(Layer layer : mLayers) {
			for(Shape shape : layer.mEntities) {
				shape.onUpdate(seconds);
			}
		}
	}

	// To the first registered area that holds it, else the scene listener.
	public void onSceneTouchEvent(TouchEvent event) {
		float x = event.getX(), y = event.getY();
		for(Layer layer : mLayers) {
			for(Shape area : layer.mTouchAreas) {
				if(area.contains(x, y) && mOnAreaTouchListener.onAreaTouched(event, area, x - area.getX(), y - area.getY())) {
					return;
				}
			}
		}
		if(mOnSceneTouchListener != null) {
			mOnSceneTouchListener.onSceneTouchEvent(this, event);
		}
	}

	public static class Layer {
		private final ArrayList<Shape> mEntities = new ArrayList<Shape>(), mTouchAreas = new ArrayList<Shape>();
		public void addEntity(Shape entity) { mEntities.add(entity); }
		public void removeEntity(Shape entity) { mEntities.remove(entity); }
		public int getEntityCount() { return mEntities.size(); }
		public Shape getEntity(int index) { return mEntities.get(index); }
		public void registerTouchArea(Shape area) { mTouchAreas.add(area); }
	}

	public interface ITouchArea { }

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent event, ITouchArea area, float localX, float localY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene scene, TouchEvent event);
	}
}
