/*
 * Wraps a single list of GameInfoEntity items, which stays null until assigned.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import java.util.List;

/**
 * 参与游戏试玩返回实体
 */
public class PartakeResponseEntity {
    public List<GameInfoEntity> list;
}
