/*
 * Sums up sign-in progress: done and total counts for videos, games and overall, a first-time
 * flag, tips and the list of finished tasks.
 */
package com.jf.house.mvp.model.entity.main;

import java.util.List;

public class SignDetailEntity {

    public int video_done;
    public int video_total;
    public int game_done;
    public int game_total;
    public int done_num;
    public int total_num;
    public boolean has_first;
    public int v_done_num;
    public int v_total_num;
    public String tips;
    public List<DoneTaskEntity> done_list;
}
