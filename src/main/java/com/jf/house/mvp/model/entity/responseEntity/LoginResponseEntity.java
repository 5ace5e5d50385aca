/*
 * Serializable login result with token and timestamp strings, a LoginInfoEntity base, an
 * UpdateInfoEntity version and a list of MineTaskEntity tasks; Java serialization of it succeeds
 * only if those nested types are serializable too.
 */
package com.jf.house.mvp.model.entity.responseEntity;

import com.jf.commonlibs.http.UpdateInfoEntity;
import com.jf.house.mvp.model.entity.main.LoginInfoEntity;
import com.jf.house.mvp.model.entity.mine.MineTaskEntity;

import java.io.Serializable;
import java.util.List;

public class LoginResponseEntity implements Serializable {

    public String token;
    public String timestamp;
    public LoginInfoEntity base;
    public UpdateInfoEntity version;
    public List<MineTaskEntity> task_list;

}
