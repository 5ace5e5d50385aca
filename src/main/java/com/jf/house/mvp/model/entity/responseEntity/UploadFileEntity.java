/*
 * Holds a single url string, which is null until assigned.
 */
package com.jf.house.mvp.model.entity.responseEntity;

public class UploadFileEntity {

    public String url;
}
