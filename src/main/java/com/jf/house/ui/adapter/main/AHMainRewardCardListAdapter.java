/*
 * Shows the reward cards of one group and turns a tap on a usable card into a recommended-task
 * request shown in a dialog. The constructor filters the full card list down to the cards whose
 * group_id equals groupId. getView then styles every row the same way, by that group. A use-button
 * tap calls presenter.claimRecommendTask(). The presenter reports back through onSuccess2, which
 * loads the response into the shared TaskDialog and shows it.
 */
package com.jf.house.ui.adapter.main;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.task.dialog.TaskDialog;

import com.jf.commonlibs.utils.StringUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.main.RewardCardEntity;
import com.jf.house.mvp.model.entity.responseEntity.XWTaskResponseEntity;
import com.jf.house.mvp.presenter.mine.WXPresenter;
import com.jf.house.ui.activity.main.AHMainRewardCardActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AHMainRewardCardListAdapter extends BaseAdapter implements WXPresenter.RecommendTaskCallback {

    public Context context;
    public int groupId;
    public List<RewardCardEntity> cardList;
    /**
     * The unfiltered list from the constructor. cardList holds only the cards of groupId and is
     * what the adapter counts and displays.
     */
    public List<RewardCardEntity> allCards;
    public WXPresenter presenter;

    /**
     * A single dialog serves the whole adapter. Each new response replaces its content rather than
     * opening another dialog.
     */
    public TaskDialog dialog;

    /**
     * The presenter gets this adapter as its callback before any row exists, so a tap can never
     * reach a presenter without a callback. buildCardList needs allCards and groupId, which is why
     * they are assigned first.
     */
    public AHMainRewardCardListAdapter(Context context, int groupId, List<RewardCardEntity> data) {
        this.context = context;
        this.groupId = groupId;
        this.allCards = data;
        presenter = new WXPresenter(context);
        presenter.setRecommendTaskCallback(this);
        buildCardList();
        setupDialog();
    }

    public final void setupDialog() {
        dialog = new TaskDialog(context);
        dialog.setListener(new TaskDialog.TaskDialogListener() {
            @Override
            public void onCloseRequested() {
                // Posts the string under the tag go_to_mine on the default EventBus. The context
                // is then cast to AHMainRewardCardActivity, so this adapter only works when built
                // with that activity as its context.
                EventBus.getDefault().post("go_to_mine", "go_to_mine");

                ((AHMainRewardCardActivity)context).finish();
            }

            @Override
            public void onTaskStarted(XWTaskResponseEntity response) {
                // The dialog goes away once the task has started. Nothing else in the adapter is
                // updated.
                dialog.dismiss();
            }

            @Override
            public void onChangeTask() {
                // showLoading runs before claimRecommendTask. The new task comes back through
                // onSuccess2 into this same dialog.
                presenter.showLoading();
                presenter.claimRecommendTask();
            }
        });
    }


    @Override
    public void onSuccess2(XWTaskResponseEntity response) {
        dialog.setResponse(response);
        dialog.show();
    }

    @Override
    public void onFailure(String path, String code, String message) {

    }


    /**
     * Builds a new list on each call, keeping the order of allCards. Example: with groupId 1 and
     * cards whose group_id values are 1, 2, 1, cardList holds the first and third cards.
     */
    public final void buildCardList() {
        cardList = new ArrayList<>();

        for (RewardCardEntity card : allCards){
            if (groupId == card.group_id) {
                cardList.add(card);
            }
        }
    }

    @Override
    public int getCount() {
        return cardList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RewardCardEntity card = cardList.get(i);
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.jf_reward_card_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvCardDesc.setSelected(true);
        // The amount is formatted by StringUtils.getPrice and shown after a yuan sign.
        holder.tvPrice.setText("￥"+ StringUtils.getPrice(card.amount));
        holder.tvCardName.setText(card.name);
        holder.tvCardDesc.setText(card.desc);

        // group 1: usable cards, group 2: used cards, otherwise expired cards
        if (groupId == 1){
            holder.tvUseBtn.setText("立即使用");
            holder.tvUseBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_red_radius_12));
            // Only usable cards get a click handler. The handler does not use the card in this
            // row: every row asks the presenter for a recommended task the same way.
            holder.tvUseBtn.setOnClickListener(v -> {
                MobclickAgent.onEvent(context, "reward_card_use_card", "奖励卡_立即使用");
                presenter.claimRecommendTask();
            });
            // A source of "1" selects the second price background. Any other value, including
            // null, selects the first.
            if("1".equals(card.source)){
                holder.tvPrice.setBackgroundResource(R.mipmap.jf_jianglikazuo2);
            }else {
                holder.tvPrice.setBackgroundResource(R.mipmap.jf_jianglikazuo1);
            }
        }else if (groupId == 2){
            holder.tvUseBtn.setText("已使用");
            holder.tvUseBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_gray_radius_12));
            if("1".equals(card.source)){
                holder.tvPrice.setBackgroundResource(R.mipmap.jf_jianglikazuo2);
            }else {
                holder.tvPrice.setBackgroundResource(R.mipmap.jf_jianglikazuo1);
            }
        }else {
            holder.tvUseBtn.setText("已过期");
            holder.tvUseBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_out_of_date_gray_radius_12));

            // Expired cards grey out the price, name and description and always use the first
            // price background, whatever their source.
            holder.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.colorOutOfDate));
            holder.tvCardDesc.setTextColor(ContextCompat.getColor(context, R.color.colorOutOfDate));
            holder.tvCardName.setTextColor(ContextCompat.getColor(context, R.color.colorOutOfDate));
            holder.tvPrice.setBackgroundResource(R.mipmap.jf_jianglikazuo1);
        }

        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_card_name)
        public TextView tvCardName;
        @BindView(R.id.tv_card_desc)
        public TextView tvCardDesc;
        @BindView(R.id.tv_use_btn)
        public TextView tvUseBtn;
        public ViewHolder(View rootView) {
            ButterKnife.bind(this,rootView);
        }
    }
}
