package com.alvinor.iappk.f1679a39331936447f90914aa948cf9f51;

public final class R {
	public static final class update {
		public static final int bt_cancel=0x7f1e0006;
		public static final int bt_submit=0x7f1e0005;
		public static final int progress=0x7f1e0001;
		public static final int progressBar=0x7f1e0003;
		public static final int showText=0x7f1e0002;
		public static final int text=0x7f1e0004;
		public static final int updatepress=0x7f1e0000;
	}
	public static final class style {
		public static final int AppBaseTheme=0x7f0a0000;
		public static final int AppTheme=0x7f0a0001;
		public static final int Dialog=0x7f0a0005;
		public static final int NoAnimationActivity=0x7f0a0004;
		public static final int RDialog=0x7f0a0007;
		public static final int moreLabel=0x7f0a0003;
		public static final int screen=0x7f0a0002;
		public static final int settingLabel=0x7f0a0006;
	}
	public static final class string {
		public static final int about=0x7f080008;
		public static final int aboutus=0x7f080009;
		public static final int account=0x7f080017;
		public static final int accounthint=0x7f080016;
		public static final int accountrehint=0x7f08001a;
		public static final int accountrequire=0x7f08001b;
		public static final int address=0x7f08000c;
		public static final int album=0x7f080028;
		public static final int app_name=0x7f080000;
		public static final int appointment=0x7f080026;
		public static final int autoLogin=0x7f080020;
		public static final int autoNot=0x7f080014;
		public static final int back=0x7f08002a;
		public static final int btnOAuthV1=0x7f080024;
		public static final int btnOAuthV2ImplicitGrant=0x7f080025;
		public static final int cancel=0x7f08002c;
		public static final int cleanCache=0x7f080021;
		public static final int clear_cache=0x7f080005;
		public static final int companyname=0x7f08000b;
		public static final int contact_us=0x7f080007;
		public static final int copyright=0x7f08000e;
		public static final int copyrighttime=0x7f08000f;
		public static final int error=0x7f08002b;
		public static final int index=0x7f080002;
		public static final int index_calculator=0x7f080034;
		public static final int index_more=0x7f080033;
		public static final int index_newhouse=0x7f08002e;
		public static final int index_news=0x7f080031;
		public static final int index_rentalhousing=0x7f080030;
		public static final int index_secondhandhouse=0x7f08002f;
		public static final int index_shake=0x7f080032;
		public static final int info_push=0x7f080004;
		public static final int linkman=0x7f08000a;
		public static final int login=0x7f080011;
		public static final int more=0x7f080003;
		public static final int mycolleciton=0x7f080006;
		public static final int newproduct=0x7f080022;
		public static final int password=0x7f080012;
		public static final int passwordrehint=0x7f08001c;
		public static final int passwordrequire=0x7f08001d;
		public static final int passwordthint=0x7f080018;
		public static final int register=0x7f08001e;
		public static final int remberAcc=0x7f080015;
		public static final int repasswordhint=0x7f080019;
		public static final int reseved=0x7f080010;
		public static final int selfupdate=0x7f080029;
		public static final int services=0x7f080027;
		public static final int setting=0x7f080013;
		public static final int submit=0x7f08002d;
		public static final int systemDo=0x7f08001f;
		public static final int telephone=0x7f08000d;
		public static final int textIntro=0x7f080023;
		public static final int updata=0x7f080001;
	}
	public static final class show {
		public static final int codeView=0x7f0e0001;
		public static final int head=0x7f0e0000;
	}
	public static final class share {
		public static final int btn_share=0x7f1b0002;
		public static final int et_content=0x7f1b0001;
		public static final int header=0x7f1b0000;
	}
	public static final class shake {
		public static final int head=0x7f190000;
		public static final int rl_content=0x7f190001;
		public static final int tv_tips=0x7f190002;
	}
	public static final class setting {
		public static final int head=0x7f180000;
		public static final int icon1=0x7f18000a;
		public static final int icon2=0x7f180005;
		public static final int rl_QRcodes=0x7f180007;
		public static final int rl_aboutus=0x7f180009;
		public static final int rl_browsingHistory=0x7f180002;
		public static final int rl_callRecords=0x7f180003;
		public static final int rl_clearcatch=0x7f18000b;
		public static final int rl_enshrine=0x7f180001;
		public static final int rl_feedback=0x7f180008;
		public static final int rl_noIcon=0x7f180004;
		public static final int rl_shareclient=0x7f18000c;
		public static final int tb_noIcon=0x7f180006;
		public static final int tv_version=0x7f18000d;
	}
	public static final class result {
		public static final int head=0x7f0d0000;
		public static final int interest=0x7f0d0004;
		public static final int ll_stages_interest=0x7f0d0006;
		public static final int lv_mix=0x7f0d000e;
		public static final int lv_repayment=0x7f0d0010;
		public static final int month_count=0x7f0d0003;
		public static final int rate=0x7f0d0005;
		public static final int stages_repayment=0x7f0d0007;
		public static final int sv_stages_mix=0x7f0d0009;
		public static final int sv_stages_principal=0x7f0d0008;
		public static final int total_lending=0x7f0d0001;
		public static final int total_repayment=0x7f0d0002;
		public static final int tv_business=0x7f0d000b;
		public static final int tv_funds=0x7f0d000c;
		public static final int tv_month=0x7f0d000a;
		public static final int tv_repayment_type=0x7f0d000f;
		public static final int tv_total=0x7f0d000d;
	}
	public static final class register {
		public static final int bt_reg=0x7f290003;
		public static final int edit_firstpassword=0x7f290001;
		public static final int edit_regusername=0x7f290000;
		public static final int edit_secondpassword=0x7f290002;
	}
	public static final class raw {
		public static final int shake_sound_male=0x7f050000;
	}
	public static final class popindex {
		public static final int listview=0x7f280000;
	}
	public static final class news {
		public static final int btn_search=0x7f170003;
		public static final int content=0x7f170006;
		public static final int et_keyword=0x7f170002;
		public static final int head=0x7f170000;
		public static final int listview=0x7f170005;
		public static final int pullreloadview=0x7f170004;
		public static final int rl_search=0x7f170001;
	}
	public static final class more {
		public static final int chk_info=0x7f160003;
		public static final int cleancache=0x7f160004;
		public static final int contact_us=0x7f160001;
		public static final int info_push=0x7f160002;
		public static final int mycollection=0x7f160000;
	}
	public static final class login {
		public static final int btn_login=0x7f270003;
		public static final int btn_register=0x7f270004;
		public static final int edit_password=0x7f270002;
		public static final int edit_regusername=0x7f270001;
		public static final int header=0x7f270000;
	}
	public static final class local_map {
		public static final int icon=0x7f150002;
		public static final int map_View=0x7f150000;
		public static final int mylocal=0x7f150001;
		public static final int mylocaltext=0x7f150003;
	}
	public static final class loading {
		public static final int progressBar1=0x7f240000;
		public static final int tv_loading=0x7f240001;
	}
	public static final class layout {
		public static final int act_about=0x7f030000;
		public static final int act_calculator=0x7f030001;
		public static final int act_calculator_business=0x7f030002;
		public static final int act_calculator_funds=0x7f030003;
		public static final int act_calculator_mix=0x7f030004;
		public static final int act_calculator_result=0x7f030005;
		public static final int act_codes=0x7f030006;
		public static final int act_commentslist=0x7f030007;
		public static final int act_feedback=0x7f030008;
		public static final int act_gallery=0x7f030009;
		public static final int act_housedetail=0x7f03000a;
		public static final int act_househistory_list=0x7f03000b;
		public static final int act_houselist=0x7f03000c;
		public static final int act_houselist_new=0x7f03000d;
		public static final int act_houselist_rental=0x7f03000e;
		public static final int act_houselist_second=0x7f03000f;
		public static final int act_houserental_detail=0x7f030010;
		public static final int act_housesearch=0x7f030011;
		public static final int act_housesearch_new=0x7f030012;
		public static final int act_housesearch_rental=0x7f030013;
		public static final int act_housesearch_secondhand=0x7f030014;
		public static final int act_housesearchlist=0x7f030015;
		public static final int act_housesecond_detail=0x7f030016;
		public static final int act_index=0x7f030017;
		public static final int act_location_map=0x7f030018;
		public static final int act_more=0x7f030019;
		public static final int act_news=0x7f03001a;
		public static final int act_newsinfo=0x7f03001b;
		public static final int act_setting=0x7f03001c;
		public static final int act_shake=0x7f03001d;
		public static final int act_share=0x7f03001e;
		public static final int act_two_dimen=0x7f03001f;
		public static final int act_welcome=0x7f030020;
		public static final int ag_frame=0x7f030021;
		public static final int businessmap=0x7f030022;
		public static final int dialog_cleancache=0x7f030023;
		public static final int dialog_update=0x7f030024;
		public static final int header_veiw=0x7f030025;
		public static final int item_calculator_table2=0x7f030026;
		public static final int item_calculator_table3=0x7f030027;
		public static final int item_commentslist=0x7f030028;
		public static final int item_flag_image=0x7f030029;
		public static final int item_footloadingshow=0x7f03002a;
		public static final int item_gallery_img=0x7f03002b;
		public static final int item_houseinfo_detail=0x7f03002c;
		public static final int item_houseinfo_rtype=0x7f03002d;
		public static final int item_index_ad_image=0x7f03002e;
		public static final int item_newhouse=0x7f03002f;
		public static final int item_news=0x7f030030;
		public static final int item_otherhouse=0x7f030031;
		public static final int item_pulltorefresh_header=0x7f030032;
		public static final int item_repayment_mix=0x7f030033;
		public static final int item_repayment_principal=0x7f030034;
		public static final int item_spinner=0x7f030035;
		public static final int list_result_mix=0x7f030036;
		public static final int list_result_principal=0x7f030037;
		public static final int loading_dia=0x7f030038;
		public static final int login=0x7f030039;
		public static final int pop_index=0x7f03003a;
		public static final int pop_share=0x7f03003b;
		public static final int register=0x7f03003c;
		public static final int update=0x7f03003d;
	}
	public static final class itemnews {
		public static final int content=0x7f260002;
		public static final int linearlayout=0x7f260000;
		public static final int time=0x7f260003;
		public static final int title=0x7f260001;
	}
	public static final class itemhouse {
		public static final int address=0x7f1a000b;
		public static final int btn_delete=0x7f1a000a;
		public static final int content=0x7f1a0006;
		public static final int distance=0x7f1a0004;
		public static final int imageview=0x7f1a0001;
		public static final int linearlayout=0x7f1a0000;
		public static final int price=0x7f1a0005;
		public static final int promotion=0x7f1a0007;
		public static final int rl=0x7f1a0003;
		public static final int title=0x7f1a0002;
		public static final int tv_area=0x7f1a0009;
		public static final int tv_rtype=0x7f1a0008;
		public static final int type=0x7f1a000c;
	}
	public static final class itemcommentlist {
		public static final int relativelayout=0x7f200000;
	}
	public static final class itemcommendlist {
		public static final int tv_content=0x7f210001;
		public static final int tv_name=0x7f210000;
		public static final int tv_time=0x7f210002;
	}
	public static final class item_iad {
		public static final int image=0x7f250000;
	}
	public static final class index {
		public static final int DragChangeView=0x7f130002;
		public static final int head=0x7f130000;
		public static final int ib_calculator=0x7f13000a;
		public static final int ib_more=0x7f13000d;
		public static final int ib_newhouse=0x7f130004;
		public static final int ib_news=0x7f130007;
		public static final int ib_rentalhousing=0x7f130006;
		public static final int ib_secondhandhouse=0x7f130005;
		public static final int ib_shake=0x7f13000b;
		public static final int ib_share=0x7f13000c;
		public static final int ll_btn1=0x7f130003;
		public static final int ll_btn2=0x7f130009;
		public static final int ll_btn3=0x7f13000f;
		public static final int rl_dcv=0x7f130001;
		public static final int view_line1=0x7f130008;
		public static final int view_line2=0x7f13000e;
	}
	public static final class image_drag {
		public static final int curr=0x7f220002;
		public static final int drag=0x7f220000;
		public static final int rl_lable=0x7f220001;
	}
	public static final class id {
		public static final int bmapView=0x7f140004;
		public static final int btn_cancel=0x7f14000e;
		public static final int head=0x7f140000;
		public static final int img_qqwb=0x7f14000d;
		public static final int img_sina=0x7f14000b;
		public static final int layout1=0x7f140003;
		public static final int progressbar=0x7f140007;
		public static final int pull_to_refresh_header=0x7f140005;
		public static final int pull_to_refresh_image=0x7f140006;
		public static final int pull_to_refresh_text=0x7f140008;
		public static final int pull_to_refresh_updated_at=0x7f140009;
		public static final int rl_qqwb=0x7f14000c;
		public static final int rl_sina=0x7f14000a;
		public static final int zoom_in=0x7f140002;
		public static final int zoom_out=0x7f140001;
	}
	public static final class house {
		public static final int btn_call=0x7f120013;
		public static final int btn_comment=0x7f120014;
		public static final int btn_map=0x7f12000a;
		public static final int btn_rental_call=0x7f12002f;
		public static final int btn_rental_message=0x7f120031;
		public static final int btn_reset=0x7f12003f;
		public static final int btn_submmit=0x7f12003e;
		public static final int content=0x7f120032;
		public static final int et_keyword=0x7f12003d;
		public static final int head=0x7f120000;
		public static final int ic2=0x7f12000d;
		public static final int imageview=0x7f120002;
		public static final int line4=0x7f120030;
		public static final int listview=0x7f12001b;
		public static final int listview_detail=0x7f12000b;
		public static final int listview_rType=0x7f120010;
		public static final int ll_acreage=0x7f120040;
		public static final int ll_action=0x7f12002c;
		public static final int ll_area=0x7f120033;
		public static final int ll_call=0x7f120012;
		public static final int ll_cover=0x7f120001;
		public static final int ll_ftype=0x7f120035;
		public static final int ll_hType=0x7f120037;
		public static final int ll_message=0x7f12002a;
		public static final int ll_pType=0x7f120042;
		public static final int ll_price=0x7f120039;
		public static final int ll_rType=0x7f12000c;
		public static final int ll_state=0x7f12003b;
		public static final int over=0x7f12001a;
		public static final int pullreloadview=0x7f120019;
		public static final int rl_cover=0x7f12001c;
		public static final int sp_acreage=0x7f120041;
		public static final int sp_area=0x7f120034;
		public static final int sp_ftype=0x7f120036;
		public static final int sp_hType=0x7f120038;
		public static final int sp_pType=0x7f120043;
		public static final int sp_price=0x7f12003a;
		public static final int sp_rType=0x7f120044;
		public static final int sp_state=0x7f12003c;
		public static final int table1=0x7f120016;
		public static final int table2=0x7f120017;
		public static final int table3=0x7f120018;
		public static final int tables=0x7f120015;
		public static final int tv_address=0x7f120009;
		public static final int tv_area=0x7f120026;
		public static final int tv_around=0x7f120011;
		public static final int tv_carport=0x7f120048;
		public static final int tv_constructionAre=0x7f120020;
		public static final int tv_count=0x7f120003;
		public static final int tv_decoration=0x7f120021;
		public static final int tv_floors=0x7f120023;
		public static final int tv_furniture=0x7f120025;
		public static final int tv_hType=0x7f120047;
		public static final int tv_htcount=0x7f12000f;
		public static final int tv_icon=0x7f12002b;
		public static final int tv_info=0x7f120029;
		public static final int tv_lable=0x7f12000e;
		public static final int tv_name=0x7f120049;
		public static final int tv_orientation=0x7f120022;
		public static final int tv_pType=0x7f12001e;
		public static final int tv_payType=0x7f120024;
		public static final int tv_person=0x7f12002d;
		public static final int tv_phoneNumber=0x7f12002e;
		public static final int tv_plot=0x7f120027;
		public static final int tv_price=0x7f120005;
		public static final int tv_privilege=0x7f120008;
		public static final int tv_rType=0x7f12001f;
		public static final int tv_rent=0x7f12001d;
		public static final int tv_state=0x7f120006;
		public static final int tv_time=0x7f120007;
		public static final int tv_title=0x7f120004;
		public static final int tv_totleprice=0x7f120045;
		public static final int tv_unitprice=0x7f120046;
		public static final int tv_value=0x7f12004a;
		public static final int tv_years=0x7f120028;
	}
	public static final class head {
		public static final int btn_back=0x7f1f0003;
		public static final int btn_delete=0x7f1f0007;
		public static final int btn_enshrine=0x7f1f0008;
		public static final int btn_location=0x7f1f000b;
		public static final int btn_search=0x7f1f000a;
		public static final int btn_share=0x7f1f0009;
		public static final int img_logo=0x7f1f0005;
		public static final int ll_back_logo=0x7f1f0001;
		public static final int ll_comment_share=0x7f1f0002;
		public static final int rl_content=0x7f1f0000;
		public static final int tv_lable=0x7f1f0004;
		public static final int tv_title=0x7f1f0006;
	}
	public static final class gallery {
		public static final int head=0x7f110000;
		public static final int img=0x7f110003;
		public static final int indicator=0x7f110002;
		public static final int info=0x7f110004;
		public static final int pager=0x7f110001;
	}
	public static final class frame {
		public static final int content=0x7f1c0002;
		public static final int head=0x7f1c0001;
		public static final int layout=0x7f1c0000;
	}
	public static final class feedback {
		public static final int btn_commit=0x7f100003;
		public static final int et_contact=0x7f100001;
		public static final int et_content=0x7f100002;
		public static final int head=0x7f100000;
	}
	public static final class exit {
		public static final int bt_cancel=0x7f1d0001;
		public static final int bt_submit=0x7f1d0000;
	}
	public static final class drawable {
		public static final int affirm_normal=0x7f020000;
		public static final int arrow_down=0x7f020001;
		public static final int bg_01_h=0x7f020002;
		public static final int bg_01_n=0x7f020003;
		public static final int bg_02=0x7f020004;
		public static final int bg_03=0x7f020005;
		public static final int bg_04=0x7f020006;
		public static final int bg_05=0x7f020007;
		public static final int bg_butt_01_h=0x7f020008;
		public static final int bg_butt_01_n=0x7f020009;
		public static final int bg_button_zoom_in=0x7f02000a;
		public static final int bg_button_zoom_out=0x7f02000b;
		public static final int bg_details_pic=0x7f02000c;
		public static final int bg_g_02_h=0x7f02000d;
		public static final int bg_g_02_n=0x7f02000e;
		public static final int bg_g_03_h=0x7f02000f;
		public static final int bg_g_03_n=0x7f020010;
		public static final int bg_g_h=0x7f020011;
		public static final int bg_g_n=0x7f020012;
		public static final int bg_loading_gray=0x7f020013;
		public static final int bg_myquestion=0x7f020014;
		public static final int bg_nav_01=0x7f020015;
		public static final int bg_nav_02_n=0x7f020016;
		public static final int bg_nav_03=0x7f020017;
		public static final int bg_o_h=0x7f020018;
		public static final int bg_o_n=0x7f020019;
		public static final int bg_qr=0x7f02001a;
		public static final int bg_sea_01=0x7f02001b;
		public static final int bg_sea_03=0x7f02001c;
		public static final int bg_setting=0x7f02001d;
		public static final int bg_setting_line=0x7f02001e;
		public static final int bg_w_01=0x7f02001f;
		public static final int bg_w_03=0x7f020020;
		public static final int bg_w_04=0x7f020021;
		public static final int bg_w_h=0x7f020022;
		public static final int bg_w_n=0x7f020023;
		public static final int bg_y_02=0x7f020024;
		public static final int bt_01_h=0x7f020025;
		public static final int bt_01_n=0x7f020026;
		public static final int bt_02_h=0x7f020027;
		public static final int bt_02_n=0x7f020028;
		public static final int bt_03_h=0x7f020029;
		public static final int bt_03_n=0x7f02002a;
		public static final int bt_04_h=0x7f02002b;
		public static final int bt_04_n=0x7f02002c;
		public static final int bt_05_h=0x7f02002d;
		public static final int bt_05_n=0x7f02002e;
		public static final int bt_06_h=0x7f02002f;
		public static final int bt_06_n=0x7f020030;
		public static final int bt_08_01_h=0x7f020031;
		public static final int bt_08_02_h=0x7f020032;
		public static final int bt_08_02_n=0x7f020033;
		public static final int bt_09_01_h=0x7f020034;
		public static final int bt_09_01_n=0x7f020035;
		public static final int bt_09_02_h=0x7f020036;
		public static final int bt_10_h=0x7f020037;
		public static final int bt_10_n=0x7f020038;
		public static final int bt_11_01_h=0x7f020039;
		public static final int bt_11_02_h=0x7f02003a;
		public static final int bt_11_n=0x7f02003b;
		public static final int bt_12_h=0x7f02003c;
		public static final int bt_12_n=0x7f02003d;
		public static final int bt_13_h=0x7f02003e;
		public static final int bt_13_n=0x7f02003f;
		public static final int bt_14_h=0x7f020040;
		public static final int bt_14_n=0x7f020041;
		public static final int bt_account_y_n=0x7f020042;
		public static final int bt_account_y_s=0x7f020043;
		public static final int bt_back_h=0x7f020044;
		public static final int bt_back_n=0x7f020045;
		public static final int bt_home_01_h=0x7f020046;
		public static final int bt_home_01_n=0x7f020047;
		public static final int bt_home_02_h=0x7f020048;
		public static final int bt_home_02_n=0x7f020049;
		public static final int bt_home_03_h=0x7f02004a;
		public static final int bt_home_03_n=0x7f02004b;
		public static final int bt_home_04_h=0x7f02004c;
		public static final int bt_home_04_n=0x7f02004d;
		public static final int bt_home_05_h=0x7f02004e;
		public static final int bt_home_05_n=0x7f02004f;
		public static final int bt_home_06_h=0x7f020050;
		public static final int bt_home_06_n=0x7f020051;
		public static final int bt_home_07_h=0x7f020052;
		public static final int bt_home_07_n=0x7f020053;
		public static final int bt_home_08_h=0x7f020054;
		public static final int bt_home_08_n=0x7f020055;
		public static final int bt_home_10_n=0x7f020056;
		public static final int bt_logo=0x7f020057;
		public static final int bt_nav_11_n=0x7f020058;
		public static final int bt_point_01=0x7f020059;
		public static final int bt_point_02=0x7f02005a;
		public static final int bt_query_01_h=0x7f02005b;
		public static final int bt_query_01_n=0x7f02005c;
		public static final int bt_query_02=0x7f02005d;
		public static final int bt_sele_h=0x7f02005e;
		public static final int bt_sele_n=0x7f02005f;
		public static final int btn_calculator_accumulationfunds=0x7f020060;
		public static final int btn_calculator_business=0x7f020061;
		public static final int btn_calculator_method=0x7f020062;
		public static final int btn_calculator_mix=0x7f020063;
		public static final int btn_houselist_new1=0x7f020064;
		public static final int btn_houselist_new2=0x7f020065;
		public static final int btn_houselist_new3=0x7f020066;
		public static final int btn_houselist_rental=0x7f020067;
		public static final int btn_houselist_rental_1=0x7f020068;
		public static final int btn_houselist_second1=0x7f020069;
		public static final int btn_houselist_second2=0x7f02006a;
		public static final int btn_houselist_second2_1=0x7f02006b;
		public static final int btn_houselist_second3=0x7f02006c;
		public static final int btn_houselist_second3_1=0x7f02006d;
		public static final int btn_houselist_table=0x7f02006e;
		public static final int btn_index_calculator=0x7f02006f;
		public static final int btn_index_more=0x7f020070;
		public static final int btn_index_newhouse=0x7f020071;
		public static final int btn_index_news=0x7f020072;
		public static final int btn_index_rentalhousing=0x7f020073;
		public static final int btn_index_secondhandhouse=0x7f020074;
		public static final int btn_index_shake=0x7f020075;
		public static final int btn_index_share=0x7f020076;
		public static final int btn_layout_act=0x7f020077;
		public static final int btn_navigation_on=0x7f020078;
		public static final int btn_relealsubmit_selector=0x7f020079;
		public static final int btn_search=0x7f02007a;
		public static final int btn_selector_call=0x7f02007b;
		public static final int btn_selector_comment=0x7f02007c;
		public static final int btn_selector_indicator=0x7f02007d;
		public static final int btn_selector_map=0x7f02007e;
		public static final int btn_selector_message=0x7f02007f;
		public static final int btn_selector_new=0x7f020080;
		public static final int btn_selector_newcall=0x7f020081;
		public static final int btn_selector_rental=0x7f020082;
		public static final int btn_selector_second=0x7f020083;
		public static final int btn_selector_spinner=0x7f020084;
		public static final int btn_setting_mode=0x7f020085;
		public static final int btn_title_back=0x7f020086;
		public static final int btn_title_enshrine=0x7f020087;
		public static final int btn_title_location=0x7f020088;
		public static final int btn_title_search=0x7f020089;
		public static final int btn_title_share=0x7f02008a;
		public static final int btn_toggle=0x7f02008b;
		public static final int cancel_normal=0x7f02008c;
		public static final int common_circle=0x7f02008d;
		public static final int corners_bg=0x7f02008e;
		public static final int df_01=0x7f02008f;
		public static final int df_02=0x7f020090;
		public static final int df_03=0x7f020091;
		public static final int edit_login=0x7f020092;
		public static final int exitbackground=0x7f020093;
		public static final int gridview_line=0x7f020094;
		public static final int head_back=0x7f020095;
		public static final int ic_01=0x7f020096;
		public static final int ic_02=0x7f020097;
		public static final int ic_03=0x7f020098;
		public static final int ic_04=0x7f020099;
		public static final int ic_05=0x7f02009a;
		public static final int ic_06=0x7f02009b;
		public static final int ic_b_01_h=0x7f02009c;
		public static final int ic_b_01_n=0x7f02009d;
		public static final int ic_b_02_h=0x7f02009e;
		public static final int ic_b_02_n=0x7f02009f;
		public static final int ic_close=0x7f0200a0;
		public static final int ic_coll_h=0x7f0200a1;
		public static final int ic_coll_n=0x7f0200a2;
		public static final int ic_coor_01=0x7f0200a3;
		public static final int ic_dele_h=0x7f0200a4;
		public static final int ic_label_h=0x7f0200a5;
		public static final int ic_label_n=0x7f0200a6;
		public static final int ic_launcher=0x7f0200a7;
		public static final int ic_open=0x7f0200a8;
		public static final int ic_setting_arrow=0x7f0200a9;
		public static final int ic_share_h=0x7f0200aa;
		public static final int ic_share_n=0x7f0200ab;
		public static final int ic_w_01_h=0x7f0200ac;
		public static final int ic_w_01_n=0x7f0200ad;
		public static final int icon_qq=0x7f0200ae;
		public static final int icon_sina=0x7f0200af;
		public static final int icon_zoom_in_normal=0x7f0200b0;
		public static final int icon_zoom_in_press=0x7f0200b1;
		public static final int icon_zoom_out_normal=0x7f0200b2;
		public static final int icon_zoom_out_press=0x7f0200b3;
		public static final int index_home=0x7f0200b4;
		public static final int input_over=0x7f0200b5;
		public static final int item_circle=0x7f0200b6;
		public static final int line_01=0x7f0200b7;
		public static final int line_02=0x7f0200b8;
		public static final int line_04=0x7f0200b9;
		public static final int loading_image=0x7f0200ba;
		public static final int loadingbg=0x7f0200bb;
		public static final int login_input=0x7f0200bc;
		public static final int menu_bg=0x7f0200bd;
		public static final int menu_line=0x7f0200be;
		public static final int more_box=0x7f0200bf;
		public static final int more_line=0x7f0200c0;
		public static final int mylocalicon=0x7f0200c1;
		public static final int pop_navigation_click=0x7f0200c2;
		public static final int registerbackground=0x7f0200c3;
		public static final int textview_selector=0x7f0200c4;
		public static final int title_bg=0x7f0200c5;
	}
	public static final class dimen {
		public static final int MImg_QRCodes=0x7f07002d;
		public static final int f0dp=0x7f070003;
		public static final int f4dp=0x7f070029;
		public static final int head=0x7f07002c;
		public static final int j100dp=0x7f070010;
		public static final int j10dp=0x7f070000;
		public static final int j116dp=0x7f070002;
		public static final int j120dp=0x7f07001e;
		public static final int j123dp=0x7f07002b;
		public static final int j12dp=0x7f070027;
		public static final int j138dp=0x7f07001b;
		public static final int j150dp=0x7f07002a;
		public static final int j15dp=0x7f070008;
		public static final int j16dp=0x7f07000d;
		public static final int j180dp=0x7f070014;
		public static final int j18dp=0x7f070022;
		public static final int j1_66dp=0x7f070006;
		public static final int j1dp=0x7f070013;
		public static final int j200dp=0x7f07000a;
		public static final int j20dp=0x7f070004;
		public static final int j21dp=0x7f070015;
		public static final int j25dp=0x7f070016;
		public static final int j268dp=0x7f07000c;
		public static final int j26dp=0x7f070020;
		public static final int j280dp=0x7f070019;
		public static final int j28dp=0x7f07000f;
		public static final int j2dp=0x7f070018;
		public static final int j300dp=0x7f07001a;
		public static final int j306dp=0x7f070001;
		public static final int j30dp=0x7f07000b;
		public static final int j33dp=0x7f07001d;
		public static final int j3dp=0x7f07001f;
		public static final int j40dp=0x7f070009;
		public static final int j45dp=0x7f070028;
		public static final int j47dp=0x7f070026;
		public static final int j4dp=0x7f070021;
		public static final int j50dp=0x7f070007;
		public static final int j52dp=0x7f070024;
		public static final int j54dp=0x7f070012;
		public static final int j55dp=0x7f070025;
		public static final int j5dp=0x7f070005;
		public static final int j70dp=0x7f070023;
		public static final int j7dp=0x7f07001c;
		public static final int j80dp=0x7f070011;
		public static final int j8dp=0x7f070017;
		public static final int j90dp=0x7f07000e;
	}
	public static final class commentslist {
		public static final int et_word=0x7f0f0004;
		public static final int head=0x7f0f0000;
		public static final int ib_send=0x7f0f0005;
		public static final int listview=0x7f0f0003;
		public static final int ll_add=0x7f0f0002;
		public static final int pullreloadview=0x7f0f0001;
	}
	public static final class color {
		public static final int list_divider=0x7f060003;
		public static final int list_selector=0x7f060002;
		public static final int none=0x7f060001;
		public static final int white=0x7f060000;
	}
	public static final class collectlistgird {
		public static final int linearlayout=0x7f230000;
	}
	public static final class calcul {
		public static final int btn_submit=0x7f0c000f;
		public static final int content=0x7f0c0005;
		public static final int et_funds_price=0x7f0c0013;
		public static final int et_price=0x7f0c000a;
		public static final int et_price_business=0x7f0c0019;
		public static final int et_price_funds=0x7f0c001b;
		public static final int head=0x7f0c0000;
		public static final int method1=0x7f0c0008;
		public static final int method2=0x7f0c0009;
		public static final int method3=0x7f0c0011;
		public static final int method4=0x7f0c0012;
		public static final int method5=0x7f0c0016;
		public static final int method6=0x7f0c0017;
		public static final int methods1=0x7f0c0007;
		public static final int methods2=0x7f0c0010;
		public static final int methods3=0x7f0c0015;
		public static final int rl_business_rate=0x7f0c001c;
		public static final int rl_funds_rate=0x7f0c001e;
		public static final int sp_business_rate=0x7f0c001d;
		public static final int sp_funds_rate=0x7f0c001f;
		public static final int sp_rate=0x7f0c000d;
		public static final int sp_years=0x7f0c000c;
		public static final int sv_table1=0x7f0c0006;
		public static final int table1=0x7f0c0002;
		public static final int table2=0x7f0c0003;
		public static final int table3=0x7f0c0004;
		public static final int tables=0x7f0c0001;
		public static final int tv_business_rate=0x7f0c000e;
		public static final int tv_funds_rate=0x7f0c0014;
		public static final int unit=0x7f0c000b;
		public static final int unit_lable1=0x7f0c0018;
		public static final int unit_lable2=0x7f0c001a;
	}
	public static final class attr {
	}
	public static final class array {
		public static final int array_acreage=0x7f090003;
		public static final int array_pType=0x7f090008;
		public static final int array_rType=0x7f090004;
		public static final int business_rate=0x7f090002;
		public static final int funds_rate=0x7f090001;
		public static final int newhouse_price=0x7f090005;
		public static final int rentalhouse_price=0x7f090007;
		public static final int secondhouse_price=0x7f090006;
		public static final int years=0x7f090000;
	}
	public static final class anim {
		public static final int bottom_translate_up=0x7f040000;
	}
	public static final class about {
		public static final int address=0x7f0b0009;
		public static final int companyTitle=0x7f0b0002;
		public static final int companyinfo=0x7f0b0003;
		public static final int contentpeople=0x7f0b0005;
		public static final int head=0x7f0b0000;
		public static final int imageview=0x7f0b0001;
		public static final int telephone=0x7f0b0007;
		public static final int tv_address=0x7f0b0008;
		public static final int tv_contentpeople=0x7f0b0004;
		public static final int tv_telephone=0x7f0b0006;
	}
}
