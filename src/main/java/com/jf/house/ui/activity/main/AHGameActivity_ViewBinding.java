/*
 * ButterKnife binding that assigns the required GameView from the root to AHGameActivity.gameView,
 * throwing if it is missing or of another type. unbind clears the field and throws when called
 * twice.
 */
package com.jf.house.ui.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcm.cmgame.GameView;
import com.jf.gxb.R;

public class AHGameActivity_ViewBinding implements Unbinder {
  public AHGameActivity target;

  public AHGameActivity_ViewBinding(AHGameActivity target, View source) {
    this.target = target;

    target.gameView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameView'", GameView.class);
  }

  @Override
  public void unbind() {
    AHGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameView = null;
  }
}
