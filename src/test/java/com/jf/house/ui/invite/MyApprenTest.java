/*
 * Tests the my-apprentices screen with its apprentice and master tabs against the backend. open()
 * starts the screen on a tab, pulls to refresh, and counts through an EventBus subscriber the
 * replies handed to each tab. It returns once the opening and refresh replies have reached both
 * tabs. row() lays a RecyclerView out at a fixed size so its holders exist; the tests click rows
 * and buttons found that way and check the balances in the backend. Claims, refusals, rows left
 * untouched and paging by ten are covered.
 */
package com.jf.house.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jf.gxb.R;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyApprenticeResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.InviteMyMasterResponseEntity;
import com.jf.house.ui.activity.invite.AHMyApprenActivity;
import com.jf.house.ui.fragment.AHMasterFragment;
import com.jf.house.ui.fragment.AHMyApprenFragment;

import org.junit.Test;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/** My apprentices: the apprentice tab (rows that expand to their tasks, paging) and the master tab. */
public class MyApprenTest extends InviteCase {

    /** Counts the replies the screen hands on to its two tabs. */
    static class Replies {
        /**
         * Number of replies seen for each tab; they are read from the waiting lambda in open().
         */
        int apprentice;
        int master;

        /**
         * The subscriber is matched on this tag and the parameter type, so it only counts what the
         * screen posts for the apprentice tab.
         */
        @Subscriber(tag = "invite_fragment_apprentice")
        void apprentice(InviteMyApprenticeResponseEntity e) {
            apprentice++;
        }

        @Subscriber(tag = "invite_fragment_master")
        void master(InviteMyMasterResponseEntity e) {
            master++;
        }
    }

    /** Opens the screen as AHMyApprenActivity.start does. The local backend may answer before the pager has made
     * its pages, so their first data can be missed here; the user's pull to refresh brings it. Both the opening
     * and the refresh replies have come when this returns, so none lands in the middle of a test. */
    AHMyApprenActivity open(int tab) throws Exception {
        Replies replies = new Replies();
        // Registered before the screen starts, so its opening replies are counted too.
        EventBus.getDefault().register(replies);
        Intent i = new Intent(app, AHMyApprenActivity.class).putExtra("invite_viewpager_index", tab);
        AHMyApprenActivity a = host.start(AHMyApprenActivity.class, i);
        // The refresh brings data the pages may have missed on opening.
        pull(a.jfAcMyapprenSwipe);
        // Two replies per tab: one from opening and one from the refresh.
        until(() -> replies.apprentice == 2 && replies.master == 2, "opening and refresh replies");
        // Unregistered, so later posts are not counted and the bus no longer holds this counter.
        EventBus.getDefault().unregister(replies);
        return a;
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays the list out at 720 by 2000 so it binds holders for the positions that
        // fit. For a position that is not laid out, findViewHolderForAdapterPosition returns null
        // and this call throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void apprenticeTaskRewardIsClaimedFromTheExpandedRow() throws Exception {
        long uid = master("13800000120", "13800000121");
        double before = backend.user(uid).balance;
        AHMyApprenActivity a = open(0);
        AHMyApprenFragment f = (AHMyApprenFragment) a.pagerAdapter.getItem(0);
        until(() -> f.apprentices.size() == 1, "apprentice row");
        assertEquals("1", text(a, R.id.jf_ac_myappren_left_num));
        assertEquals(View.VISIBLE, a.jfAcInviteLeftImg.getVisibility()); // a reward waits

        // Tapping the row expands it to show its tasks.
        click(row(f.jfFgApprenRecycle, 0));
        // The row is fetched from a fresh layout after the tap, where it holds a task list of
        // three.
        RecyclerView tasks = row(f.jfFgApprenRecycle, 0).findViewById(R.id.myappren_info_item_recycle);
        assertEquals(3, tasks.getAdapter().getItemCount());
        TextView get = row(tasks, 0).findViewById(R.id.myappren_task_receive_btn);
        assertEquals("立即领取", get.getText().toString());
        click(get);
        // Waits until the row shows the claimed amount.
        until(() -> "+0.5元".equals(((TextView) row(f.jfFgApprenRecycle, 0).findViewById(R.id.myappren_info_money)).getText().toString()), "amount shown");
        assertEquals("已完成", ((TextView) row(tasks, 0).findViewById(R.id.myappren_task_receive_btn)).getText().toString());
        // The balance grows by exactly the claimed amount, compared within a small tolerance
        // because it is a double.
        assertEquals(before + 0.5, backend.user(uid).balance, 1e-9);
        assertEquals(View.GONE, a.jfAcInviteLeftImg.getVisibility());

        // a task not yet done sends nothing
        click(row(tasks, 1).findViewById(R.id.myappren_task_receive_btn));
        // Gives any request time to finish before the balance is compared.
        AppHost_wait();
        assertEquals(before + 0.5, backend.user(uid).balance, 1e-9);
    }

    @Test
    public void claimInOneExpandedRowLeavesTheOtherRowsTasks() throws Exception {
        master("13800000140", "13800000141", "13800000142");
        AHMyApprenActivity a = open(0);
        AHMyApprenFragment f = (AHMyApprenFragment) a.pagerAdapter.getItem(0);
        until(() -> f.apprentices.size() == 2, "apprentice rows");
        click(row(f.jfFgApprenRecycle, 0));
        click(row(f.jfFgApprenRecycle, 1));
        RecyclerView first = row(f.jfFgApprenRecycle, 0).findViewById(R.id.myappren_info_item_recycle);
        RecyclerView second = row(f.jfFgApprenRecycle, 1).findViewById(R.id.myappren_info_item_recycle);
        click(row(first, 0).findViewById(R.id.myappren_task_receive_btn));
        until(() -> "+0.5元".equals(((TextView) row(f.jfFgApprenRecycle, 0).findViewById(R.id.myappren_info_money)).getText().toString()), "amount shown");
        // The claim in the first row leaves the second row's first task still open to claim.
        assertEquals("立即领取", ((TextView) row(second, 0).findViewById(R.id.myappren_task_receive_btn)).getText().toString());
    }

    @Test
    public void masterTabClaimsTheGraduationTaskAndRefusesItTwice() throws Exception {
        long uid = master("13800000130", "13800000131");
        double before = backend.user(uid).balance;
        AHMyApprenActivity a = open(1);
        // The pager opens on the tab the intent asked for.
        assertEquals(1, a.jfAcMyapprenViewpager.getCurrentItem());
        AHMasterFragment f = (AHMasterFragment) a.pagerAdapter.getItem(1);
        until(() -> f.taskList.size() == 3, "graduation tasks");
        assertEquals("1", text(a, R.id.jf_ac_myappren_right_num));
        click(row(f.jfFgMasterRecycle, 0).findViewById(R.id.myappren_task_receive_btn));
        // After the claim the task's complete_state becomes 2, and its button changes text.
        until(() -> f.taskList.get(0).complete_state == 2, "task done");
        assertEquals("已完成", ((TextView) row(f.jfFgMasterRecycle, 0).findViewById(R.id.myappren_task_receive_btn)).getText().toString());
        assertEquals(before + 1, backend.user(uid).balance, 1e-9);

        // Calling the claim again directly: the server refuses, a toast says so, and the balance
        // stays the same.
        a.receiveReward(f.taskList.get(0), 0L, -1, 0, 2);
        until(() -> "奖励已领取".equals(toast()), "refusal shown");
        assertEquals(before + 1, backend.user(uid).balance, 1e-9);

        // The left header switches the pager back to the apprentice tab.
        click(a, R.id.jf_ac_myappren_left_lay);
        assertEquals(0, a.jfAcMyapprenViewpager.getCurrentItem());
    }

    @Test
    public void apprenticesArePagedByTenUntilTheLastPage() throws Exception {
        String[] friends = new String[11];
        for (int i = 0; i < friends.length; i++) {
            // Eleven friends, from 13800000210 through 13800000220.
            friends[i] = "138000002" + (10 + i);
        }
        master("13800000200", friends);
        AHMyApprenActivity a = open(0);
        AHMyApprenFragment f = (AHMyApprenFragment) a.pagerAdapter.getItem(0);
        until(() -> f.apprentices.size() == 10, "first page");
        // A full first page of ten means more may follow.
        assertTrue(a.hasMore);
        a.loadNextPage();
        until(() -> f.apprentices.size() == 11, "second page appended");
        // The second page held a single apprentice, fewer than ten, so there is no more to load.
        assertEquals(2, a.page);
        assertTrue(!a.hasMore);
        a.loadNextPage(); // nothing more to ask for
        // The page number has not moved.
        assertEquals(2, a.page);

        pull(a.jfAcMyapprenSwipe);
        // A refresh reloads the first page and replaces the list, leaving ten.
        until(() -> f.apprentices.size() == 10, "refresh replaces the list");
    }

    void AppHost_wait() {
        // The condition never holds, so this only waits 500 ms, giving a request that might have
        // been sent time to finish.
        host.await(() -> false, 500);
    }
}
