/*
 * A LabelSet describing one line series: it stores stroke and fill styling, optional point data,
 * padding and offsets, and creates DrawableLabel children through addLabel. The constructor calls
 * reset, which gives every field its default. Only thickness, color and rounding have setters
 * here, and each returns this so calls can be chained.
 */
package app.label;

import android.graphics.Color;

public class LineLabel extends LabelSet {

    private float thickness;
    private boolean dashed, closed, filled;
    private boolean rounded;

    private int fillColor;

    private float points[];

    private int strokeCount;

    private int outlineColor, count;
    private int pointIndices[];
    private float pointWeights[];

    private int color;

    private float x, y, z;

    private int padding[];


    public LineLabel() {
        reset();
    }


    private void reset() {
        // Default thickness is 4dp converted to pixels; points, pointIndices and pointWeights
        // start null, so callers of those getters must handle null, and padding is a fresh
        // four-element zero array.
        this.thickness = com.db.chart.Tools.fromDpToPx(4.0f);

        this.color = Color.BLACK;
        filled = false;
        points = null;
        strokeCount = 0;
        rounded = false;
        dashed = false;
        fillColor = Color.BLACK;
        closed = false;
        pointIndices = null;
        pointWeights = null;
        count = outlineColor = 0;
        x = y = z = 0;
        padding = new int[4];
    }

    public LineLabel setThickness(float thickness) {
        // The check runs before the assignment, so a rejected value leaves the previous thickness
        // in place.
        if (thickness < 0.0f) {
            throw new IllegalArgumentException("Line thickness can\'t be <= 0.");
        }
        this.thickness = thickness;
        return this;
    }

    // Falls back to the set's color while no outline color is set.
    public int getOutlineColor() {
        return outlineColor == 0 ? getColor() : this.outlineColor;
    }

    public float getThickness() {
        return thickness;
    }

    public boolean isDashed() {
        return dashed;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFilled() {
        return filled;
    }

    public boolean isRounded() {
        return rounded;
    }


    /**
     * Stores into this class's own color field, which getColorValue returns; the outline fallback
     * in getOutlineColor reads getColor() instead.
     */
    public LineLabel setColor(int color) {
        this.color = color;
        return this;
    }

    public LineLabel setRounded(boolean rounded) {
        this.rounded = rounded;
        return this;
    }

    /**
     * Wraps the text and value in a new DrawableLabel, which starts hidden, and passes it through
     * addChild to the inherited add.
     */
    public void addLabel(String s, float v) {
        DrawableLabel label = new DrawableLabel(s, v);
        addChild(label);
    }

    public void addChild(DrawableLabel child) {
        add(child);
    }

    public int getCount() {
        return count;
    }

    public int getColorValue() {
        return color;
    }


    public float[] getPoints() {
        return points;
    }

    public int getStrokeCount() {
        return strokeCount;
    }

    public int getFillColor() {
        return fillColor;
    }


    public int[] getPointIndices() {
        return pointIndices;
    }

    public float[] getPointWeights() {
        return pointWeights;
    }

    /**
     * Returns the array itself, so changes made by a caller show up in this label's padding.
     */
    public int[] getPadding() {
        return padding;
    }

    /**
     * The offsets x, y and z start at 0 from reset and have no setters here.
     */
    public float getOffsetX() {
        return x;
    }

    public float getOffsetY() {
        return y;
    }

    public float getOffsetZ() {
        return z;
    }
}
