/*
 * Holds a tips string and total_balance as a double.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class PunchParticiHomeResponseEntity {

    public String tips;
    public double total_balance;
}
