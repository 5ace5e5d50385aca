/*
 * Maps each mipmap image name to the integer id that Android resource lookups use, as a flat set
 * of public static final int constants with no methods and no state. Every value has 0x7f as its
 * top byte (the app package) and 0x0d as its next byte (the mipmap type), and its low 16 bits hold
 * the entry index. That index rises by exactly one per constant, from 0x0000 on the first field to
 * 0x0187 on the last. An id of this form is what Android APIs such as Resources.getDrawable or
 * ImageView.setImageResource accept, and they resolve it against the packaged resource table.
 */
package com.jf.commonlibs;

/**
 * The class is final and holds only constants, so it carries no instance state. Each field is a
 * compile-time constant, so javac copies the int into every class that reads it. Changing a value
 * here therefore has no effect on already-built callers until they are recompiled.
 */
public final class R$mipmap {
	 /**
	  * The bga_refresh_loading constants are numbered 01 to 12 in their names but take entries 0
	  * to 11 in their ids. Because they are consecutive, the id for frame n equals
	  * bga_refresh_loading01 + (n - 1). For example, frame 05 is 0x7f0d0000 + 4 = 0x7f0d0004. That
	  * arithmetic holds only while the twelve values stay contiguous.
	  */
	 public static final int bga_refresh_loading01 = 0x7f0d0000;
	 public static final int bga_refresh_loading02 = 0x7f0d0001;
	 public static final int bga_refresh_loading03 = 0x7f0d0002;
	 public static final int bga_refresh_loading04 = 0x7f0d0003;
	 public static final int bga_refresh_loading05 = 0x7f0d0004;
	 public static final int bga_refresh_loading06 = 0x7f0d0005;
	 public static final int bga_refresh_loading07 = 0x7f0d0006;
	 public static final int bga_refresh_loading08 = 0x7f0d0007;
	 public static final int bga_refresh_loading09 = 0x7f0d0008;
	 public static final int bga_refresh_loading10 = 0x7f0d0009;
	 public static final int bga_refresh_loading11 = 0x7f0d000a;
	 public static final int bga_refresh_loading12 = 0x7f0d000b;
	 /**
	  * The id splits as package, type and entry: 0x7f << 24 | 0x0d << 16 | 0x000c gives
	  * 0x7f0d000c, which is entry 12.
	  */
	 public static final int common_lock_bg = 0x7f0d000c;

	 /**
	  * The blank line above has no effect on numbering, since dislike_icon continues at 0x000d
	  * right after 0x000c. Each value must equal the id that the packaged resource table gives the
	  * image of the same name. If the two disagree, a lookup returns a different image or throws
	  * Resources.NotFoundException.
	  */
	 public static final int dislike_icon = 0x7f0d000d;
	 /**
	  * Ids must stay unique within the class, or two names would resolve to one image. Here
	  * uniqueness follows from the strict +1 step between consecutive fields.
	  */
	 public static final int ic_card_time_next = 0x7f0d000e;
	 public static final int ic_gei_it_now_reward = 0x7f0d000f;
	 public static final int ic_icon = 0x7f0d0010;
	 public static final int ic_left_close = 0x7f0d0011;
	 public static final int ic_lock_charge_four = 0x7f0d0012;
	 public static final int ic_lock_charge_one = 0x7f0d0013;
	 public static final int ic_lock_charge_three = 0x7f0d0014;
	 public static final int ic_lock_charge_two = 0x7f0d0015;
	 public static final int ic_lock_cross_one = 0x7f0d0016;
	 public static final int ic_lock_icon = 0x7f0d0017;
	 public static final int ic_lock_logo = 0x7f0d0018;
	 public static final int ic_lock_setting = 0x7f0d0019;
	 public static final int ic_main_float_close = 0x7f0d001a;
	 public static final int ic_main_float_jinbi = 0x7f0d001b;
	 public static final int ic_main_float_jinbi2 = 0x7f0d001c;
	 public static final int ic_main_float_right = 0x7f0d001d;
	 public static final int ic_main_float_selected = 0x7f0d001e;
	 public static final int ic_main_float_tips1 = 0x7f0d001f;
	 public static final int ic_main_float_top = 0x7f0d0020;
	 public static final int ic_main_float_unselected = 0x7f0d0021;
	 /**
	  * The plain and _focused variants sit at adjacent entries 0x0022 (34) and 0x0023 (35). A
	  * caller can therefore tell them apart only by the exact int, not by any flag in the id.
	  */
	 public static final int ic_page_indicator = 0x7f0d0022;
	 public static final int ic_page_indicator_focused = 0x7f0d0023;
	 public static final int ic_reward_jianglika = 0x7f0d0024;
	 public static final int ic_reward_jinbi = 0x7f0d0025;
	 public static final int ic_reward_quxiao = 0x7f0d0026;
	 public static final int ic_reward_video = 0x7f0d0027;
	 public static final int ic_share_qq = 0x7f0d0028;
	 public static final int ic_share_wx = 0x7f0d0029;
	 public static final int ic_share_wx_friend = 0x7f0d002a;
	 public static final int ic_weixin_white = 0x7f0d002b;
	 public static final int icon_partake_blue = 0x7f0d002c;
	 public static final int icon_partake_orange = 0x7f0d002d;
	 public static final int icon_partake_red = 0x7f0d002e;
	 public static final int icon_sousuo = 0x7f0d002f;
	 /**
	  * The ios_alert_ and ios_trans_ group runs from 0x0030 (48) through 0x0034 (52), which is
	  * five ids with no gaps.
	  */
	 public static final int ios_alert_bg = 0x7f0d0030;
	 public static final int ios_alert_btn_left_pressed = 0x7f0d0031;
	 public static final int ios_alert_btn_right_pressed = 0x7f0d0032;
	 public static final int ios_alert_btn_single_pressed = 0x7f0d0033;
	 public static final int ios_trans_bg = 0x7f0d0034;
	 /**
	  * The jf_ constants start here at entry 0x0035 (53) and end at jf_zuolu3, entry 0x0145 (325).
	  * That gives 325 - 53 + 1 = 273 ids sharing the prefix.
	  */
	 public static final int jf_ac_login_icon = 0x7f0d0035;
	 public static final int jf_ad_bg = 0x7f0d0036;
	 public static final int jf_app_logo = 0x7f0d0037;
	 public static final int jf_baijiantou = 0x7f0d0038;
	 public static final int jf_bangdingshouji = 0x7f0d0039;
	 public static final int jf_bangdingweixin = 0x7f0d003a;
	 public static final int jf_banner1 = 0x7f0d003b;
	 public static final int jf_banner2 = 0x7f0d003c;
	 public static final int jf_banyuantoutu = 0x7f0d003d;
	 public static final int jf_baoshi = 0x7f0d003e;
	 public static final int jf_bql = 0x7f0d003f;
	 public static final int jf_buzhou1 = 0x7f0d0040;
	 public static final int jf_buzhou2 = 0x7f0d0041;
	 public static final int jf_buzhou3 = 0x7f0d0042;
	 public static final int jf_canyuyingyong = 0x7f0d0043;
	 public static final int jf_chaifudai = 0x7f0d0044;
	 public static final int jf_chengsejiantou = 0x7f0d0045;
	 public static final int jf_dakatiaozhan = 0x7f0d0046;
	 public static final int jf_dakatiaozhan_home = 0x7f0d0047;
	 /**
	  * Entry indexes follow the byte order of the names. '_' (0x5F) sorts below 'd' (0x64), so
	  * jf_dakatiaozhan_home takes 0x0047 and jf_dakatiaozhand_c takes 0x0048.
	  */
	 public static final int jf_dakatiaozhand_c = 0x7f0d0048;
	 public static final int jf_dangao = 0x7f0d0049;
	 /**
	  * A field is a plain int, so the compiler cannot tell a mipmap id from a string or layout id.
	  * Passing jf_default (0x7f0d004a) where a string id is expected still compiles. The lookup
	  * then fails at run time, because the id's type byte is 0x0d and not that of the expected
	  * type.
	  */
	 public static final int jf_default = 0x7f0d004a;
	 public static final int jf_dian_nomal = 0x7f0d004b;
	 public static final int jf_dian_select = 0x7f0d004c;
	 public static final int jf_dianjiqiandao1 = 0x7f0d004d;
	 public static final int jf_dianjiqiandao2 = 0x7f0d004e;
	 public static final int jf_dianwobuqian1 = 0x7f0d004f;
	 public static final int jf_dierming = 0x7f0d0050;
	 public static final int jf_disanming = 0x7f0d0051;
	 public static final int jf_diyiming = 0x7f0d0052;
	 public static final int jf_erweimashibai = 0x7f0d0053;
	 public static final int jf_fangfa1 = 0x7f0d0054;
	 public static final int jf_fangfa2 = 0x7f0d0055;
	 public static final int jf_fangfa3 = 0x7f0d0056;
	 public static final int jf_fanhui = 0x7f0d0057;
	 public static final int jf_feipang = 0x7f0d0058;
	 public static final int jf_fudaikai = 0x7f0d0059;
	 public static final int jf_gaoeyouxi = 0x7f0d005a;
	 public static final int jf_gengduo = 0x7f0d005b;
	 public static final int jf_gengduo2 = 0x7f0d005c;
	 /**
	  * The numeric part of an id carries no meaning beyond position. jf_gold_double is just entry
	  * 0x005d (93), between jf_gengduo2 and jf_gouxuan.
	  */
	 public static final int jf_gold_double = 0x7f0d005d;
	 public static final int jf_gouxuan = 0x7f0d005e;
	 public static final int jf_gua_bg = 0x7f0d005f;
	 public static final int jf_gua_dangao = 0x7f0d0060;
	 public static final int jf_gua_finger = 0x7f0d0061;
	 public static final int jf_gua_guanbi = 0x7f0d0062;
	 public static final int jf_gua_jianglika = 0x7f0d0063;
	 public static final int jf_gua_jinbi = 0x7f0d0064;
	 public static final int jf_gua_mask = 0x7f0d0065;
	 public static final int jf_gua_zhuanshi = 0x7f0d0066;
	 public static final int jf_guajinbi = 0x7f0d0067;
	 public static final int jf_guan = 0x7f0d0068;
	 public static final int jf_guanggaomoren = 0x7f0d0069;
	 public static final int jf_guankanshipin = 0x7f0d006a;
	 public static final int jf_guaxianbaohaibao = 0x7f0d006b;
	 public static final int jf_gxb_head_jb = 0x7f0d006c;
	 public static final int jf_gxb_s_logo = 0x7f0d006d;
	 public static final int jf_haibaofenxiang = 0x7f0d006e;
	 public static final int jf_hanbao = 0x7f0d006f;
	 public static final int jf_home_mid_banner = 0x7f0d0070;
	 public static final int jf_home_money_logo = 0x7f0d0071;
	 public static final int jf_hongbaotoubu = 0x7f0d0072;
	 public static final int jf_hongbaotuichu = 0x7f0d0073;
	 public static final int jf_hongjiantou = 0x7f0d0074;
	 public static final int jf_hongse = 0x7f0d0075;
	 public static final int jf_huangqipao = 0x7f0d0076;
	 public static final int jf_huangse = 0x7f0d0077;
	 public static final int jf_huijiantou = 0x7f0d0078;
	 public static final int jf_huisecha = 0x7f0d0079;
	 public static final int jf_huisegou = 0x7f0d007a;
	 public static final int jf_huodongtoutu4 = 0x7f0d007b;
	 /**
	  * jf_huojian1 to jf_huojian3 take 0x007c to 0x007e, so the id for step k is jf_huojian1 + (k
	  * - 1). For example, k = 3 gives 0x7f0d007c + 2 = 0x7f0d007e.
	  */
	 public static final int jf_huojian1 = 0x7f0d007c;
	 public static final int jf_huojian2 = 0x7f0d007d;
	 public static final int jf_huojian3 = 0x7f0d007e;
	 public static final int jf_icon_morentu = 0x7f0d007f;
	 public static final int jf_invite_baocunhaibao = 0x7f0d0080;
	 public static final int jf_invite_beijing = 0x7f0d0081;
	 public static final int jf_invite_fenxianghaibao = 0x7f0d0082;
	 public static final int jf_invite_hongbaobeijing = 0x7f0d0083;
	 public static final int jf_invite_jianglikazuo = 0x7f0d0084;
	 public static final int jf_invite_lingquanniu = 0x7f0d0085;
	 public static final int jf_invite_xuxianjiahao = 0x7f0d0086;
	 public static final int jf_invite_zhiwen = 0x7f0d0087;
	 public static final int jf_invite_zhutizi = 0x7f0d0088;
	 /**
	  * jf_jetu9 (0x0089) comes before jf_jianbiananniu (0x008a) because 'e' sorts below 'i'.
	  * Adding, removing or renaming an image can therefore shift every later index. These values
	  * have to change together with the resource set, not one by one.
	  */
	 public static final int jf_jetu9 = 0x7f0d0089;
	 public static final int jf_jianbiananniu = 0x7f0d008a;
	 public static final int jf_jiang = 0x7f0d008b;
	 public static final int jf_jiangli_dianjiu = 0x7f0d008c;
	 public static final int jf_jianglika = 0x7f0d008d;
	 public static final int jf_jianglika3 = 0x7f0d008e;
	 public static final int jf_jianglika_c = 0x7f0d008f;
	 public static final int jf_jianglika_icon = 0x7f0d0090;
	 public static final int jf_jianglikayou1 = 0x7f0d0091;
	 public static final int jf_jianglikazuo1 = 0x7f0d0092;
	 public static final int jf_jianglikazuo2 = 0x7f0d0093;
	 public static final int jf_jianglikazuo_guoqi = 0x7f0d0094;
	 /**
	  * jf_jietu1 to jf_jietu6 take 0x0095 to 0x009a. The digits then skip 7, so jf_jietu8 takes
	  * the very next id, 0x009b. The digit in a name cannot be used to compute its id.
	  */
	 public static final int jf_jietu1 = 0x7f0d0095;
	 public static final int jf_jietu2 = 0x7f0d0096;
	 public static final int jf_jietu3 = 0x7f0d0097;
	 public static final int jf_jietu4 = 0x7f0d0098;
	 public static final int jf_jietu5 = 0x7f0d0099;
	 public static final int jf_jietu6 = 0x7f0d009a;
	 public static final int jf_jietu8 = 0x7f0d009b;
	 public static final int jf_jinbi_step = 0x7f0d009c;
	 public static final int jf_jinbi_step_gif = 0x7f0d009d;
	 public static final int jf_jinbitanchuang = 0x7f0d009e;
	 public static final int jf_jixunuli = 0x7f0d009f;
	 public static final int jf_kai = 0x7f0d00a0;
	 public static final int jf_kaihongbao = 0x7f0d00a1;
	 public static final int jf_kaiqitixing = 0x7f0d00a2;
	 public static final int jf_kanshipin = 0x7f0d00a3;
	 public static final int jf_kantoutiao = 0x7f0d00a4;
	 public static final int jf_kelingjiang = 0x7f0d00a5;
	 public static final int jf_lanse = 0x7f0d00a6;
	 public static final int jf_lingquanniu = 0x7f0d00a7;
	 public static final int jf_lixiang = 0x7f0d00a8;
	 public static final int jf_login_phone = 0x7f0d00a9;
	 public static final int jf_login_qq = 0x7f0d00aa;
	 public static final int jf_lvse = 0x7f0d00ab;
	 public static final int jf_main_shouyemorentu = 0x7f0d00ac;
	 public static final int jf_make_money_banner_left = 0x7f0d00ad;
	 public static final int jf_make_money_banner_right = 0x7f0d00ae;
	 public static final int jf_mb = 0x7f0d00af;
	 public static final int jf_meiriqiandao = 0x7f0d00b0;
	 /**
	  * The suffixes d and s in jf_meiriqiandaod and jf_meiriqiandaos are only part of the names.
	  * The two ids are the consecutive entries 0x00b1 and 0x00b2.
	  */
	 public static final int jf_meiriqiandaod = 0x7f0d00b1;
	 public static final int jf_meiriqiandaos = 0x7f0d00b2;
	 public static final int jf_mianfeiguadajiang = 0x7f0d00b3;
	 public static final int jf_mianfeixiaoshuo = 0x7f0d00b4;
	 public static final int jf_mine_grid_bang = 0x7f0d00b5;
	 public static final int jf_mine_grid_card = 0x7f0d00b6;
	 public static final int jf_mine_grid_friend = 0x7f0d00b7;
	 public static final int jf_mine_grid_game = 0x7f0d00b8;
	 public static final int jf_mine_grid_qd = 0x7f0d00b9;
	 public static final int jf_mine_grid_reward = 0x7f0d00ba;
	 public static final int jf_mine_grid_run = 0x7f0d00bb;
	 public static final int jf_mine_grid_video = 0x7f0d00bc;
	 /**
	  * jf_mine_qiandao1 to jf_mine_qiandao4 take 0x00bd to 0x00c0. jf_mine_qiandao5_white follows
	  * at 0x00c1, so a fifth step id is reached by the same +1 step despite the longer name.
	  */
	 public static final int jf_mine_qiandao1 = 0x7f0d00bd;
	 public static final int jf_mine_qiandao2 = 0x7f0d00be;
	 public static final int jf_mine_qiandao3 = 0x7f0d00bf;
	 public static final int jf_mine_qiandao4 = 0x7f0d00c0;
	 public static final int jf_mine_qiandao5_white = 0x7f0d00c1;
	 public static final int jf_mingcijieshi = 0x7f0d00c2;
	 public static final int jf_mingrijixu = 0x7f0d00c3;
	 public static final int jf_mubiaobushu = 0x7f0d00c4;
	 public static final int jf_new_gold_jinbijiangli = 0x7f0d00c5;
	 public static final int jf_new_gold_tuichu = 0x7f0d00c6;
	 public static final int jf_new_jianglika = 0x7f0d00c7;
	 public static final int jf_new_shezhi = 0x7f0d00c8;
	 public static final int jf_new_shouyimingxi = 0x7f0d00c9;
	 public static final int jf_new_tixianmingxi = 0x7f0d00ca;
	 public static final int jf_no_punch_record = 0x7f0d00cb;
	 public static final int jf_pianpang = 0x7f0d00cc;
	 public static final int jf_pianshou = 0x7f0d00cd;
	 public static final int jf_place_holder = 0x7f0d00ce;
	 public static final int jf_qiandao_white = 0x7f0d00cf;
	 public static final int jf_qiandaochenggong = 0x7f0d00d0;
	 public static final int jf_qiandaohongbao1 = 0x7f0d00d1;
	 public static final int jf_qiandaohongbao2 = 0x7f0d00d2;
	 public static final int jf_qiandaojiangli = 0x7f0d00d3;
	 public static final int jf_qiandaomorentu = 0x7f0d00d4;
	 public static final int jf_qiandaopaihang = 0x7f0d00d5;
	 public static final int jf_qiandaoxuxian = 0x7f0d00d6;
	 public static final int jf_qz = 0x7f0d00d7;
	 public static final int jf_reward_card = 0x7f0d00d8;
	 public static final int jf_run_money = 0x7f0d00d9;
	 public static final int jf_ruzhangyue = 0x7f0d00da;
	 public static final int jf_shangjinzhoubang = 0x7f0d00db;
	 public static final int jf_shangjinzhoubangpic = 0x7f0d00dc;
	 public static final int jf_shangsheng = 0x7f0d00dd;
	 public static final int jf_shentishuju_c = 0x7f0d00de;
	 public static final int jf_shezhi = 0x7f0d00df;
	 public static final int jf_shezhi_c = 0x7f0d00e0;
	 public static final int jf_shipinzhuanqian = 0x7f0d00e1;
	 public static final int jf_shituxiaoxi = 0x7f0d00e2;
	 public static final int jf_shituxiaoxikuang = 0x7f0d00e3;
	 public static final int jf_shouqi = 0x7f0d00e4;
	 public static final int jf_shouye_banner = 0x7f0d00e5;
	 public static final int jf_shouye_hongbao_d = 0x7f0d00e6;
	 public static final int jf_shouyibeijing = 0x7f0d00e7;
	 public static final int jf_shouyimingxi = 0x7f0d00e8;
	 public static final int jf_shouyimingxi_c = 0x7f0d00e9;
	 public static final int jf_shutiao = 0x7f0d00ea;
	 public static final int jf_sousuo = 0x7f0d00eb;
	 public static final int jf_sousuoshanchu = 0x7f0d00ec;
	 public static final int jf_step_yaoqinghaoyou = 0x7f0d00ed;
	 public static final int jf_step_yiyuantixian = 0x7f0d00ee;
	 public static final int jf_suo = 0x7f0d00ef;
	 /**
	  * jf_tab_gua at 0x00f0 stands alone. After it, each jf_tab_ name comes as a 1/2 pair on
	  * adjacent ids, for example jf_tab_mine1 at 0x00f1 and jf_tab_mine2 at 0x00f2, up to
	  * jf_tab_task2 at 0x00f8.
	  */
	 public static final int jf_tab_gua = 0x7f0d00f0;
	 public static final int jf_tab_mine1 = 0x7f0d00f1;
	 public static final int jf_tab_mine2 = 0x7f0d00f2;
	 public static final int jf_tab_money1 = 0x7f0d00f3;
	 public static final int jf_tab_money2 = 0x7f0d00f4;
	 public static final int jf_tab_new1 = 0x7f0d00f5;
	 public static final int jf_tab_new2 = 0x7f0d00f6;
	 public static final int jf_tab_task1 = 0x7f0d00f7;
	 public static final int jf_tab_task2 = 0x7f0d00f8;
	 public static final int jf_tangguo = 0x7f0d00f9;
	 public static final int jf_tianshupaihang = 0x7f0d00fa;
	 public static final int jf_tianxieshenti = 0x7f0d00fb;
	 public static final int jf_tieba = 0x7f0d00fc;
	 public static final int jf_tiebaluntan = 0x7f0d00fd;
	 public static final int jf_tixianchenggong = 0x7f0d00fe;
	 /**
	  * Entry 0x00ff (255) is followed by 0x0100 (256) on jf_tixianjilu_c. The entry is a 16-bit
	  * field, so crossing into a second byte leaves the 0x7f0d prefix untouched. Only past 0xffff
	  * would it spill into the type byte.
	  */
	 public static final int jf_tixianjiangli = 0x7f0d00ff;
	 public static final int jf_tixianjilu_c = 0x7f0d0100;
	 public static final int jf_tixianmingxi = 0x7f0d0101;
	 /**
	  * jf_touxiang at 0x0102 comes before jf_touxiang1 to jf_touxiang6 at 0x0103 to 0x0108,
	  * because a shorter name sorts first. As a result, jf_touxiang + n gives the id for
	  * jf_touxiangn, for example 0x0102 + 4 = 0x0106 for jf_touxiang4.
	  */
	 public static final int jf_touxiang = 0x7f0d0102;
	 public static final int jf_touxiang1 = 0x7f0d0103;
	 public static final int jf_touxiang2 = 0x7f0d0104;
	 public static final int jf_touxiang3 = 0x7f0d0105;
	 public static final int jf_touxiang4 = 0x7f0d0106;
	 public static final int jf_touxiang5 = 0x7f0d0107;
	 public static final int jf_touxiang6 = 0x7f0d0108;
	 public static final int jf_tuichu = 0x7f0d0109;
	 public static final int jf_tx = 0x7f0d010a;
	 public static final int jf_wanchengqiandao = 0x7f0d010b;
	 public static final int jf_wanxiaoyouxi = 0x7f0d010c;
	 public static final int jf_wanxiaoyouxi_home = 0x7f0d010d;
	 public static final int jf_wave_hand = 0x7f0d010e;
	 public static final int jf_weixindenglu_s = 0x7f0d010f;
	 public static final int jf_weixinfenxiang = 0x7f0d0110;
	 public static final int jf_weixinqun = 0x7f0d0111;
	 public static final int jf_weixinshoutu = 0x7f0d0112;
	 public static final int jf_weixintixian = 0x7f0d0113;
	 public static final int jf_wode_hongbao = 0x7f0d0114;
	 public static final int jf_wode_huangjinzhoubang = 0x7f0d0115;
	 public static final int jf_wode_kanshipin = 0x7f0d0116;
	 public static final int jf_wode_meiriqiandao = 0x7f0d0117;
	 public static final int jf_wode_meiriqiandao2 = 0x7f0d0118;
	 public static final int jf_wode_shangjinchong = 0x7f0d0119;
	 public static final int jf_wode_shipinshouyi = 0x7f0d011a;
	 public static final int jf_wode_toutiaoshouyi = 0x7f0d011b;
	 public static final int jf_wode_xiaoyouxi = 0x7f0d011c;
	 public static final int jf_wode_xiaoyouxi2 = 0x7f0d011d;
	 public static final int jf_wode_xiazaiguanli = 0x7f0d011e;
	 public static final int jf_wode_yaoqinghaoyou2 = 0x7f0d011f;
	 public static final int jf_wode_youxishouyi = 0x7f0d0120;
	 public static final int jf_wode_yuemingxi = 0x7f0d0121;
	 public static final int jf_wuyuanhongbao1 = 0x7f0d0122;
	 public static final int jf_wxfenxiang = 0x7f0d0123;
	 public static final int jf_xiajiang = 0x7f0d0124;
	 public static final int jf_xialajiantou = 0x7f0d0125;
	 public static final int jf_xianjinjiangli = 0x7f0d0126;
	 public static final int jf_xiaojinbi = 0x7f0d0127;
	 public static final int jf_xiaoyouxid = 0x7f0d0128;
	 public static final int jf_xiazai_banner = 0x7f0d0129;
	 public static final int jf_xinjinbi = 0x7f0d012a;
	 public static final int jf_xinren = 0x7f0d012b;
	 public static final int jf_xinshoudalibao = 0x7f0d012c;
	 public static final int jf_yao = 0x7f0d012d;
	 public static final int jf_yaoqing = 0x7f0d012e;
	 public static final int jf_yaoqinggonglve = 0x7f0d012f;
	 public static final int jf_yaoqinggonglvewenzi = 0x7f0d0130;
	 public static final int jf_yaoqinghaoyou = 0x7f0d0131;
	 public static final int jf_yaoqinghaoyou_home = 0x7f0d0132;
	 public static final int jf_yaoqinghaoyoud_c = 0x7f0d0133;
	 public static final int jf_yaoqinghaoyous = 0x7f0d0134;
	 public static final int jf_yaoqinghaoyouwenan = 0x7f0d0135;
	 public static final int jf_yaoqingxiaotu = 0x7f0d0136;
	 public static final int jf_yiguoqi = 0x7f0d0137;
	 public static final int jf_yilingqu = 0x7f0d0138;
	 public static final int jf_yishiyong = 0x7f0d0139;
	 public static final int jf_yiyuantixian = 0x7f0d013a;
	 public static final int jf_yiyuantixian_home = 0x7f0d013b;
	 public static final int jf_yiyuantixiand = 0x7f0d013c;
	 public static final int jf_yuemingxi = 0x7f0d013d;
	 public static final int jf_zanwutixian = 0x7f0d013e;
	 public static final int jf_zenmezhuan = 0x7f0d013f;
	 public static final int jf_zhanghuyue = 0x7f0d0140;
	 public static final int jf_zhuanqiangonglve = 0x7f0d0141;
	 public static final int jf_zoulu = 0x7f0d0142;
	 public static final int jf_zoulubaikuang = 0x7f0d0143;
	 public static final int jf_zuo = 0x7f0d0144;
	 public static final int jf_zuolu3 = 0x7f0d0145;
	 /**
	  * The jufeng_ constants run from here at 0x0146 (326) to jufeng_zhuanqian2 at 0x017a (378),
	  * which is 378 - 326 + 1 = 53 ids.
	  */
	 public static final int jufeng_arrow_right = 0x7f0d0146;

	 /**
	  * The blank line above again leaves the sequence unbroken: jufeng_dahongbao takes 0x0147, one
	  * after jufeng_arrow_right.
	  */
	 public static final int jufeng_dahongbao = 0x7f0d0147;
	 public static final int jufeng_guangbo = 0x7f0d0148;
	 public static final int jufeng_hongbaotanceng = 0x7f0d0149;
	 public static final int jufeng_huanyige = 0x7f0d014a;
	 public static final int jufeng_huodongtoutu1 = 0x7f0d014b;
	    /**
	     * The deeper indentation from here on is layout only. Values keep the 0x7f0d prefix and
	     * the +1 step.
	     */
	    public static final int jufeng_huodongtoutu2 = 0x7f0d014c;
	    public static final int jufeng_huodongtoutu3 = 0x7f0d014d;
	    public static final int jufeng_jianglika1_you = 0x7f0d014e;
	    public static final int jufeng_jianglika1_zuo = 0x7f0d014f;
	    public static final int jufeng_jianglika2you = 0x7f0d0150;
	    public static final int jufeng_jianglika2zuo = 0x7f0d0151;
	    public static final int jufeng_kanshipin = 0x7f0d0152;
	    public static final int jufeng_kaquanbao = 0x7f0d0153;
	    public static final int jufeng_new = 0x7f0d0154;
	    public static final int jufeng_qiandaohongbao = 0x7f0d0155;
	    public static final int jufeng_sanbulingjiangli = 0x7f0d0156;
	    public static final int jufeng_shijian = 0x7f0d0157;
	    public static final int jufeng_shipinlingqian = 0x7f0d0158;
	    /**
	     * Pairs ending in 1 and 2, such as jufeng_shouye1 at 0x0159 and jufeng_shouye2 at 0x015a,
	     * always sit on adjacent ids in this block.
	     */
	    public static final int jufeng_shouye1 = 0x7f0d0159;
	    public static final int jufeng_shouye2 = 0x7f0d015a;
	    public static final int jufeng_shouye_shangjinzhoubang = 0x7f0d015b;
	    public static final int jufeng_shouye_xiaoyouxi = 0x7f0d015c;
	    public static final int jufeng_shouye_yaoqinghaoyou = 0x7f0d015d;
	    public static final int jufeng_shouye_yindaowenzi = 0x7f0d015e;
	    public static final int jufeng_shouye_zhengzaijinxing = 0x7f0d015f;
	    public static final int jufeng_shouyetoubu = 0x7f0d0160;
	    public static final int jufeng_tanchuangtixing = 0x7f0d0161;
	    public static final int jufeng_tanchuangtoutu = 0x7f0d0162;
	    public static final int jufeng_tanchuangtuichu = 0x7f0d0163;
	    public static final int jufeng_tixianchenggongtanchuang = 0x7f0d0164;
	    public static final int jufeng_toutiao1 = 0x7f0d0165;
	    public static final int jufeng_toutiao2 = 0x7f0d0166;
	 /**
	  * jufeng_tuichu (0x0167) and jufeng_tuichu3 (0x0168) are adjacent even though no
	  * jufeng_tuichu2 appears.
	  */
	 public static final int jufeng_tuichu = 0x7f0d0167;
	    public static final int jufeng_tuichu3 = 0x7f0d0168;
	    /**
	     * jufeng_v0 to jufeng_v3 take 0x0169 to 0x016c, so the id for level n is jufeng_v0 + n.
	     * For example, n = 2 gives 0x7f0d0169 + 2 = 0x7f0d016b, provided the four stay contiguous.
	     */
	    public static final int jufeng_v0 = 0x7f0d0169;
	    public static final int jufeng_v1 = 0x7f0d016a;
	    public static final int jufeng_v2 = 0x7f0d016b;
	    public static final int jufeng_v3 = 0x7f0d016c;
	    public static final int jufeng_weiwanrenwu = 0x7f0d016d;
	    public static final int jufeng_weixin = 0x7f0d016e;
	    public static final int jufeng_wenzhanghongbao = 0x7f0d016f;
	    public static final int jufeng_wode1 = 0x7f0d0170;
	    public static final int jufeng_wode2 = 0x7f0d0171;
	    public static final int jufeng_xiaoyouxi1 = 0x7f0d0172;
	    public static final int jufeng_xiaoyouxi2 = 0x7f0d0173;
	    public static final int jufeng_yaoqing1 = 0x7f0d0174;
	    public static final int jufeng_yaoqing2 = 0x7f0d0175;
	    public static final int jufeng_yiyuantixian = 0x7f0d0176;
	 /**
	  * jufeng_yiyuanwenan takes 0x0177 right after jufeng_yiyuantixian at 0x0176, because 't'
	  * sorts below 'w'.
	  */
	 public static final int jufeng_yiyuanwenan = 0x7f0d0177;
	    public static final int jufeng_yuedujiangli = 0x7f0d0178;
	    public static final int jufeng_zhuanqian1 = 0x7f0d0179;
	    public static final int jufeng_zhuanqian2 = 0x7f0d017a;
	    /**
	     * The numbers in mine_gold_28, mine_gold_38 and mine_gold_58 do not carry into the ids.
	     * Those are simply the next three entries, 0x017b, 0x017c and 0x017d.
	     */
	    public static final int mine_gold_28 = 0x7f0d017b;
	    public static final int mine_gold_38 = 0x7f0d017c;
	    public static final int mine_gold_58 = 0x7f0d017d;
	    public static final int mine_gold_time = 0x7f0d017e;
	    /**
	     * mine_task_day_1 to mine_task_day_4 run 0x017f to 0x0182, so day d maps to
	     * mine_task_day_1 + (d - 1). For example, day 3 gives 0x7f0d017f + 2 = 0x7f0d0181.
	     */
	    public static final int mine_task_day_1 = 0x7f0d017f;
	    public static final int mine_task_day_2 = 0x7f0d0180;
	    public static final int mine_task_day_3 = 0x7f0d0181;
	    public static final int mine_task_day_4 = 0x7f0d0182;
	    /**
	     * punch_cahlenge_rule_bg sorts before punch_challenge_icon since "cah" is below "cha", so
	     * they take 0x0183 and 0x0184.
	     */
	    public static final int punch_cahlenge_rule_bg = 0x7f0d0183;
	    public static final int punch_challenge_icon = 0x7f0d0184;
	    public static final int punch_step_img = 0x7f0d0185;
	    public static final int punch_user_more = 0x7f0d0186;
	    /**
	     * This field holds the highest entry, 0x0187 (391), so the class spans 392 ids from
	     * 0x7f0d0000 to 0x7f0d0187.
	     */
	    public static final int refresh_head_arrow = 0x7f0d0187;

}
