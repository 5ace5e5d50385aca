/*
 * Maps each mipmap image name to a fixed int resource identifier, so code can pick an image by
 * constant instead of by a string lookup. The class holds only constants, with no methods and no
 * changing state. Callers pass a value to Android resource APIs, which resolve it against the
 * resource table packaged with the app. The values run from 2131558412 to 2131558790 with no gaps,
 * one per entry, in name order.
 */
package com.jf.commonres;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so callers reach
 * each value through the class name, as in R$mipmap.jf_app_logo, without creating an instance.
 */
public final class R$mipmap {
    /**
     * Each field here is a static final int set by a constant expression, so Java copies its value
     * into every class that reads it at compile time. If a value changes, those classes keep the
     * old number until they are recompiled, and a stale number then loads the wrong image or fails
     * the lookup. This first entry, 2131558412, is the base from which every later value counts up
     * by one.
     */
    public static final int common_lock_bg = 2131558412;
    /**
     * Values rise by exactly one per line, in the order the names sort, so an entry's value equals
     * 2131558412 plus its position counted from zero at the top. dislike_icon is at position 1,
     * which gives 2131558413. Adding a name in the middle shifts every value after it, so callers
     * must use the names and not the numbers.
     */
    public static final int dislike_icon = 2131558413;
    public static final int ic_card_time_next = 2131558414;
    public static final int ic_gei_it_now_reward = 2131558415;
    public static final int ic_icon = 2131558416;
    public static final int ic_left_close = 2131558417;
    /**
     * The four ic_lock_charge_ entries run four, one, three, two, because the words compare as
     * text, not as numbers. Code that walks them as a sequence has to list the constants in its
     * own order rather than rely on neighbouring values.
     */
    public static final int ic_lock_charge_four = 2131558418;
    public static final int ic_lock_charge_one = 2131558419;
    public static final int ic_lock_charge_three = 2131558420;
    public static final int ic_lock_charge_two = 2131558421;
    public static final int ic_lock_cross_one = 2131558422;
    public static final int ic_lock_icon = 2131558423;
    public static final int ic_lock_logo = 2131558424;
    public static final int ic_lock_setting = 2131558425;
    /**
     * All these fields are plain int values, so none can be null. A caller that needs a no-image
     * marker can use 0, which is not among these values and which Android treats as the null
     * resource identifier.
     */
    public static final int ic_main_float_close = 2131558426;
    public static final int ic_main_float_jinbi = 2131558427;
    public static final int ic_main_float_jinbi2 = 2131558428;
    public static final int ic_main_float_right = 2131558429;
    public static final int ic_main_float_selected = 2131558430;
    public static final int ic_main_float_tips1 = 2131558431;
    public static final int ic_main_float_top = 2131558432;
    public static final int ic_main_float_unselected = 2131558433;
    public static final int ic_page_indicator = 2131558434;
    public static final int ic_page_indicator_focused = 2131558435;
    /**
     * The ic_reward_ entries sit together only because they share a prefix. Their values,
     * 2131558436 to 2131558439, carry no grouping of their own, so code that treats them as a set
     * must name each one.
     */
    public static final int ic_reward_jianglika = 2131558436;
    public static final int ic_reward_jinbi = 2131558437;
    public static final int ic_reward_quxiao = 2131558438;
    public static final int ic_reward_video = 2131558439;
    /**
     * Values must match the packaged resource table. A Resources lookup that finds no entry for a
     * value throws Resources.NotFoundException, while a value that matches a different entry shows
     * the wrong image with no error.
     */
    public static final int ic_share_qq = 2131558440;
    public static final int ic_share_wx = 2131558441;
    public static final int ic_share_wx_friend = 2131558442;
    public static final int ic_weixin_white = 2131558443;
    public static final int icon_partake_blue = 2131558444;
    public static final int icon_partake_orange = 2131558445;
    public static final int icon_partake_red = 2131558446;
    public static final int icon_sousuo = 2131558447;
    public static final int ios_alert_bg = 2131558448;
    public static final int ios_alert_btn_left_pressed = 2131558449;
    public static final int ios_alert_btn_right_pressed = 2131558450;
    public static final int ios_alert_btn_single_pressed = 2131558451;
    public static final int ios_trans_bg = 2131558452;
    /**
     * jf_ac_login_icon is the 42nd entry, at position 41 from zero, so its value is 2131558412 +
     * 41 = 2131558453, which is what the line holds.
     */
    public static final int jf_ac_login_icon = 2131558453;
    public static final int jf_ad_bg = 2131558454;
    public static final int jf_app_logo = 2131558455;
    public static final int jf_baijiantou = 2131558456;
    public static final int jf_bangdingshouji = 2131558457;
    public static final int jf_bangdingweixin = 2131558458;
    /**
     * jf_banner1 and jf_banner2 have the consecutive values 2131558459 and 2131558460. Getting the
     * second by adding 1 to the first holds only until a name that sorts between them is added, so
     * a list of banners should name each constant.
     */
    public static final int jf_banner1 = 2131558459;
    public static final int jf_banner2 = 2131558460;
    public static final int jf_banyuantoutu = 2131558461;
    public static final int jf_baoshi = 2131558462;
    public static final int jf_bql = 2131558463;
    public static final int jf_buzhou1 = 2131558464;
    public static final int jf_buzhou2 = 2131558465;
    public static final int jf_buzhou3 = 2131558466;
    public static final int jf_canyuyingyong = 2131558467;
    public static final int jf_chaifudai = 2131558468;
    public static final int jf_chengsejiantou = 2131558469;
    public static final int jf_dakatiaozhan = 2131558470;
    /**
     * jf_dakatiaozhan_home comes before jf_dakatiaozhand_c because, after their shared stem, the
     * underscore has a lower character code than the letter d.
     */
    public static final int jf_dakatiaozhan_home = 2131558471;
    public static final int jf_dakatiaozhand_c = 2131558472;
    public static final int jf_dangao = 2131558473;
    public static final int jf_default = 2131558474;
    public static final int jf_dian_nomal = 2131558475;
    public static final int jf_dian_select = 2131558476;
    public static final int jf_dianjiqiandao1 = 2131558477;
    public static final int jf_dianjiqiandao2 = 2131558478;
    public static final int jf_dianwobuqian1 = 2131558479;
    public static final int jf_dierming = 2131558480;
    public static final int jf_disanming = 2131558481;
    public static final int jf_diyiming = 2131558482;
    public static final int jf_erweimashibai = 2131558483;
    public static final int jf_fangfa1 = 2131558484;
    public static final int jf_fangfa2 = 2131558485;
    public static final int jf_fangfa3 = 2131558486;
    public static final int jf_fanhui = 2131558487;
    public static final int jf_feipang = 2131558488;
    public static final int jf_fudaikai = 2131558489;
    public static final int jf_gaoeyouxi = 2131558490;
    public static final int jf_gengduo = 2131558491;
    public static final int jf_gengduo2 = 2131558492;
    public static final int jf_gold_double = 2131558493;
    public static final int jf_gouxuan = 2131558494;
    public static final int jf_gua_bg = 2131558495;
    public static final int jf_gua_dangao = 2131558496;
    public static final int jf_gua_finger = 2131558497;
    public static final int jf_gua_guanbi = 2131558498;
    public static final int jf_gua_jianglika = 2131558499;
    public static final int jf_gua_jinbi = 2131558500;
    public static final int jf_gua_mask = 2131558501;
    public static final int jf_gua_zhuanshi = 2131558502;
    public static final int jf_guajinbi = 2131558503;
    public static final int jf_guan = 2131558504;
    public static final int jf_guanggaomoren = 2131558505;
    public static final int jf_guankanshipin = 2131558506;
    /**
     * At position 95, 2131558412 + 95 = 2131558507, the value on this line for
     * jf_guaxianbaohaibao.
     */
    public static final int jf_guaxianbaohaibao = 2131558507;
    public static final int jf_gxb_head_jb = 2131558508;
    public static final int jf_gxb_s_logo = 2131558509;
    public static final int jf_haibaofenxiang = 2131558510;
    public static final int jf_hanbao = 2131558511;
    public static final int jf_home_mid_banner = 2131558512;
    public static final int jf_home_money_logo = 2131558513;
    public static final int jf_hongbaotoubu = 2131558514;
    public static final int jf_hongbaotuichu = 2131558515;
    public static final int jf_hongjiantou = 2131558516;
    public static final int jf_hongse = 2131558517;
    public static final int jf_huangqipao = 2131558518;
    public static final int jf_huangse = 2131558519;
    public static final int jf_huijiantou = 2131558520;
    public static final int jf_huisecha = 2131558521;
    public static final int jf_huisegou = 2131558522;
    public static final int jf_huodongtoutu4 = 2131558523;
    public static final int jf_huojian1 = 2131558524;
    public static final int jf_huojian2 = 2131558525;
    public static final int jf_huojian3 = 2131558526;
    public static final int jf_icon_morentu = 2131558527;
    public static final int jf_invite_baocunhaibao = 2131558528;
    public static final int jf_invite_beijing = 2131558529;
    public static final int jf_invite_fenxianghaibao = 2131558530;
    public static final int jf_invite_hongbaobeijing = 2131558531;
    public static final int jf_invite_jianglikazuo = 2131558532;
    public static final int jf_invite_lingquanniu = 2131558533;
    public static final int jf_invite_xuxianjiahao = 2131558534;
    public static final int jf_invite_zhiwen = 2131558535;
    public static final int jf_invite_zhutizi = 2131558536;
    /**
     * No two fields in this class share a value, since each is one above the last. A switch over
     * these constants therefore compiles without duplicate case labels, and each value maps back
     * to exactly one name.
     */
    public static final int jf_jetu9 = 2131558537;
    public static final int jf_jianbiananniu = 2131558538;
    public static final int jf_jiang = 2131558539;
    public static final int jf_jiangli_dianjiu = 2131558540;
    public static final int jf_jianglika = 2131558541;
    public static final int jf_jianglika3 = 2131558542;
    public static final int jf_jianglika_c = 2131558543;
    public static final int jf_jianglika_icon = 2131558544;
    public static final int jf_jianglikayou1 = 2131558545;
    public static final int jf_jianglikazuo1 = 2131558546;
    public static final int jf_jianglikazuo2 = 2131558547;
    public static final int jf_jianglikazuo_guoqi = 2131558548;
    public static final int jf_jietu1 = 2131558549;
    public static final int jf_jietu2 = 2131558550;
    public static final int jf_jietu3 = 2131558551;
    public static final int jf_jietu4 = 2131558552;
    public static final int jf_jietu5 = 2131558553;
    public static final int jf_jietu6 = 2131558554;
    public static final int jf_jietu8 = 2131558555;
    public static final int jf_jinbi_step = 2131558556;
    public static final int jf_jinbi_step_gif = 2131558557;
    public static final int jf_jinbitanchuang = 2131558558;
    public static final int jf_jixunuli = 2131558559;
    public static final int jf_kai = 2131558560;
    public static final int jf_kaihongbao = 2131558561;
    public static final int jf_kaiqitixing = 2131558562;
    public static final int jf_kanshipin = 2131558563;
    public static final int jf_kantoutiao = 2131558564;
    public static final int jf_kelingjiang = 2131558565;
    public static final int jf_lanse = 2131558566;
    public static final int jf_lingquanniu = 2131558567;
    public static final int jf_lixiang = 2131558568;
    public static final int jf_login_phone = 2131558569;
    public static final int jf_login_qq = 2131558570;
    public static final int jf_lvse = 2131558571;
    public static final int jf_main_shouyemorentu = 2131558572;
    public static final int jf_make_money_banner_left = 2131558573;
    public static final int jf_make_money_banner_right = 2131558574;
    public static final int jf_mb = 2131558575;
    public static final int jf_meiriqiandao = 2131558576;
    public static final int jf_meiriqiandaod = 2131558577;
    public static final int jf_meiriqiandaos = 2131558578;
    public static final int jf_mianfeiguadajiang = 2131558579;
    public static final int jf_mianfeixiaoshuo = 2131558580;
    public static final int jf_mine_grid_bang = 2131558581;
    public static final int jf_mine_grid_card = 2131558582;
    public static final int jf_mine_grid_friend = 2131558583;
    public static final int jf_mine_grid_game = 2131558584;
    public static final int jf_mine_grid_qd = 2131558585;
    public static final int jf_mine_grid_reward = 2131558586;
    public static final int jf_mine_grid_run = 2131558587;
    public static final int jf_mine_grid_video = 2131558588;
    public static final int jf_mine_qiandao1 = 2131558589;
    public static final int jf_mine_qiandao2 = 2131558590;
    public static final int jf_mine_qiandao3 = 2131558591;
    public static final int jf_mine_qiandao4 = 2131558592;
    public static final int jf_mine_qiandao5_white = 2131558593;
    public static final int jf_mingcijieshi = 2131558594;
    public static final int jf_mingrijixu = 2131558595;
    public static final int jf_mubiaobushu = 2131558596;
    /**
     * Because the fields are compile-time constants, they may appear as switch case labels and as
     * annotation arguments. Static ints computed at run time could not be used there.
     */
    public static final int jf_new_gold_jinbijiangli = 2131558597;
    public static final int jf_new_gold_tuichu = 2131558598;
    public static final int jf_new_jianglika = 2131558599;
    public static final int jf_new_shezhi = 2131558600;
    public static final int jf_new_shouyimingxi = 2131558601;
    public static final int jf_new_tixianmingxi = 2131558602;
    public static final int jf_no_punch_record = 2131558603;
    public static final int jf_pianpang = 2131558604;
    public static final int jf_pianshou = 2131558605;
    public static final int jf_place_holder = 2131558606;
    /**
     * At position 195, 2131558412 + 195 = 2131558607 for jf_qiandao_white, which checks that the
     * one-step rule still holds deep in the list.
     */
    public static final int jf_qiandao_white = 2131558607;
    public static final int jf_qiandaochenggong = 2131558608;
    public static final int jf_qiandaohongbao1 = 2131558609;
    public static final int jf_qiandaohongbao2 = 2131558610;
    public static final int jf_qiandaojiangli = 2131558611;
    public static final int jf_qiandaomorentu = 2131558612;
    public static final int jf_qiandaopaihang = 2131558613;
    public static final int jf_qiandaoxuxian = 2131558614;
    public static final int jf_qz = 2131558615;
    public static final int jf_reward_card = 2131558616;
    public static final int jf_run_money = 2131558617;
    public static final int jf_ruzhangyue = 2131558618;
    public static final int jf_shangjinzhoubang = 2131558619;
    public static final int jf_shangjinzhoubangpic = 2131558620;
    public static final int jf_shangsheng = 2131558621;
    public static final int jf_shentishuju_c = 2131558622;
    public static final int jf_shezhi = 2131558623;
    public static final int jf_shezhi_c = 2131558624;
    public static final int jf_shipinzhuanqian = 2131558625;
    public static final int jf_shituxiaoxi = 2131558626;
    public static final int jf_shituxiaoxikuang = 2131558627;
    public static final int jf_shouqi = 2131558628;
    public static final int jf_shouye_banner = 2131558629;
    public static final int jf_shouye_hongbao_d = 2131558630;
    public static final int jf_shouyibeijing = 2131558631;
    public static final int jf_shouyimingxi = 2131558632;
    public static final int jf_shouyimingxi_c = 2131558633;
    public static final int jf_shutiao = 2131558634;
    public static final int jf_sousuo = 2131558635;
    public static final int jf_sousuoshanchu = 2131558636;
    public static final int jf_step_yaoqinghaoyou = 2131558637;
    public static final int jf_step_yiyuantixian = 2131558638;
    public static final int jf_suo = 2131558639;
    /**
     * Apart from jf_tab_gua, the jf_tab_ names come in pairs that share a stem and differ only in
     * a final 1 or 2. Each pair therefore stays adjacent, and within it the 1 entry has the lower
     * value, for example 2131558641 and 2131558642 for the mine pair.
     */
    public static final int jf_tab_gua = 2131558640;
    public static final int jf_tab_mine1 = 2131558641;
    public static final int jf_tab_mine2 = 2131558642;
    public static final int jf_tab_money1 = 2131558643;
    public static final int jf_tab_money2 = 2131558644;
    public static final int jf_tab_new1 = 2131558645;
    public static final int jf_tab_new2 = 2131558646;
    public static final int jf_tab_task1 = 2131558647;
    public static final int jf_tab_task2 = 2131558648;
    public static final int jf_tangguo = 2131558649;
    public static final int jf_tianshupaihang = 2131558650;
    public static final int jf_tianxieshenti = 2131558651;
    public static final int jf_tieba = 2131558652;
    public static final int jf_tiebaluntan = 2131558653;
    public static final int jf_tixianchenggong = 2131558654;
    public static final int jf_tixianjiangli = 2131558655;
    public static final int jf_tixianjilu_c = 2131558656;
    public static final int jf_tixianmingxi = 2131558657;
    public static final int jf_touxiang = 2131558658;
    public static final int jf_touxiang1 = 2131558659;
    public static final int jf_touxiang2 = 2131558660;
    public static final int jf_touxiang3 = 2131558661;
    public static final int jf_touxiang4 = 2131558662;
    public static final int jf_touxiang5 = 2131558663;
    public static final int jf_touxiang6 = 2131558664;
    public static final int jf_tuichu = 2131558665;
    public static final int jf_tx = 2131558666;
    public static final int jf_wanchengqiandao = 2131558667;
    public static final int jf_wanxiaoyouxi = 2131558668;
    public static final int jf_wanxiaoyouxi_home = 2131558669;
    public static final int jf_wave_hand = 2131558670;
    public static final int jf_weixindenglu_s = 2131558671;
    public static final int jf_weixinfenxiang = 2131558672;
    public static final int jf_weixinqun = 2131558673;
    public static final int jf_weixinshoutu = 2131558674;
    public static final int jf_weixintixian = 2131558675;
    public static final int jf_wode_hongbao = 2131558676;
    /**
     * These are plain int values, so == compares identifiers directly, and two equal values always
     * name the same entry in this class.
     */
    public static final int jf_wode_huangjinzhoubang = 2131558677;
    public static final int jf_wode_kanshipin = 2131558678;
    public static final int jf_wode_meiriqiandao = 2131558679;
    public static final int jf_wode_meiriqiandao2 = 2131558680;
    public static final int jf_wode_shangjinchong = 2131558681;
    public static final int jf_wode_shipinshouyi = 2131558682;
    public static final int jf_wode_toutiaoshouyi = 2131558683;
    public static final int jf_wode_xiaoyouxi = 2131558684;
    public static final int jf_wode_xiaoyouxi2 = 2131558685;
    public static final int jf_wode_xiazaiguanli = 2131558686;
    public static final int jf_wode_yaoqinghaoyou2 = 2131558687;
    public static final int jf_wode_youxishouyi = 2131558688;
    public static final int jf_wode_yuemingxi = 2131558689;
    public static final int jf_wuyuanhongbao1 = 2131558690;
    public static final int jf_wxfenxiang = 2131558691;
    public static final int jf_xiajiang = 2131558692;
    public static final int jf_xialajiantou = 2131558693;
    public static final int jf_xianjinjiangli = 2131558694;
    public static final int jf_xiaojinbi = 2131558695;
    public static final int jf_xiaoyouxid = 2131558696;
    public static final int jf_xiazai_banner = 2131558697;
    public static final int jf_xinjinbi = 2131558698;
    public static final int jf_xinren = 2131558699;
    public static final int jf_xinshoudalibao = 2131558700;
    public static final int jf_yao = 2131558701;
    public static final int jf_yaoqing = 2131558702;
    public static final int jf_yaoqinggonglve = 2131558703;
    public static final int jf_yaoqinggonglvewenzi = 2131558704;
    public static final int jf_yaoqinghaoyou = 2131558705;
    public static final int jf_yaoqinghaoyou_home = 2131558706;
    /**
     * At position 295, 2131558412 + 295 = 2131558707 for jf_yaoqinghaoyoud_c. It sorts after
     * jf_yaoqinghaoyou_home because d has a higher code than the underscore.
     */
    public static final int jf_yaoqinghaoyoud_c = 2131558707;
    public static final int jf_yaoqinghaoyous = 2131558708;
    public static final int jf_yaoqinghaoyouwenan = 2131558709;
    public static final int jf_yaoqingxiaotu = 2131558710;
    public static final int jf_yiguoqi = 2131558711;
    public static final int jf_yilingqu = 2131558712;
    public static final int jf_yishiyong = 2131558713;
    public static final int jf_yiyuantixian = 2131558714;
    public static final int jf_yiyuantixian_home = 2131558715;
    public static final int jf_yiyuantixiand = 2131558716;
    public static final int jf_yuemingxi = 2131558717;
    public static final int jf_zanwutixian = 2131558718;
    public static final int jf_zenmezhuan = 2131558719;
    public static final int jf_zhanghuyue = 2131558720;
    public static final int jf_zhuanqiangonglve = 2131558721;
    public static final int jf_zoulu = 2131558722;
    public static final int jf_zoulubaikuang = 2131558723;
    public static final int jf_zuo = 2131558724;
    public static final int jf_zuolu3 = 2131558725;
    /**
     * The jufeng_ group starts here, after every jf_ name, because the two prefixes first differ
     * at the second character, where f sorts before u. Each value in this group is still one above
     * the entry before it.
     */
    public static final int jufeng_arrow_right = 2131558726;
    public static final int jufeng_dahongbao = 2131558727;
    public static final int jufeng_guangbo = 2131558728;
    public static final int jufeng_hongbaotanceng = 2131558729;
    public static final int jufeng_huanyige = 2131558730;
    public static final int jufeng_huodongtoutu1 = 2131558731;
    public static final int jufeng_huodongtoutu2 = 2131558732;
    public static final int jufeng_huodongtoutu3 = 2131558733;
    public static final int jufeng_jianglika1_you = 2131558734;
    public static final int jufeng_jianglika1_zuo = 2131558735;
    public static final int jufeng_jianglika2you = 2131558736;
    public static final int jufeng_jianglika2zuo = 2131558737;
    public static final int jufeng_kanshipin = 2131558738;
    public static final int jufeng_kaquanbao = 2131558739;
    public static final int jufeng_new = 2131558740;
    public static final int jufeng_qiandaohongbao = 2131558741;
    public static final int jufeng_sanbulingjiangli = 2131558742;
    public static final int jufeng_shijian = 2131558743;
    public static final int jufeng_shipinlingqian = 2131558744;
    public static final int jufeng_shouye1 = 2131558745;
    public static final int jufeng_shouye2 = 2131558746;
    public static final int jufeng_shouye_shangjinzhoubang = 2131558747;
    public static final int jufeng_shouye_xiaoyouxi = 2131558748;
    public static final int jufeng_shouye_yaoqinghaoyou = 2131558749;
    public static final int jufeng_shouye_yindaowenzi = 2131558750;
    public static final int jufeng_shouye_zhengzaijinxing = 2131558751;
    public static final int jufeng_shouyetoubu = 2131558752;
    public static final int jufeng_tanchuangtixing = 2131558753;
    public static final int jufeng_tanchuangtoutu = 2131558754;
    public static final int jufeng_tanchuangtuichu = 2131558755;
    public static final int jufeng_tixianchenggongtanchuang = 2131558756;
    public static final int jufeng_toutiao1 = 2131558757;
    public static final int jufeng_toutiao2 = 2131558758;
    public static final int jufeng_tuichu = 2131558759;
    public static final int jufeng_tuichu3 = 2131558760;
    /**
     * jufeng_v0 through jufeng_v3 hold 2131558761 to 2131558764. A lookup array indexed 0 to 3 can
     * list these four constants in that order, because single digits sort the same as the numbers
     * they show.
     */
    public static final int jufeng_v0 = 2131558761;
    public static final int jufeng_v1 = 2131558762;
    public static final int jufeng_v2 = 2131558763;
    public static final int jufeng_v3 = 2131558764;
    public static final int jufeng_weiwanrenwu = 2131558765;
    public static final int jufeng_weixin = 2131558766;
    public static final int jufeng_wenzhanghongbao = 2131558767;
    public static final int jufeng_wode1 = 2131558768;
    public static final int jufeng_wode2 = 2131558769;
    public static final int jufeng_xiaoyouxi1 = 2131558770;
    public static final int jufeng_xiaoyouxi2 = 2131558771;
    public static final int jufeng_yaoqing1 = 2131558772;
    public static final int jufeng_yaoqing2 = 2131558773;
    public static final int jufeng_yiyuantixian = 2131558774;
    public static final int jufeng_yiyuanwenan = 2131558775;
    public static final int jufeng_yuedujiangli = 2131558776;
    public static final int jufeng_zhuanqian1 = 2131558777;
    public static final int jufeng_zhuanqian2 = 2131558778;
    /**
     * mine_gold_28, mine_gold_38 and mine_gold_58 have numbers only in their names. Their values,
     * 2131558779, 2131558780 and 2131558781, have no link to those numbers, and mine_gold_time
     * follows them because digits sort before letters.
     */
    public static final int mine_gold_28 = 2131558779;
    public static final int mine_gold_38 = 2131558780;
    public static final int mine_gold_58 = 2131558781;
    public static final int mine_gold_time = 2131558782;
    /**
     * mine_task_day_1 to mine_task_day_4 run in day order with the values 2131558783 to
     * 2131558786. A day d from 1 to 4 equals 2131558782 + d today, but that sum holds only while
     * no new name sorts into this run.
     */
    public static final int mine_task_day_1 = 2131558783;
    public static final int mine_task_day_2 = 2131558784;
    public static final int mine_task_day_3 = 2131558785;
    public static final int mine_task_day_4 = 2131558786;
    /**
     * punch_cahlenge_rule_bg sorts before punch_challenge_icon because their sixth letters differ
     * and a comes before h. Code must refer to each name exactly as it is spelled here.
     */
    public static final int punch_cahlenge_rule_bg = 2131558787;
    public static final int punch_challenge_icon = 2131558788;
    public static final int punch_step_img = 2131558789;
    /**
     * At position 378, the last entry is 2131558412 + 378 = 2131558790. These values sit far below
     * Integer.MAX_VALUE, so adding a small offset to one cannot overflow an int.
     */
    public static final int punch_user_more = 2131558790;
}
