/*
 * Holds a UserLevel block of int counters, two button labels, a description and a list of
 * RuleTitle entries, each with title and desp. Every type here is Serializable.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.io.Serializable;
import java.util.List;

public class TTNewsResponseEntity implements Serializable {

    public UserLevel level;
    public String button_1;
    public String button_2;
    public String desc;
    public List<RuleTitle> list;

    public class RuleTitle implements Serializable {

        public String title;
        public String desp;
    }

    public class UserLevel implements Serializable {

        public int level;
        public int count;
        public int gold;
        public int toutiao_limit;
    }
}
