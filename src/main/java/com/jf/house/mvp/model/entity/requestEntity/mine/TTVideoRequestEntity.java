/*
 * Adds news, source and code strings, a task id and two gold-related ints to MineRequestEntity,
 * whose parent already implements Serializable.
 */
package com.jf.house.mvp.model.entity.requestEntity.mine;

import java.io.Serializable;

public class TTVideoRequestEntity extends MineRequestEntity implements Serializable {

    public String news_url;
    public String source;
    public String code_id;
    public long task_id;
    public int bubble;
    public int news_gold;
}
