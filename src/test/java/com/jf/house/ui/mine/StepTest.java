/*
 * Drives the step screens under Robolectric. walk sends one cumulative reading to whatever
 * listener the app has registered on the step-counter sensor. Each test then waits for the app to
 * store that reading under "ah_step" and checks gold on the backend's user, with the step screen
 * opened before or after the walk. pick opens a row's choice dialog, clicks an item in its list
 * and waits for the save toast, so the body-data test picks one row at a time. The backend, uid
 * and app used here are inherited, and every wait goes through until.
 */
package com.jf.house.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;

import com.jf.gxb.R;
import com.jf.house.AppHost;
import com.jf.house.ui.activity.news.NewGoldDialogActivity;
import com.jf.house.ui.activity.step.AHBMIActivity;
import com.jf.house.ui.activity.step.AHBodyDataActivity;
import com.jf.house.ui.activity.step.AHStepCountActivity;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import app.core.feature.util.SpUtils;

/** 走路赚钱 with the phone's step counter, and 身体数据 with its BMI. */
public class StepTest extends MineCase {

    /** The phone's step counter reports that many steps since it started. */
    void walk(int steps) {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Robolectric's sensor manager may have no step counter, so a shadow one is added for the
        // app to register on and for the event below to carry.
        if (counter == null) {
            counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            shadowOf(sm).addSensor(counter);
        }
        Sensor c = counter;
        // An event sent before the app has registered would reach no listener, and the steps would
        // be lost.
        until(() -> !shadowOf(sm).getListeners().isEmpty(), "step listener");
        // The value is the counter's total since it started, not a delta. That is why the second
        // test sends 5000 and then 6200.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(c).setValues(new float[]{steps}).setTimestamp(1).build());
    }

    @Test
    public void stepsFromTheCounterAreExchangedForGold() throws Exception {
        walk(3500);
        // The screen is opened only after the count is saved, so it starts with 3500.
        until(() -> SpUtils.getInt(app, "ah_step") == 3500, "steps saved");
        AHStepCountActivity a = open(AHStepCountActivity.class, null);
        // 3500 steps are expected to give a walk bubble of 350 gold.
        until(() -> "350".equals(((android.widget.TextView) a.findViewById(R.id.tv_right_bottom2)).getText().toString()), "walk gold bubble");
        a.findViewById(R.id.tv_right_bottom2).performClick();
        // The check is a lower bound because gold the user already had may be counted too. The
        // bubble's 350 must have been added.
        until(() -> backend.user(uid).coins >= 350, "walk gold credited");
        // the walk gold can show from the step count before the bubbles' config has come
        until(() -> !"".equals(((android.widget.TextView) a.findViewById(R.id.tv_left_top2)).getText().toString()), "first bubble shown");
        a.findViewById(R.id.tv_left_top2).performClick();
        // 370 is the walk bubble's 350 plus at least 20 from the first config bubble.
        until(() -> backend.user(uid).coins >= 370, "first bubble credited");
        // Claiming the first bubble launches the gold dialog, which is the last activity started.
        assertEquals(NewGoldDialogActivity.class.getName(), started().getComponent().getClassName());
        shows(a, "2.");  // the kilometres walked
    }

    @Test
    public void theStepButtonNeedsWeChatThenTheTarget() {
        // Here the screen is already open, so it must pick up the new count while it is showing.
        AHStepCountActivity a = open(AHStepCountActivity.class, null);
        walk(5000);
        until(() -> SpUtils.getInt(app, "ah_step") == 5000, "steps saved");
        // WeChat is not bound yet, so this first press only starts the WeChat login that the
        // posted code answers.
        a.findViewById(R.id.step2_btn).performClick();
        org.simple.eventbus.EventBus.getDefault().post("wx-step", "wx_code"); // WeChat answers the login
        until(() -> SpUtils.getInt(app, "mine_bine_wx_success") == 1, "WeChat bound");
        // Coins are read after binding, and the next press must leave them unchanged.
        long coins = backend.user(uid).coins;
        a.findViewById(R.id.step2_btn).performClick(); // 5000 < 6000: nothing to claim
        // Half a second gives any payout time to reach the backend before the coins are compared.
        AppHost.waitMs(500);
        assertEquals(coins, backend.user(uid).coins);
        // 6200 passes the 6000 target that 5000 fell short of.
        walk(6200);
        until(() -> SpUtils.getInt(app, "ah_step") == 6200, "steps saved");
        AppHost.waitMs(500);
        a.findViewById(R.id.step2_btn).performClick();
        // Reaching the target pays at least 100 gold above the snapshot.
        until(() -> backend.user(uid).coins >= coins + 100, "target gold");
    }

    /** Picks that option of the row, and waits until the screen has saved it ("保存数据成功"), as a user does before the next row. */
    void pick(Activity a, int row, int index) {
        a.findViewById(row).performClick();
        // The condition already holds, so this call only lets the click's dialog come up before
        // the dialog is read.
        until(() -> true, "");
        // The dialog's content view must hold the ListView as its first child, or this cast fails.
        ListView items = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // The toast count is taken before the click, so the wait below can tell this pick's save
        // toast from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(items).performItemClick(index);
        until(() -> ShadowToast.shownToastCount() > toasts, "saved");
    }

    @Test
    public void bodyDataIsSavedAndGivesTheBmi() throws Exception {
        AHBodyDataActivity a = open(AHBodyDataActivity.class, null);
        // Rows can be picked only after the screen has loaded its body data.
        until(() -> a.bodyData != null, "body data");
        pick(a, R.id.all_sex, 1);
        // Index 70 of the height list is shown as 170厘米, and index 45 of the weight list as 65公斤,
        // as checked below.
        pick(a, R.id.all_height, 70);
        pick(a, R.id.all_weight, 45);
        shows(a, "65公斤");
        // Half a second lets the save finish before a second screen reads it back.
        AppHost.waitMs(500);
        // A fresh screen shows what was saved, including index 1 of the sex list as 女.
        AHBodyDataActivity again = open(AHBodyDataActivity.class, null);
        String shown = shows(again, "170厘米");
        assertTrue(shown, shown.contains("女") && shown.contains("65公斤"));

        again.findViewById(R.id.bmi).performClick();
        Activity bmi = host.follow();
        assertTrue(bmi instanceof AHBMIActivity);
        // The BMI is 65 / 1.70² = 65 / 2.89 ≈ 22.49, which is shown as 22.5.
        shows(bmi, "22.5");
    }
}
