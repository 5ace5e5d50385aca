/*
 * Pairs a paged SearchResultEntity with a separate HotGameEntity list.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import java.util.List;

public class SearchResultResponseEntity {

    public SearchResultEntity result;
    public List<HotGameEntity> hot;
}
