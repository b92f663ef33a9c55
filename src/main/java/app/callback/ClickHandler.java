/*
 * Routes View clicks from many screens through one listener class. Each constructor stores its
 * argument in target and records a kind code. onClick switches on that code, casts target back to
 * the constructor's type and calls that type's static handleClick with the clicked view. Kind 0 is
 * handled here instead: it restarts a LoadMoreHelper's load when the helper is in the Fail or
 * Complete state. Both fields are final and set only in constructors, so an instance dispatches
 * the same way for its whole life.
 */
package app.callback;

import android.view.View;

import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.stark.jigsaw.pinct.PinChangTuActivity;
import com.stark.more.about.DefAboutActivity;

import state.LoadState;

import flc.ast.activity.AppointCompressActivity;
import flc.ast.activity.BatchCompressActivity;
import flc.ast.activity.ChangeSizeActivity;
import flc.ast.activity.ChangeSizeResultActivity;
import flc.ast.activity.CompressActivity;
import flc.ast.activity.FreeSpliceActivity;
import flc.ast.activity.FreeSpliceResultActivity;
import flc.ast.activity.IDPicCompressActivity;
import flc.ast.activity.LongSpliceActivity;
import flc.ast.activity.LongSpliceResultActivity;
import flc.ast.activity.PicDetailActivity;
import flc.ast.activity.PicGridActivity;
import flc.ast.activity.PicGridResultActivity;
import flc.ast.activity.PicMosaicActivity;
import flc.ast.activity.PicMosaicResultActivity;
import flc.ast.activity.PicOverActivity;
import flc.ast.activity.PicOverResultActivity;
import flc.ast.activity.PicWaterMarkActivity;
import flc.ast.activity.PicWaterMarkResultActivity;
import flc.ast.activity.PictureCompressActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.SettingActivity;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.DefExitAppDialog;
import stark.common.basic.utils.StkPermissionHelper;

public final class ClickHandler implements View.OnClickListener {
    /**
     * The object that receives the click. onClick casts it without checking, so its runtime type
     * must match the constructor that set kind.
     */
    public final Object target;
    /**
     * Dispatch code from 0 to 27, fixed by which constructor ran. The constructors and the switch
     * cases must be kept in step when a screen is added or removed.
     */
    public final int kind;

    /**
     * Runs on every click. The clicked view is passed unchanged to the handler, so the handler can
     * see which control fired.
     */
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoadMoreHelper helper = (LoadMoreHelper) target;
                // The state is read once into a local and compared against two values. A click in
                // any other state does nothing.
                LoadState state = helper.loadState;
                // Only retry when the previous load has finished or failed
                if (state == LoadState.Fail || state == LoadState.Complete) {
                    helper.startLoading();
                }
                break;
            }
            // Cases 1 to 26 each cast target to the type their constructor took and leave all the
            // work to that type's handleClick. A kind paired with the wrong target would throw
            // ClassCastException here.
            case 1: PinChangTuActivity.handleClick((PinChangTuActivity)target, view); break;
            case 2: DefAboutActivity.handleClick((DefAboutActivity)target, view); break;
            case 3: AppointCompressActivity.handleClick((AppointCompressActivity)target, view); break;
            case 4: BatchCompressActivity.handleClick((BatchCompressActivity)target, view); break;
            case 5: ChangeSizeActivity.handleClick((ChangeSizeActivity)target, view); break;
            case 6: ChangeSizeResultActivity.handleClick((ChangeSizeResultActivity)target, view); break;
            case 7: CompressActivity.handleClick((CompressActivity)target, view); break;
            case 8: FreeSpliceActivity.handleClick((FreeSpliceActivity)target, view); break;
            case 9: FreeSpliceResultActivity.handleClick((FreeSpliceResultActivity)target, view); break;
            case 10: IDPicCompressActivity.handleClick((IDPicCompressActivity)target, view); break;
            case 11: LongSpliceActivity.handleClick((LongSpliceActivity)target, view); break;
            case 12: LongSpliceResultActivity.handleClick((LongSpliceResultActivity)target, view); break;
            case 13: PicDetailActivity.handleClick((PicDetailActivity)target, view); break;
            case 14: PicGridActivity.handleClick((PicGridActivity)target, view); break;
            case 15: PicGridResultActivity.handleClick((PicGridResultActivity)target, view); break;
            case 16: PicMosaicActivity.handleClick((PicMosaicActivity)target, view); break;
            case 17: PicMosaicResultActivity.handleClick((PicMosaicResultActivity)target, view); break;
            case 18: PicOverActivity.handleClick((PicOverActivity)target, view); break;
            case 19: PicOverResultActivity.handleClick((PicOverResultActivity)target, view); break;
            case 20: PicWaterMarkActivity.handleClick((PicWaterMarkActivity)target, view); break;
            case 21: PicWaterMarkResultActivity.handleClick((PicWaterMarkResultActivity)target, view); break;
            case 22: PictureCompressActivity.handleClick((PictureCompressActivity)target, view); break;
            case 23: SelPictureActivity.handleClick((SelPictureActivity)target, view); break;
            case 24: SettingActivity.handleClick((SettingActivity)target, view); break;
            case 25: BaseNoModelWebViewActivity.handleClick((BaseNoModelWebViewActivity)target, view); break;
            case 26: DefExitAppDialog.handleClick((DefExitAppDialog)target, view); break;
            // Reached only with kind 27, the one value that no case above lists, which only the
            // ShouldRequest constructor sets. A new kind without its own case would fall through
            // to here and fail this cast.
            default: StkPermissionHelper.handleClick((ShouldRequest)target, view);
        }
    }

    /**
     * Kind 0 keeps its click logic inline. Only the helper's loadState and startLoading are used.
     */
    public ClickHandler(LoadMoreHelper helper) { kind = 0; target = helper; }
    /**
     * The constructors from here through the web view screen assign kinds 1 to 25, in the same
     * order as the switch cases.
     */
    public ClickHandler(PinChangTuActivity screen) { kind = 1; target = screen; }
    public ClickHandler(DefAboutActivity screen) { kind = 2; target = screen; }
    public ClickHandler(AppointCompressActivity screen) { kind = 3; target = screen; }
    public ClickHandler(BatchCompressActivity screen) { kind = 4; target = screen; }
    public ClickHandler(ChangeSizeActivity screen) { kind = 5; target = screen; }
    public ClickHandler(ChangeSizeResultActivity screen) { kind = 6; target = screen; }
    public ClickHandler(CompressActivity screen) { kind = 7; target = screen; }
    public ClickHandler(FreeSpliceActivity screen) { kind = 8; target = screen; }
    public ClickHandler(FreeSpliceResultActivity screen) { kind = 9; target = screen; }
    public ClickHandler(IDPicCompressActivity screen) { kind = 10; target = screen; }
    public ClickHandler(LongSpliceActivity screen) { kind = 11; target = screen; }
    public ClickHandler(LongSpliceResultActivity screen) { kind = 12; target = screen; }
    public ClickHandler(PicDetailActivity screen) { kind = 13; target = screen; }
    public ClickHandler(PicGridActivity screen) { kind = 14; target = screen; }
    public ClickHandler(PicGridResultActivity screen) { kind = 15; target = screen; }
    public ClickHandler(PicMosaicActivity screen) { kind = 16; target = screen; }
    public ClickHandler(PicMosaicResultActivity screen) { kind = 17; target = screen; }
    public ClickHandler(PicOverActivity screen) { kind = 18; target = screen; }
    public ClickHandler(PicOverResultActivity screen) { kind = 19; target = screen; }
    public ClickHandler(PicWaterMarkActivity screen) { kind = 20; target = screen; }
    public ClickHandler(PicWaterMarkResultActivity screen) { kind = 21; target = screen; }
    public ClickHandler(PictureCompressActivity screen) { kind = 22; target = screen; }
    public ClickHandler(SelPictureActivity screen) { kind = 23; target = screen; }
    public ClickHandler(SettingActivity screen) { kind = 24; target = screen; }
    public ClickHandler(BaseNoModelWebViewActivity screen) { kind = 25; target = screen; }
    /**
     * The dialog constructor gets 26, the last kind with an explicit case.
     */
    public ClickHandler(DefExitAppDialog dialog) { kind = 26; target = dialog; }
    /**
     * A permission rationale request gets 27. onClick handles it in the default branch, not a
     * numbered case, so any kind added later needs its own case before that default.
     */
    public ClickHandler(ShouldRequest request) { kind = 27; target = request; }
}
