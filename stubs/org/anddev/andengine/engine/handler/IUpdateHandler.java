// AndEngine stand-in.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	/**
	 * Only onUpdate is declared; AndEngine's IUpdateHandler also declares reset.
	 */
	void onUpdate(float secondsElapsed);
}
