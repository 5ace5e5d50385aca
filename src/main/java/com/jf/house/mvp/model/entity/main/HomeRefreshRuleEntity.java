/*
 * Carries tips, description and time as strings in capitalised fields.
 */
package com.jf.house.mvp.model.entity.main;

public class HomeRefreshRuleEntity {
    public String Tips;
    public String Describe;
    public String Time;
}
