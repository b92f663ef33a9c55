/*
 * Bundles deferred work into one Runnable. Two kinds decide whether a LoadMoreHelper may load
 * more, based on which items a RecyclerView layout manager fully shows. A third rebuilds a
 * MosaicPaintView's bitmaps from a new background. target and extra hold the constructor's two
 * arguments, and kind selects the branch in run. The layout checks only ever set loadEnabled to
 * true and never reset it.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.stark.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.BitmapUtil;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final int kind;

    @Override public final void run() {
        switch (kind) {
            case 0: {
                LoadMoreHelper helper = (LoadMoreHelper) target;
                // The kind 0 constructor accepts any LayoutManager, but this cast needs a
                // LinearLayoutManager, otherwise it throws.
                LinearLayoutManager manager = (LinearLayoutManager) extra;
                // Enable loading only when the list does not fit on one screen
                if (manager.findLastCompletelyVisibleItemPosition() + 1 != helper.adapter.getItemCount()
                        || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                    helper.loadEnabled = true;
                }
                break;
            }
            case 1: {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) extra;
                LoadMoreHelper helper = (LoadMoreHelper) target;
                // Each span reports its own last fully visible position, so the largest one is
                // used. For spans reporting 7, 9 and 8 the result is 9. With 10 items, 9 + 1
                // equals the count and loadEnabled is left as it was; with 12 items it is turned
                // on.
                int spanCount = manager.getSpanCount();
                int[] positions = new int[spanCount];
                manager.findLastCompletelyVisibleItemPositions(positions);
                // Starting at -1 means that if no span reports a fully visible item, the test
                // compares 0 with the item count.
                int lastPosition = -1;
                for (int i = 0; i < spanCount; i++) {
                    if (positions[i] > lastPosition) {
                        lastPosition = positions[i];
                    }
                }
                if (lastPosition + 1 != helper.adapter.getItemCount()) {
                    helper.loadEnabled = true;
                }
                break;
            }
            default: {
                MosaicPaintView paintView = (MosaicPaintView) target;
                Bitmap background = (Bitmap) extra;
                // Switching from COLOR recycles the old mosaic bitmap, so the null-or-recycled
                // check below creates a fresh one for bitmap mode.
                if (paintView.mosaicMode == MosaicPaintView.MosaicMode.COLOR) {
                    paintView.mosaicMode = MosaicPaintView.MosaicMode.BITMAP;
                    paintView.modeChanged = true;
                    BitmapUtil.recycle(paintView.mosaicBitmap);
                }
                Bitmap mosaicBitmap = paintView.mosaicBitmap;
                if (mosaicBitmap == null || mosaicBitmap.isRecycled()) {
                    paintView.mosaicBitmap = paintView.createBitmap();
                }
                // The paint layer is always rebuilt, and paintCanvas is bound to the new bitmap so
                // later strokes land in it.
                BitmapUtil.recycle(paintView.paintBitmap);
                Bitmap paintBitmap = paintView.paintBitmap = paintView.createBitmap();
                paintView.paintCanvas.setBitmap(paintBitmap);
                BitmapUtil.recycle(paintView.backgroundBitmap);
                // Scale the given background to the view's bitmap size
                Bitmap scaled = paintView.createBitmap();
                // A null source rect draws the whole background stretched to the view's bitmap
                // size. A different aspect ratio is distorted, not cropped.
                new Canvas(scaled)
                        .drawBitmap(background, null, new RectF(0.0F, 0.0F, scaled.getWidth(), scaled.getHeight()), null);
                // The caller's background bitmap is only read, never recycled here. Only the
                // view's previous scaled copy is recycled.
                paintView.backgroundBitmap = scaled;
                paintView.invalidate();
            }
        }
    }

    /**
     * Kinds 0 and 1 take the same two argument types and differ only in argument order, which
     * picks the linear or the staggered check.
     */
    public DispatchRunnable(LoadMoreHelper helper, RecyclerView.LayoutManager manager) { kind = 0; target = helper; extra = manager; }
    public DispatchRunnable(RecyclerView.LayoutManager manager, LoadMoreHelper helper) { kind = 1; extra = manager; target = helper; }
    public DispatchRunnable(MosaicPaintView paintView, Bitmap background) { kind = 2; target = paintView; extra = background; }
}
