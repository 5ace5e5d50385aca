/*
 * Carries a user id, a token, a numeric app id and a package name.
 */
package com.jf.house.mvp.model.entity.requestEntity.main;

public class InstallDoneRequestEntity {

    public long uid;
    public String token;
    public long app_id;
    public String package_name;
}
