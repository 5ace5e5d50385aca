/*
 * Holds reward state codes, an apprentice_moeny string and the two position ints parentPositon and
 * childPosition.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class InviteRewardResponseEntity {

    public int apprentice_state;
    public String apprentice_moeny;
    public int head_state;
    public int type;
    public int receive_state;
    public int parentPositon;
    public int childPosition;

}
