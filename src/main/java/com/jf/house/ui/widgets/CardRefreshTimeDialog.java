/*
 * Shows a centered, full-width dialog that lists refresh-time rules in a list that does not
 * scroll. Rules must be passed through setRules before the first show, because onCreate runs once
 * on that first show, binds the views and builds the adapter from the rules field; later setRules
 * calls do not reach the adapter. Tapping OK dismisses the dialog and then calls okListener when
 * one is set, and that button is the only way out the user gets.
 */
package com.jf.house.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.HomeRefreshRuleEntity;
import com.jf.house.ui.adapter.gua.AHCardTimeAdapter;

import java.util.List;

public class CardRefreshTimeDialog extends Dialog {

    public Context context;


    public List<HomeRefreshRuleEntity> rules;


    @BindView(R.id.dialog_card_time_title)
    public TextView dialogCardTimeTitle;
    @BindView(R.id.dialog_card_time_recycle)
    public RecyclerView dialogCardTimeRecycle;
    @BindView(R.id.dialog_card_time_ok_btn)
    public TextView dialogCardTimeOkBtn;

    public AHCardTimeAdapter adapter;

    public OnOkClickListener okListener;


    public CardRefreshTimeDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public CardRefreshTimeDialog setRules(List<HomeRefreshRuleEntity> rules) {
        this.rules = rules;
        return this;
    }

    public final void setupViews(){
        // Without rules, the list gets no adapter and the OK button gets no listener.
        if(rules == null) {
            Log.e("", "");
            return;
        }
        // Vertical scrolling is switched off, so the rows stay fixed inside the dialog.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new AHCardTimeAdapter(R.layout.recycle_item_card_refresh_time,rules);
        dialogCardTimeRecycle.setLayoutManager(layoutManager);
        dialogCardTimeRecycle.setAdapter(adapter);

        dialogCardTimeOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the listener sees a dialog that is already
                // closed.
                dismiss();
                if (okListener != null) okListener.onOkClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_refresh_time);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        setupViews();
    }

    @Override
    public void show() {
        super.show();
        // After the window is shown it is centered and resized to full screen width and content
        // height, and the decor view's padding is cleared so the content spans edge to edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    // The back key does not close this dialog.
    @Override
    public void onBackPressed() {
    }

    public interface OnOkClickListener {
        void onOkClick();
    }


}
