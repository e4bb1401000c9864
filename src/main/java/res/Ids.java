/*
 * Collects the view ids the app.ui bindings use as constants of one class, so that code refers to
 * them through res.Ids rather than through R. Each constant holds the same value as the R.id field
 * of the same name.
 */
package res;

import branoro.de.wearmedia.R;

/**
 * View ids read by the app.ui bindings.
 */
public final class Ids {
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int cardImage = R.id.cardImage;
    public static final int headerLayout = R.id.headerLayout;
    public static final int icon = R.id.icon;
    public static final int bottomLayout = R.id.bottomLayout;
    public static final int title = R.id.title;
    public static final int chart = R.id.chart;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int spinner = R.id.spinner;
    /**
     * seekBar1 to seekBar5 and label1 to label5 are separate resource ids, so code that walks
     * through them has to list each one; the ids are not guaranteed to follow one another, and
     * adding an offset to the first gives no valid result.
     */
    public static final int seekBar1 = R.id.seekBar1;
    public static final int seekBar2 = R.id.seekBar2;
    public static final int seekBar3 = R.id.seekBar3;
    public static final int seekBar4 = R.id.seekBar4;
    public static final int seekBar5 = R.id.seekBar5;
    public static final int toggle = R.id.toggle;
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int label3 = R.id.label3;
    public static final int label4 = R.id.label4;
    public static final int label5 = R.id.label5;
    public static final int arrow = R.id.arrow;
    public static final int divider = R.id.divider;
}
