/*
 * Shows a custom dislike dialog for template ads that lists every selectable reason in one flat
 * list. The constructor flattens the nested filter words, and the adapter turns each word into a
 * centered text row. A tap dismisses the dialog and passes the chosen word to the listener set
 * through setListener. The layout id and the list view ids come from the overridden getters.
 */
package cmgame.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲模板广告不喜欢的原因弹窗（替换穿山甲弹窗）
 */
public class FilterDislikeDialog extends TTDislikeDialogAbstract {

    /**
     * Filled once in the constructor from the flattened words.
     */
    public final List<FilterWord> filterWords;
    public FilterSelectListener listener;

    public FilterDislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        this.filterWords = flattenFilterWords(filterWords);
    }

    // 返回扁平化后的选项
    public final List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        // Example: [A, B with options B1 and B2] becomes [A, B1, B2]. A word with second options
        // is replaced by its leaves, recursively, and a null input yields an empty list.
        List<FilterWord> result = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    result.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    result.add(filterWord);
                }
            }
        }
        return result;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    // 获取弹窗布局layout
    @Override
    public int getLayoutId() {
        return R.layout.cmgame_sdk_dialog_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    // 获取弹窗中选项列表listiew的id
    @Override
    public int[] getTTDislikeListViewIds() {
        // This id is also looked up in onCreate, so both have to match the layout.
        return new int[]{R.id.cmgame_sdk_lv_dislike_custom};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = (TTDislikeListView) findViewById(R.id.cmgame_sdk_lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Dismisses first and only then notifies the listener.
                dismiss();
                if (listener != null) {
                    FilterWord word = null;
                    // If the item lookup or the cast fails, the error is swallowed and the
                    // listener still receives null.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {

                    }
                    listener.onFilterSelected(word);
                }
            }
        });
    }

    // 选择监听
    public interface FilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    // 选项 adapter
    public class FilterWordAdapter extends BaseAdapter {

        public int getCount() {
            // An empty list gives zero rows.
            return filterWords == null ? 0 : filterWords.size();
        }

        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every row; convertView is not reused.
            TextView tv = new TextView(getContext());
            int padding = 40;
            tv.setPadding(padding, padding, padding, padding);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            FilterWord filterWord = (FilterWord) getItem(position);
            // Falls back to a fixed label when the word is null.
            tv.setText(filterWord != null ? filterWord.getName() : "不喜欢");
            return tv;
        }

    }
}
