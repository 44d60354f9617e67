package com.garvito.shoppingguide.util;

import java.text.DecimalFormat;

public class PriceUtil {

    /**
     * A price in yuan with at most two decimals and no trailing zeros, e.g. ¥9.9 or ¥10.
     */
    public static String format(double price) {
        return "\u00a5" + new DecimalFormat("0.##").format(price);
    }
}
