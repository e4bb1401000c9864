/*
 * Base class for chart labels: it holds a fixed text, a numeric value, a drawing position and
 * style attributes (color, opacity, rotation, scale, margins). Code in this package sets the
 * package-private visible flag. Position and value are the only fields with setters, through
 * setPosition and setValue.
 */
package app.label;

import android.graphics.Color;

public abstract class Label {

    private final String label;
    boolean visible;
    private int color;
    private float x, y, value;
    private float opacity;
    private float rotation;
    private float scale;
    private int margins[];

    Label(String label, float v) {
        this.color = Color.BLACK;
        this.label = label;
        this.value = v;
        this.rotation = scale = opacity = 0;
        // Four ints, all zero at start; getMargins returns this same array, so writes by a caller
        // change this label's margins.
        margins = new int[4];
    }


    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public int getColor() {
        return color;
    }

    public String getLabel() {
        return label;
    }

    public int[] getMargins() {
        return margins;
    }

    public float getOpacity() {
        return opacity;
    }

    public float getRotation() {
        return rotation;
    }

    public float getScale() {
        return scale;
    }

    public float getValue() {
        return value;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }


    public boolean isVisible() {
        return visible;
    }


    public void setValue(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Shows only the text, value and position, each after a line break, leaving out style and
        // visibility.
        return "Label=" + label + " " +
                "\nValue=" + value +
                "\nX = " + x +
                "\nY = " + y;
    }

}
