// Stand-in for the maker's image-editing SDK view (not served): only the members app.callback uses.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class MosaicPaintView extends View {
    public enum MosaicMode { COLOR, BITMAP }

    public MosaicMode mosaicMode;
    public boolean modeChanged;
    public Bitmap mosaicBitmap;
    public Bitmap paintBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap bufferBitmap;
    public final Canvas paintCanvas = new Canvas();

    public MosaicPaintView(Context context) {
        super(context);
    }

    /** A new blank bitmap of the view's size. */
    public Bitmap createBitmap() {
        return Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    }
}
