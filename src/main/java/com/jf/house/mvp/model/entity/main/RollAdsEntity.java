/*
 * Wraps a single ad name and is Serializable with a fixed serialVersionUID.
 */
package com.jf.house.mvp.model.entity.main;

import java.io.Serializable;

public class RollAdsEntity implements Serializable {
    public static final long serialVersionUID = 4563047641335272774L;
    public String adname;
}
