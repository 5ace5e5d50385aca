/*
 * Repeats the three boolean flags and tips of PunchHomeResponseEntity.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class PunchNowResponseEntity {

    public boolean prior_punch;
    public boolean prior_apply;
    public boolean current_apply;
    public String tips;
}
