/*
 * Wraps five deferred actions in one Runnable, chosen by the kind each constructor sets: notifying
 * a LoadMoreHelper's listener, two forwards into the popup library, resetting a MosaicPaintView's
 * buffer, and disposing a main-thread disposable. run casts the single target field back to the
 * type its constructor took.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import listener.LoadMoreListener;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.stark.imgedit.view.MosaicPaintView;

import io.reactivex.rxjava3.android.MainThreadDisposable;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    @Override public final void run() {
        switch (kind) {
            case 0: {
                LoadMoreHelper helper = (LoadMoreHelper) target;
                LoadMoreListener listener = helper.loadMoreListener;
                // If the helper has no listener set, this task does nothing.
                if (listener != null) {
                    listener.onLoadMore();
                }
                break;
            }
            // Kinds 1 and 2 only pass target on to the library's static methods.
            case 1: InputConfirmPopupView.a((InputConfirmPopupView)target); break;
            case 2: XPopupUtils.b((Runnable)target); break;
            case 3: {
                MosaicPaintView paintView = (MosaicPaintView) target;
                // Clear the buffer, then redraw the mosaic layer on top of it
                paintView.paintCanvas.setBitmap(paintView.bufferBitmap);
                paintView.paintCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Bitmap mosaicBitmap = paintView.mosaicBitmap;
                // If the mosaic bitmap is missing or recycled, the buffer is left cleared and
                // fully transparent.
                if (mosaicBitmap != null && !mosaicBitmap.isRecycled()) {
                    paintView.paintCanvas.drawBitmap(mosaicBitmap, 0.0F, 0.0F, null);
                }
                break;
            }
            // Only kind 4 reaches this branch.
            default: ((MainThreadDisposable)target).dispose();
        }
    }

    public TaskRunnable(LoadMoreHelper helper) { kind = 0; target = helper; }
    public TaskRunnable(InputConfirmPopupView popup) { kind = 1; target = popup; }
    public TaskRunnable(Runnable task) { kind = 2; target = task; }
    public TaskRunnable(MosaicPaintView paintView) { kind = 3; target = paintView; }
    public TaskRunnable(MainThreadDisposable disposable) { kind = 4; target = disposable; }
}
