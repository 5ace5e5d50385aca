package com.jf.house.mvp.model.entity.responseEntity;

/**
 * adid is held as a String, as it is in BeginTaskRequest and InstallSuccessRequestEntity.
 */
public class HotGameEntity {

    public int source;
    public String adid;
    public String adname;
    public String adlink;
}
