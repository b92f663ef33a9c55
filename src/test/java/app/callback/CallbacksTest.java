/*
 * Hands each callback class in app.callback to Android the way the app does. Click handlers are
 * set on a throwaway View and clicked, while TaskRunnable and DispatchRunnable are posted to a
 * shown view and run by idling the main looper. Load-more tests build a 100 px RecyclerView of 10
 * px rows around a LoadMoreHelper whose listener bumps runs[0]. Mosaic tests lay out a 40 by 30
 * MosaicPaintView and read pixels back, which relies on the native graphics mode drawing real
 * pixels. JUnit makes a new instance for each test, so the fields are never shared between tests.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.MosaicPaintView.MosaicMode;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import flc.ast.activity.PicGridActivity;
import stark.common.basic.base.DefExitAppDialog;
import state.LoadState;

/** Each callback handed to Android as the app hands it: held by a clicked view, or posted to the looper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallbacksTest {
    /** Rows 10 px high: 10 fill a 100 px list. */
    static class Rows extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * Layout id 0 is unused because onCreateDefViewHolder builds each row itself. The
         * ArrayList copy gives the adapter a mutable list, since nCopies alone is immutable.
         */
        Rows(int count) {
            super(0, new ArrayList<>(Collections.nCopies(count, 0)));
        }

        @Override protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // Each row is a bare View whose height comes from these layout params, so no layout
            // resource is needed.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
            return createBaseViewHolder(row);
        }

        /**
         * Rows have nothing to bind; only their height matters.
         */
        @Override protected void convert(BaseViewHolder holder, Integer item) {
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so views set as its content are
     * attached and laid out.
     */
    private final Activity activity = Robolectric.buildActivity(PicGridActivity.class).setup().get();
    /**
     * runs[0] counts listener and task runs, and runs[1] counts onDispose calls.
     */
    private final int[] runs = new int[2];

    private <V extends View> V show(V view, int width, int height) {
        activity.setContentView(view, new ViewGroup.LayoutParams(width, height));
        // Idling runs the pending layout pass, so the view has its width and height before bitmaps
        // are sized from them.
        idle();
        return view;
    }

    private static void post(View view, Runnable task) {
        view.post(task);
        // Posted tasks run only when the looper is idled, so the task has run by the time this
        // returns.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View.OnClickListener handler) {
        // A detached view is enough, because performClick calls the listener synchronously.
        View view = new View(activity);
        view.setOnClickListener(handler);
        view.performClick();
    }

    private LoadMoreHelper helperOnList(int rows, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new Rows(rows));
        // The list is shown before the helper is made, so getRecyclerView works when a load later
        // posts to it.
        LoadMoreHelper helper = LoadMoreFactory.create(null, (BaseQuickAdapter) show(list, 100, 100).getAdapter());
        helper.loadMoreListener = () -> runs[0]++;
        return helper;
    }

    // Load more

    @Test public void factoryGivesANewHelperForTheAdapter() {
        Rows adapter = new Rows(1);
        assertSame(adapter, LoadMoreFactory.create(null, adapter).adapter);
        assertEquals(LoadState.Complete, LoadMoreFactory.create(null, adapter).loadState);
        // Two calls give two helpers, so the factory keeps nothing per adapter.
        assertNotSame(LoadMoreFactory.create(null, adapter), LoadMoreFactory.create(null, adapter));
    }

    @Test public void footerClickLoadsOnlyAfterAFinishedOrFailedLoad() {
        LoadMoreHelper helper = helperOnList(3, new LinearLayoutManager(activity));
        for (LoadState before : new LoadState[] {LoadState.Complete, LoadState.Loading, LoadState.Fail}) {
            helper.loadState = before;
            // Trace: Complete and Fail each start a load that posts the listener, while Loading
            // starts none. The count after the loop is therefore 2.
            click(new ClickHandler(helper));
            // This is checked before idling, because the state is set at once but the listener
            // runs only with the posted task.
            assertEquals(LoadState.Loading, helper.loadState);
            idle();
        }
        assertEquals(2, runs[0]);
    }

    @Test public void loadTaskCallsTheListenerWhenThereIsOne() {
        LoadMoreHelper helper = helperOnList(3, new LinearLayoutManager(activity));
        post(helper.adapter.getRecyclerView(), new TaskRunnable(helper));
        // With no listener the task must do nothing and not throw, so the count stays at 1.
        helper.loadMoreListener = null;
        post(helper.adapter.getRecyclerView(), new TaskRunnable(helper));
        assertEquals(1, runs[0]);
    }

    @Test public void linearListEnablesLoadingOnlyWhenItOverflows() {
        // 5 rows take 50 px and fit the 100 px list, while 20 rows take 200 px and overflow; only
        // the overflowing list enables loading.
        for (int rows : new int[] {5, 20}) {
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            LoadMoreHelper helper = helperOnList(rows, manager);
            // Here the helper comes first in the DispatchRunnable arguments; the staggered test
            // passes the manager first.
            post(helper.adapter.getRecyclerView(), new DispatchRunnable(helper, manager));
            assertEquals(rows > 10, helper.loadEnabled);
        }
    }

    @Test public void staggeredGridEnablesLoadingOnlyWhenItOverflows() {
        // Two spans split the rows. 5 rows give 3 per column (30 px), and 40 rows give 20 per
        // column (200 px). 20 rows would be 10 per column, exactly 100 px, which matches the rows
        // > 20 in the assert.
        for (int rows : new int[] {5, 40}) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            LoadMoreHelper helper = helperOnList(rows, manager);
            post(helper.adapter.getRecyclerView(), new DispatchRunnable(manager, helper));
            assertEquals(rows > 20, helper.loadEnabled);
        }
    }

    // Mosaic view

    @Test public void backgroundRunScalesAFreshBackgroundAndRebuildsTheMosaic() {
        // The 40 by 30 size sets what createBitmap returns; the 8 by 6 red source must come out
        // stretched to that size.
        MosaicPaintView view = show(new MosaicPaintView(activity), 40, 30);
        Bitmap background = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.RED);
        // The old bitmaps are kept so the test can check that the run recycles them. The mode
        // starts at COLOR so the switch to BITMAP shows.
        Bitmap oldMosaic = view.mosaicBitmap = view.createBitmap();
        Bitmap oldPaint = view.paintBitmap = view.createBitmap();
        view.mosaicMode = MosaicMode.COLOR;
        post(view, new DispatchRunnable(view, background));

        Bitmap red = view.createBitmap();
        red.eraseColor(Color.RED);
        assertTrue(red.sameAs(view.backgroundBitmap));
        // The caller's source stays usable: the run keeps its own 40 by 30 scaled copy and
        // recycles only the view's old bitmaps.
        assertFalse(background.isRecycled());
        assertEquals(MosaicMode.BITMAP, view.mosaicMode);
        assertTrue(view.modeChanged);
        assertTrue(oldMosaic.isRecycled());
        assertEquals(40, view.mosaicBitmap.getWidth());
        assertTrue(oldPaint.isRecycled());
        // Drawing through paintCanvas and reading paintBitmap proves the canvas was rebound to the
        // new paint bitmap.
        view.paintCanvas.drawColor(Color.BLUE);
        assertEquals(Color.BLUE, view.paintBitmap.getPixel(0, 0));

        Bitmap mosaic = view.mosaicBitmap;
        // A second run with the same source must not rebuild the mosaic.
        post(view, new DispatchRunnable(view, background));
        assertSame(mosaic, view.mosaicBitmap);
    }

    @Test public void bufferRunClearsTheBufferAndDrawsALiveMosaic() {
        MosaicPaintView view = show(new MosaicPaintView(activity), 40, 30);
        view.bufferBitmap = view.createBitmap();
        view.bufferBitmap.eraseColor(Color.GREEN);
        view.mosaicBitmap = view.createBitmap();
        view.mosaicBitmap.setPixel(5, 5, Color.BLUE);
        // The run clears the green buffer and draws the mosaic on it. (5,5) turns blue, and
        // (20,20), which is blank in the mosaic, ends transparent rather than green.
        post(view, new TaskRunnable(view));
        assertEquals(Color.BLUE, view.bufferBitmap.getPixel(5, 5));
        assertEquals(Color.TRANSPARENT, view.bufferBitmap.getPixel(20, 20));

        // A recycled mosaic is not drawn, but the buffer is still cleared, so (5,5) reads
        // transparent.
        view.mosaicBitmap.recycle();
        view.bufferBitmap.eraseColor(Color.GREEN);
        post(view, new TaskRunnable(view));
        assertEquals(Color.TRANSPARENT, view.bufferBitmap.getPixel(5, 5));
        view.mosaicBitmap = null;
        // A null mosaic must also be skipped; this run only has to not throw.
        post(view, new TaskRunnable(view));
    }

    // Clicks, popups and disposal

    @Test public void eachScreensClickClosesThatScreen() throws Exception {
        int screens = 0;
        // Every public ClickHandler constructor is scanned. Those whose first parameter is an
        // Activity type are the per-screen handlers, and each gets a freshly built instance of
        // exactly that screen.
        for (Constructor<?> make : ClickHandler.class.getConstructors()) {
            Class<?> type = make.getParameterTypes()[0];
            if (Activity.class.isAssignableFrom(type)) {
                Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
                click((View.OnClickListener) make.newInstance(screen));
                // The class name is the failure message, so a screen that stays open is named.
                assertTrue(type.getName(), screen.isFinishing());
                screens++;
            }
        }
        // This pins how many screen constructors exist, so adding or removing one must change it.
        assertEquals(25, screens);
    }

    @Test public void exitDialogAndPermissionRationaleClicks() {
        DefExitAppDialog dialog = new DefExitAppDialog(activity);
        dialog.show();
        // The click dismisses the dialog and finishes its owner, here the test's activity.
        click(new ClickHandler(dialog));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        boolean[] again = {false};
        // The lambda records its argument, so the rationale click must ask to request again with
        // true.
        click(new ClickHandler(goOn -> again[0] = goOn));
        assertTrue(again[0]);
    }

    @Test public void popupAndDisposalTasks() {
        EditText other = new EditText(activity);
        InputConfirmPopupView popup = new InputConfirmPopupView(activity);
        LinearLayout screen = show(new LinearLayout(activity), 100, 100);
        screen.addView(other);
        screen.addView(popup);
        // Focus starts on the other field, so the popup task has to move it.
        other.requestFocus();
        // onDispose checks that it runs on the main looper and counts itself in runs[1].
        MainThreadDisposable disposable = new MainThreadDisposable() {
            @Override protected void onDispose() {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                runs[1]++;
            }
        };
        post(screen, new TaskRunnable(popup));
        // A plain Runnable passed through the task runs once, counted in runs[0].
        post(screen, new TaskRunnable(() -> runs[0]++));
        post(screen, new TaskRunnable(disposable));
        // A second dispose of a MainThreadDisposable does nothing, so runs[1] ends at 1.
        post(screen, new TaskRunnable(disposable));

        assertTrue(popup.isFocused());
        assertEquals(1, runs[0]);
        assertEquals(1, runs[1]);
    }
}
