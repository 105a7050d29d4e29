/*
 * Stand-in for the outside zoomable image view library (package uk.co.senab.photoview), written
 * for this app's callers: the image pager only sets its bitmap and a long-click listener, so it
 * is a plain ImageView that layouts can name.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
