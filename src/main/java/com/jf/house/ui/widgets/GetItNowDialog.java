/*
 * A centred, full-width dialog whose close image and OK button both dismiss it and then notify an
 * optional OnCloseListener. onCreate inflates the layout and binds the two views through
 * ButterKnife. Only then does it install the click handlers, because they need the bound fields.
 * dismiss releases the bindings once before the normal dismissal, and the back key is ignored.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jf.gxb.R;

public class GetItNowDialog extends Dialog {
  @BindView(R.id.dialog_get_close_image)
  public ImageView dialogGetCloseImage;
  @BindView(R.id.dialog_get_ok_btn)
  public TextView dialogGetOkBtn;

  /**
   * Optional; when null the two buttons only dismiss.
   */
  public OnCloseListener closeListener;
  /**
   * Holds the bindings made in onCreate; dismiss resets it to null after unbinding so a later
   * dismiss does not unbind again, which would throw.
   */
  public Unbinder unbinder;

  public GetItNowDialog(Context context) {
    super(context, R.style.DialogTheme);
  }

  /**
   * Must run after ButterKnife.bind; before that both fields are null and this throws
   * NullPointerException.
   */
  public final void bindClickListeners() {
    dialogGetCloseImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // dismiss runs before onClose, so by the time the listener is called the bound fields have
        // already been cleared.
        dismiss();
        if (closeListener != null) {
          closeListener.onClose();
        }
      }
    });

    dialogGetOkBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
        if (closeListener != null) {
          closeListener.onClose();
        }
      }
    });
  }


  /**
   * Returns this so it can be chained after the constructor.
   */
  public GetItNowDialog setCloseListener(OnCloseListener closeListener) {
    this.closeListener = closeListener;
    return this;
  }

  /**
   * Empty override: the back key neither cancels nor dismisses the dialog.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  public void dismiss() {
    // Unbinder.EMPTY is skipped because it holds no bindings to release.
    if (unbinder != null && unbinder != Unbinder.EMPTY) {
      unbinder.unbind();
      unbinder = null;
    }
    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_get_it_now);
    unbinder = ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);
    bindClickListeners();
  }

  @Override
  public void show() {
    // The first super.show() creates the window, so its attributes are set afterwards;
    // MATCH_PARENT width with zero decor padding lets the content span the whole screen width.
    super.show();
    Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = Gravity.CENTER;
    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    window.setAttributes(attributes);
  }

  public interface OnCloseListener {
    void onClose();
  }
}
