/*
 * Lists SignRewardCardEntity cards with tips and two double amounts, moeny_cards and moeny.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.SignRewardCardEntity;

import java.util.List;

public class SignRewardCardResponseEntity {
    public List<SignRewardCardEntity> cards;
    public String tips;
    public double moeny_cards;
    public double moeny;
}
