/*
 * Formats i divided by j with two decimals; 1 and 3 give "0.33".
 */
package com.jf.commonlibs.utils;

import java.text.DecimalFormat;

public class ExchangeRateUtil {

    public static String txfloat(int i, int j) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((float) i / j);
    }

}
