package com.jf.commonlibs.http;

import java.io.Serializable;

/**
 * The app update offered at login: version code, its notes, the download address and size.
 */
public class UpdateInfoEntity implements Serializable {

    public String ver;
    public String ver_msg;
    public String downurl;
    public long size;
}
