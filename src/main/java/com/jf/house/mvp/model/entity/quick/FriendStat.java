/*
 * An empty type with no fields or methods.
 */
package com.jf.house.mvp.model.entity.quick;

public class FriendStat {
}
