/*
 * Base request that holds token and uid, which the subclasses inherit; it implements Serializable.
 */
package com.jf.house.mvp.model.entity.requestEntity.mine;

import java.io.Serializable;

public class MineRequestEntity implements Serializable {

    public String token;
    public long uid;

}
