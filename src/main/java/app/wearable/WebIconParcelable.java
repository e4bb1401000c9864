/*
 * Describes an icon by url, width and height and writes them as fields 1 to 3. It gives value
 * equality, a matching hash and a readable string over the same three values.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

import parcel.BaseParcelable;
import parcel.ParcelWriter;

public final class WebIconParcelable extends BaseParcelable {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new WebIconParcelableCreator();
    public final String url;
    public final int width;
    public final int height;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> klazz = other.getClass();
            if (WebIconParcelable.class == klazz) {
                WebIconParcelable parcel = (WebIconParcelable) other;
                // Any difference in width or height ends the comparison before the url is looked
                // at.
                if (this.width != parcel.width || this.height != parcel.height) {
                    return false;
                }

                String url1 = this.url;
                String url2 = parcel.url;
                // Two null urls count as equal, while a null url against a non-null one falls
                // through to false.
                if (url1 == url2 || (url1 != null && url1.equals(url2))) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 1, this.url, false);
        ParcelWriter.writeInt(out, 2, this.width);
        ParcelWriter.writeInt(out, 3, this.height);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    public WebIconParcelable(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int hashCode() {
        String str = this.url;
        // Hashes the url together with the boxed width and height, so icons that are equal under
        // equals get equal hashes.
        return Arrays.hashCode(new Object[]{str, this.width, this.height});
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        Object[] args = new Object[]{Integer.valueOf(this.width), Integer.valueOf(this.height), this.url};
        // Width, height and url fill the placeholders in that order, so 48, 32 and url a give
        // WebIconParcelable{48x32 - a}; Locale.US keeps the digits in ASCII form.
        return String.format(locale, "WebIconParcelable{%dx%d - %s}", args);
    }
}
