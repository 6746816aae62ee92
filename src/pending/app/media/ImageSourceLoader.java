/*
 * Converts an image source into an ImageUri, with kind fixing the source's type: 0 a Uri, 1 a
 * File, 2 a PathWrapper, 3 an Android resource id and any other value a String. Only kind 3 reads
 * request.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.paths.PathWrapper;
import app.registry.ImageUri;
import app.registry.UriParser;
import app.request.RequestOptions;

import java.io.File;

public final class ImageSourceLoader {
    public final int kind;

    public ImageSourceLoader(int variant) {
        this.kind = variant;
    }

    public final ImageUri load(Object source, RequestOptions request) {
        switch (kind) {
            case 0:
                return UriParser.parse(((Uri) source).toString());
            case 1:
                return UriParser.fromPath(((File) source).getPath());
            case 2:
                return UriParser.fromPath(((PathWrapper) source).value.asString());
            case 3:
                int resId = ((Number) source).intValue();
                Context context2 = request.context;
                try {
                    // An unknown id throws Resources.NotFoundException. That or a null entry name
                    // returns null instead of a URI.
                    if (context2.getResources().getResourceEntryName(resId) == null) {
                        return null;
                    }
                } catch (Resources.NotFoundException e) {
                    return null;
                }

                StringBuilder sb = new StringBuilder();
                sb.append("android.resource://");
                sb.append(context2.getPackageName());
                sb.append("/");
                sb.append(resId);
                return UriParser.parse(sb.toString());
            default:
                return UriParser.parse((String) source);
        }
    }
}
