/*
 * Subclasses the push library's common service without adding any members.
 */
package com.jf.yyb.push;

import cn.jpush.android.service.JCommonService;

public class JFPushServices extends JCommonService {

}
