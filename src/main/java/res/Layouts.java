package res;

import branoro.de.wearmedia.R;

/**
 * Layouts read by the app.ui bindings and the rating dialog.
 */
public final class Layouts {
    public static final int cardDetail = R.layout.card_detail;
    public static final int cardText = R.layout.card_text;
    public static final int chartPanel = R.layout.chart_panel;
    public static final int scrollChart = R.layout.scroll_chart;
    /**
     * The only layout here that the rating dialog reads rather than the app.ui bindings.
     */
    public static final int ratingDialog = R.layout.rating_dialog;
}
