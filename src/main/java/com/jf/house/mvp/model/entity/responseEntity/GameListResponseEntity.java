/*
 * Bundles three lists for one response: RollAdsEntity items, AdTypesEntity items and
 * GameInfoEntity entries. Any list that is never assigned stays null.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.house.mvp.model.entity.main.RollAdsEntity;
import com.jf.house.mvp.model.entity.makemoney.AdTypesEntity;
import com.jf.house.mvp.model.entity.makemoney.GameInfoEntity;

import java.util.List;

public class GameListResponseEntity {
    public List<RollAdsEntity> roll_ads;
    public List<AdTypesEntity> ads_types;
    public List<GameInfoEntity> list;
}
