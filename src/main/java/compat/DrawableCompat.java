/*
 * Static pass-throughs to framework Drawable and TypedArray methods, so callers reach them through
 * one class. Each method only forwards its arguments and returns or throws whatever the framework
 * call does.
 */
package compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableCompat {
    /**
     * Builds a new drawable from the parser's current element.
     */
    public static Drawable createDrawableFromXml(Resources res, XmlPullParser parser, AttributeSet attr, Resources.Theme theme) throws IOException, XmlPullParserException {
        return Drawable.createFromXmlInner(res, parser, attr, theme);
    }

    public static int getChangingConfigurations(TypedArray a) {
        return a.getChangingConfigurations();
    }

    public static void inflateDrawable(Drawable drawable, Resources res, XmlPullParser parser, AttributeSet attr, Resources.Theme theme) throws IOException, XmlPullParserException {
        drawable.inflate(res, parser, attr, theme);
    }
}
