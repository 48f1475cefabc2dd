package com.alnetor.ewaapp.ui.views;

/**
 * A layout drawn with a coloured glow around it.
 */
public interface GlowLayout {

    /**
     * glowSize in the units GlowLayoutUtils draws with, colorRes a colour resource.
     */
    void setGlow(int glowSize, int colorRes);
}
