/*
 * Lists RweardCard items alongside two double totals. Each card's amount is a String, while the
 * totals moeny_cards and moeny are doubles, so combining them requires parsing.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class WXRewardResponseEntity implements Serializable {
    public List<RweardCard> cards;
    public double moeny_cards;
    public double moeny;

    public class RweardCard implements Serializable {

        public int group_id;
        public String group_name;
        public int card_id;
        public String name;
        public String desc;
        public String amount;
    }
}
