/*
 * Shows a list of strings at the bottom of the screen with one row checked. setItems fills the
 * list and marks the current choice, and tapping a row closes the dialog and then reports that
 * row's position to the listener.
 */
package app.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jf.gxb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹窗：列出选项，点中一项后关闭并把位置交给监听者
 */
public class ActionSheetDialog extends Dialog {

    public ListView listView;
    public ArrayAdapter<String> adapter;
    public OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public ActionSheetDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        // The adapter starts empty, and the single-choice row layout shows a checkable row that
        // follows the list's checked state.
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView = new ListView(activity);
        listView.setBackgroundColor(activity.getResources().getColor(R.color.jf_dialog_bg));
        // Single choice mode is what lets setItemChecked mark exactly one row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed.
                dismiss();
                if (listener != null) {
                    listener.onSelect(position);
                }
            }
        });
        setContentView(listView);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    //设置选项及当前选中项
    public void setItems(List<String> items, int selected) {
        adapter.clear();
        adapter.addAll(items);
        listView.setItemChecked(selected, true);
        // Scrolls the list so the checked row is in view when the list is long.
        listView.setSelection(selected);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show on every show, so it overrides the style's placement: the
        // dialog is pinned to the bottom, full width and as tall as its content. The decor padding
        // is removed so the list reaches the screen edges.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
