/*
 * A FrameLayout whose two setters just store an n_2 object and an ImageView scale type; this class
 * never reads either value or adds child views.
 */
package app.parcel2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import s1.n_2;

@Deprecated
public class MediaContentView extends FrameLayout {
    private n_2 mediaContent;
    private ImageView.ScaleType imageScaleType;

    public MediaContentView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.imageScaleType = scaleType;
    }

    public void setMediaContent(n_2 content) {
        this.mediaContent = content;
    }
}
