/*
 * Shows an invite-reward dialog with an optional redpager block, an optional card block and a
 * banner ad slot. Callers set amounts and texts through chained setters and then call show.
 * refreshViews copies those fields into the views on create and on every show, hiding any block
 * whose value is empty or not positive. onCreate also starts the banner load, and a Handler brings
 * the asynchronous ad callbacks back to the UI: message 1 retries the load and message 2 puts a
 * rendered ad view into the ad container. loadCount is shared between the callbacks and the
 * handler to cap retries.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jf.commonlibs.utils.ScreenUtils;
import com.jf.gxb.R;

import com.jf.house.ad.AdManager;
import logging.core.Logger;

import java.util.List;

public class InviteFriendSuccessDialog extends Dialog {
  /**
   * Gets onClose for the back key and the closeimg view, and onUse for the card button; when null
   * those actions do nothing.
   */
  public InviteActionListener actionListener;
  public Context context;
  @BindView(R.id.dialog_invite_success_title)
  public TextView dialogInviteSuccessTitle;
  @BindView(R.id.dialog_invite_success_close)
  public ImageView dialogInviteSuccessClose;
  @BindView(R.id.dialog_invite_success_tip)
  public TextView dialogInviteSuccessTip;
  @BindView(R.id.dialog_invite_success_redpager_lay)
  public LinearLayout dialogInviteSuccessRedpagerLay;
  @BindView(R.id.dialog_invite_success_card_money)
  public TextView dialogInviteSuccessCardMoney;
  @BindView(R.id.dialog_invite_success_card_name)
  public TextView dialogInviteSuccessCardName;
  @BindView(R.id.dialog_invite_success_card_desc)
  public TextView dialogInviteSuccessCardDesc;
  @BindView(R.id.dialog_invite_success_card_lay)
  public LinearLayout dialogInviteSuccessCardLay;
  @BindView(R.id.dialog_invite_success_card_usebtn)
  public TextView dialogInviteSuccessCardUsebtn;
  public String redpagerMoney;
  @BindView(R.id.dialog_invite_success_redpager_money)
  public TextView dialogInviteSuccessRedpagerMoney;
  @BindView(R.id.dialog_invite_success_redpager_desc)
  public TextView dialogInviteSuccessRedpagerDesc;
  @BindView(R.id.dialog_new_invite_success_progress)
  public ProgressBar dialogNewInviteSuccessProgress;
  @BindView(R.id.dialog_new_invite_success_adlay)
  public FrameLayout dialogNewInviteSuccessAdlay;
  @BindView(R.id.dialog_new_invite_success_closeimg)
  public ImageView dialogNewInviteSuccessCloseimg;
  public String cardMoney;
  /**
   * Controls the card block: only a value above 0 shows it, and the card texts are ignored
   * otherwise.
   */
  public double cardReward;
  public String cardName;
  public String cardDesc;
  /**
   * Incremented at the start of each loadBannerAd, and retries are requested only while it is at
   * most 5. A failure at 5 triggers one more load, which makes it 6, and a failure then is
   * ignored, so there are six attempts at most.
   */
  public int loadCount = 0;
  // ======================================广告分割线====================================
  public TTNativeExpressAd expressAd;
  /**
   * Created in onCreate; while it is null, callbacks skip both the retry and the display of a
   * rendered ad.
   */
  public Handler handler;

  public InviteFriendSuccessDialog(Context context) {
    super(context, R.style.DialogTheme);
    this.context = context;
  }

  public final void loadBannerAd() {
    loadCount++;
    String adid = "";
    // Slot width is ScreenUtils.pixelsToDip of the screen width less 32; a value of 360 gives a
    // slot 328 wide.
    float width = ScreenUtils.pixelsToDip(context, ScreenUtils.getScreenWidth(context)) - 32.0F;
    AdSlot adSlot = AdManager.buildBannerSlot(adid, width);
    AdManager.getAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int i, String s) {
        Logger.error(i + ",  mess = " + s);
        // The retry is posted through the handler, so the new load starts on the handler's thread
        // and is checked against the limit again there.
        if (handler != null && loadCount <= 5) {
          handler.sendEmptyMessage(1);
        }
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // An empty or null list counts as neither success nor failure, so no retry follows.
        if (list != null && list.size() != 0) {
          if (expressAd != null) {
            // Destroys the ad from an earlier success so that only one ad is held at a time.
            expressAd.destroy();
          }
          expressAd = list.get(0);
          showExpressAd(expressAd);
          // render runs after showExpressAd has attached the listener, so the render outcome
          // reaches this dialog.
          expressAd.render();
        } else {
          Logger.error("Banner 广告加载成功，但是内容为空");
        }
      }
    });
  }

  public final void refreshViews() {
    dialogInviteSuccessRedpagerDesc.setSelected(true);
    dialogInviteSuccessCardDesc.setSelected(true);
    // TextUtils.isEmpty treats null and "" alike, so an unset redpagerMoney hides the block.
    if (!TextUtils.isEmpty(redpagerMoney)) {
      dialogInviteSuccessRedpagerLay.setVisibility(View.VISIBLE);
      dialogInviteSuccessRedpagerMoney.setText(redpagerMoney);
    } else {
      dialogInviteSuccessRedpagerLay.setVisibility(View.GONE);
    }
    if (cardReward > 0) {
      dialogInviteSuccessCardLay.setVisibility(View.VISIBLE);
      dialogInviteSuccessCardMoney.setText(cardMoney);
      dialogInviteSuccessCardName.setText(cardName);
      dialogInviteSuccessCardDesc.setText(cardDesc);
    } else {
      dialogInviteSuccessCardLay.setVisibility(View.GONE);
    }
  }

  public InviteFriendSuccessDialog setCardDesc(String cardDesc) {
    this.cardDesc = cardDesc;
    return this;
  }

  /**
   * The back key does not dismiss; it only reports onClose and leaves closing to the listener, and
   * with no listener it does nothing.
   */
  @Override
  public void onBackPressed() {
    if (actionListener != null) {
      actionListener.onClose();
    }
  }

  public final void showExpressAd(TTNativeExpressAd expressAd) {
    expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
      @Override
      public void onAdClicked(View view, int i) {
      }

      @Override
      public void onAdShow(View view, int i) {

      }

      @Override
      public void onRenderFail(View view, String s, int i) {
        // A render failure counts against the same limit as a load failure, because both lead to
        // loadBannerAd, which increments loadCount.
        if (handler != null && loadCount <= 5) {
          handler.sendEmptyMessage(1);
        }
      }

      @Override
      public void onRenderSuccess(View view, float v, float v1) {
        if (handler != null) {
          // The rendered view travels in msg.obj, so the container is changed inside handleMessage
          // on the handler's thread.
          Message message = new Message();
          message.what = 2;
          message.obj = view;
          handler.sendMessage(message);
          // The progress bar is hidden only after a successful render, and only when the handler
          // exists.
          dialogNewInviteSuccessProgress.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.jf_new_invite_success_dialog_layout);
    // The returned Unbinder is not kept, so the views stay bound for the dialog's whole lifetime.
    ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);
    // Fills the reward blocks before the ad load starts, so they are correct even if no ad ever
    // arrives.
    refreshViews();
    loadBannerAd();
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          case 1:
            // Checked again here as well as in the callbacks, so a queued retry cannot push the
            // load count past the cap.
            if (loadCount <= 5) {
              loadBannerAd();
            }
            break;
          case 2:
            // removeAllViews runs first, so a later successful render replaces the earlier ad view
            // instead of stacking on it.
            dialogNewInviteSuccessAdlay.removeAllViews();
            dialogNewInviteSuccessAdlay.addView((View) msg.obj);
            break;
          default:
            break;
        }
      }
    };
  }

  @Override
  public void show() {
    super.show();
    // Runs after super.show(), which triggers onCreate on the first show, so setters called
    // between shows take effect; on the first show refreshViews therefore runs twice.
    refreshViews();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = Gravity.CENTER;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    window.setAttributes(attributes);
  }

  public InviteFriendSuccessDialog setCardMoney(String cardMoney) {
    this.cardMoney = cardMoney;
    return this;
  }

  public InviteFriendSuccessDialog setCardName(String cardName) {
    this.cardName = cardName;
    return this;
  }

  public InviteFriendSuccessDialog setCardReward(double cardReward) {
    this.cardReward = cardReward;
    return this;
  }

  public InviteFriendSuccessDialog setListener(InviteActionListener actionListener) {
    this.actionListener = actionListener;
    return this;
  }

  public InviteFriendSuccessDialog setRedpagerMoney(String redpagerMoney) {
    this.redpagerMoney = redpagerMoney;
    return this;
  }

  @OnClick({R.id.dialog_invite_success_close, R.id.dialog_new_invite_success_closeimg,
          R.id.dialog_invite_success_card_usebtn})
  public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.dialog_invite_success_close:
        dismiss();
        break;
      case R.id.dialog_new_invite_success_closeimg:
        if (actionListener != null) {
          actionListener.onClose();
        }
        break;
      case R.id.dialog_invite_success_card_usebtn:
        if (actionListener != null) {
          actionListener.onUse();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Neither callback receives the dialog, so an implementation that wants it closed must call
   * dismiss through its own reference.
   */
  public interface InviteActionListener {
    void onClose();

    void onUse();
  }
}
