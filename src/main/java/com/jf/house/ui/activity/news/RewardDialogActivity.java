/*
 * Shows the reading-reward rules. initData puts an adapter over rules and asks MinePresenter for
 * the configuration; the reply arrives either in showNewsConfig, which fills the description, the
 * button labels, the level and the rule list, or in onFailure, which shows the message. Both
 * buttons close the screen, and the second first posts an event asking for the cash page.
 */
package com.jf.house.ui.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.TTNewsResponseEntity;
import com.jf.house.mvp.presenter.mine.MinePresenter;
import com.jf.house.ui.adapter.news.NewsRewardAdapter;

import core.app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 头条阅读奖励规则弹窗：规则说明和等级奖励列表，当前等级高亮
 */
public class RewardDialogActivity extends BaseActivity implements MinePresenter.NewsConfigView {

    @BindView(R.id.jf_reward_title_desp)
    public TextView jfRewardTitleDesp;
    @BindView(R.id.jf_reward_recycleview)
    public RecyclerView jfRewardRecycleview;
    @BindView(R.id.jf_reward_btn_start)
    public TextView jfRewardBtnStart;
    @BindView(R.id.jf_reward_btn_start_task)
    public TextView jfRewardBtnStartTask;

    public List<TTNewsResponseEntity.RuleTitle> rules = new ArrayList<>();
    public NewsRewardAdapter adapter;
    public MinePresenter presenter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.jf_ac_news_reward_dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new NewsRewardAdapter(R.layout.jf_item_news_reward, rules);
        jfRewardRecycleview.setLayoutManager(new LinearLayoutManager(this));
        jfRewardRecycleview.setAdapter(adapter);
        // The view has to be set before the request, so that the reply has somewhere to go.
        presenter = new MinePresenter(this);
        presenter.setNewsConfigView(this);
        presenter.getToutiaoConfig();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jf_reward_btn_start:
                finish();
                break;
            case R.id.jf_reward_btn_start_task:
                // 去赚钱页做任务
                EventBus.getDefault().post("go_to_cash_page", "go_to_cash_page");
                finish();
                break;
        }
    }

    @Override
    public void showNewsConfig(String service, TTNewsResponseEntity r) {
        jfRewardTitleDesp.setText(r.desc);
        // A null label keeps the text that comes from the layout.
        if (r.button_1 != null) {
            jfRewardBtnStart.setText(r.button_1);
        }
        if (r.button_2 != null) {
            jfRewardBtnStartTask.setText(r.button_2);
        }
        // Without a level, the adapter's reward type is left as it was.
        if (r.level != null) {
            adapter.setRewardType(r.level.level);
        }
        // rules is the same list that was given to the adapter in initData, so it is refilled in
        // place; a null list from the reply leaves it empty.
        rules.clear();
        if (r.list != null) {
            rules.addAll(r.list);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String service, String code, String msg) {
        // Shows the server's message for the failed request.
        ArmsUtils.makeText(this, msg);
    }
}
