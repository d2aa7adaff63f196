package com.kk.flowpaint;

public interface ColorPickedListener {
    /**
     * Receives the chosen color and the brush-mode flag the picker was created with.
     */
    public void onColorPicked(int color, boolean brushMode);
}
