/*
 * Wires the ten views of AHGameListFragment from a root view and releases them on unbind. Every
 * lookup is required, so a layout that lacks one of these ids, or has a different view type under
 * it, fails at bind time with the field name quoted in the exception. unbind may run only once: it
 * nulls its own target first and then every field, and a second call throws.
 */
package com.jf.house.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jf.gxb.R;

public class AHGameListFragment_ViewBinding implements Unbinder {
    public AHGameListFragment target;

    public AHGameListFragment_ViewBinding(AHGameListFragment target, View source) {
        this.target = target;

        target.rbEasy = Utils.findRequiredViewAsType(source, R.id.rb_easy, "field 'rbEasy'", RadioButton.class);
        target.rbSuggest = Utils.findRequiredViewAsType(source, R.id.rb_suggest, "field 'rbSuggest'", RadioButton.class);
        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbEq = Utils.findRequiredViewAsType(source, R.id.rb_eq, "field 'rbEq'", RadioButton.class);
        target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
        target.rbFish = Utils.findRequiredViewAsType(source, R.id.rb_fish, "field 'rbFish'", RadioButton.class);
        target.rbQuick = Utils.findRequiredViewAsType(source, R.id.rb_quick, "field 'rbQuick'", RadioButton.class);
        // The group and its seven buttons are looked up independently, so each id must exist
        // somewhere under the source view.
        target.rgGameType = Utils.findRequiredViewAsType(source, R.id.rg_game_type, "field 'rgGameType'", RadioGroup.class);
        target.lvGameList = Utils.findRequiredViewAsType(source, R.id.lv_game_list, "field 'lvGameList'", ListView.class);
        target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AHGameListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder releases the
        // fragment even though the views are nulled afterwards.
        this.target = null;

        target.rbEasy = null;
        target.rbSuggest = null;
        target.rbAll = null;
        target.rbEq = null;
        target.rbPhone = null;
        target.rbFish = null;
        target.rbQuick = null;
        target.rgGameType = null;
        target.lvGameList = null;
        target.srRefresh = null;
    }
}
