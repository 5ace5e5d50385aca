/*
 * Runs a punch round on a clock fixed through the backend. A user with 10 in the balance joins
 * with 5 on one day and may not punch that day. The user punches in the next day's window and
 * finds the round settled two hours later.
 */
package com.jf.house.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jf.house.mvp.model.entity.responseEntity.PunchMyRecordResponseEntity;
import com.jf.house.mvp.model.entity.responseEntity.PunchNowResponseEntity;
import com.jf.house.mvp.presenter.main.MainPresenter;

import org.junit.Test;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;

import server.Backend;

/** Punch challenge: punch in the joined round's window; the pot goes to those who punched. */
public class PunchTest extends BackendCase {

    /**
     * Fixes the backend clock at an ISO-8601 instant in UTC, so each step below happens at a
     * chosen time of day.
     */
    private void at(String instant) {
        backend.setClock(Clock.fixed(Instant.parse(instant), ZoneOffset.UTC));
    }

    @Test
    public void punchOnlyInTheNextDaysWindowAndWinThePot() {
        at("2024-05-01T10:00:00Z");
        long uid = login("13800000071");
        backend.user(uid).balance = 10;
        MainPresenter main = new MainPresenter(app);
        main.setPunchJoinHomeCallback(view(MainPresenter.PunchJoinHomeCallback.class));
        main.setPunchClockCallback(view(MainPresenter.PunchClockCallback.class));
        main.setPunchRecordCallback(view(MainPresenter.PunchRecordCallback.class));
        main.joinPunch(5); // joining is the punch screen's job (ui.mine.PunchTest)
        await("onPunchJoinHomeLoaded");
        main.punchClock();
        // At 10:00 on the joining day the punch fails with NOT_READY; the next successful punch
        // comes at 15:00 on the following day.
        assertEquals(Backend.NOT_READY, failCode("onPunchClockFailed")); // enrolled for tomorrow only

        at("2024-05-02T15:00:00Z");
        main.punchClock();
        assertTrue(this.<PunchNowResponseEntity>reply("onPunchClockLoaded").prior_punch);
        at("2024-05-02T17:00:00Z");
        main.loadStandings(1, 10);
        PunchMyRecordResponseEntity record = reply("onPunchRecordLoaded");
        assertEquals("成功", record.rows.get(0).status);
        // The balance is back at its starting 10 once the round is settled; the 0 is the allowed
        // difference for the double comparison.
        assertEquals(10, backend.user(uid).balance, 0);
    }
}
