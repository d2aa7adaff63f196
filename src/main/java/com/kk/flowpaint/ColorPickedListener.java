package com.kk.flowpaint;

public interface ColorPickedListener {
    /**
     * Receives the chosen color and the simple-mode flag the picker was created with.
     */
    public void onColorPicked(int color, boolean simpleMode);
}
