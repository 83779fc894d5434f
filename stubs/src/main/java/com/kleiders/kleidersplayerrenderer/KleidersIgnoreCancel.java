// Stand-in for com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel, written for this mod; not the real class.
package com.kleiders.kleidersplayerrenderer;

/** Marks the Kleiders renderers, so that render-event listeners can leave their own renders alone. */
public interface KleidersIgnoreCancel {
}
