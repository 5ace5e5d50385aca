/*
 * Holds two text fields and the day_list of SignInInfoEntity entries.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.SignInInfoEntity;

import java.util.List;

public class SignInResponseEntity {

    public String grand_tips;
    public String rule_content;
    public List<SignInInfoEntity> day_list;
}
