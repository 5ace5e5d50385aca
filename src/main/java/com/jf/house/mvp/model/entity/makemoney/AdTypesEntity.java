/*
 * Pairs an integer ad type with its display name.
 */
package com.jf.house.mvp.model.entity.makemoney;

public class AdTypesEntity {
    public int adtype;
    public String adtype_name;
}
