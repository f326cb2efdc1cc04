/*
 * Holds eight view ids as int constants, each copying one value from the generated R.id class
 * under its own field name, so code can refer to them in one place.
 */
package com.qualania;

/**
 * The views of activity_leng that LengActivity looks up.
 */
public final class ViewIds {
    public static final int topBar = R.id.topbar;
    public static final int rootLayout = R.id.rootLayout;
    public static final int tipText = R.id.tipText;
    public static final int dd = R.id.dd;
    public static final int yf = R.id.yf;
    public static final int valueText = R.id.valueText;
    public static final int thermograph = R.id.thermograph;
    public static final int adContainer = R.id.adContainer;
}
