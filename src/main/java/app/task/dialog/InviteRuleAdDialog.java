/*
 * Shows rule text rendered from HTML and, below it, a banner ad loaded from the ad SDK each time
 * the dialog is shown. show fills in the text and starts the load. The load callbacks hide the
 * progress view on failure or after rendering, and put the rendered ad view into the ad container.
 * dismiss destroys the held ad, so the next show starts from nothing.
 */
package app.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;
import com.jf.house.ad.AdManager;

import java.util.List;

/**
 * 邀请规则弹窗：规则正文，下方一条横幅广告（加载时显示进度）
 */
public class InviteRuleAdDialog extends Dialog {

    public Activity activity;
    /**
     * The text is empty by default and setRuleText maps null to empty, so Html.fromHtml never gets
     * null.
     */
    public String ruleText = "";
    public TTNativeExpressAd expressAd;

    public InviteRuleAdDialog(Activity activity) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
    }

    public void setRuleText(String ruleText) {
        this.ruleText = ruleText == null ? "" : ruleText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_invite_rule);
        findViewById(R.id.dialog_new_invite_rule_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // super.show comes first because the content view is set in onCreate, which runs during
        // the first show, so looking up views earlier would find nothing.
        super.show();
        ((TextView) findViewById(R.id.dialog_new_invite_rule_content)).setText(Html.fromHtml(ruleText));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // 广告在关闭时销毁，每次显示重新加载
        loadBannerAd();
    }

    public final void loadBannerAd() {
        final FrameLayout adLayout = findViewById(R.id.dialog_new_invite_rule_adlay);
        final View progress = findViewById(R.id.dialog_new_invite_rule_progress);
        progress.setVisibility(View.VISIBLE);
        // The ad width is in dp: the screen width converted by ScreenUtils.pixelsToDip, less 32. A
        // conversion result of 360 asks for a banner 328 wide.
        float width = ScreenUtils.pixelsToDip(activity, ScreenUtils.getScreenWidth(activity)) - 32.0F;
        AdManager.getAdNative(activity).loadBannerExpressAd(AdManager.buildBannerSlot("", width), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null ad list counts as a failure, so only the progress view is
                // hidden.
                if (ads == null || ads.isEmpty()) {
                    progress.setVisibility(View.GONE);
                    return;
                }
                // Only the first ad is kept, and it is the one that dismiss destroys.
                expressAd = ads.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        progress.setVisibility(View.GONE);
                        // The container is cleared first so that a dialog shown again does not
                        // stack ad views.
                        adLayout.removeAllViews();
                        adLayout.addView(view);
                    }
                });
                // Rendering is asynchronous, and the result arrives through the listener set just
                // above.
                expressAd.render();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
