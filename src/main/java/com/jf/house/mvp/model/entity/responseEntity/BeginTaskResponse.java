/*
 * Holds a single long task_id, the same type that TTVideoRequestEntity.task_id uses.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class BeginTaskResponse {

    public long task_id;
}
