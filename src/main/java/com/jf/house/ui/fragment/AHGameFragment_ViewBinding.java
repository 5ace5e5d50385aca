/*
 * Binds the SDK game view into AHGameFragment and clears it on unbind, and a second unbind throws.
 */
package com.jf.house.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcm.cmgame.GameView;
import com.jf.gxb.R;

public class AHGameFragment_ViewBinding implements Unbinder {
    public AHGameFragment target;

    public AHGameFragment_ViewBinding(AHGameFragment target, View source) {
        this.target = target;

        // An optional lookup: if the layout has no such id, the field is left null instead of
        // throwing.
        target.gameView = Utils.findOptionalViewAsType(source, R.id.gameView, "field 'gameView'", GameView.class);
    }

    @Override
    public void unbind() {
        AHGameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameView = null;
    }
}
