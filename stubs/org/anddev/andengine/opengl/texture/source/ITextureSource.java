// AndEngine stand-in.
package org.anddev.andengine.opengl.texture.source;

/**
 * Declares none of AndEngine's ITextureSource methods.
 */
public interface ITextureSource { }
