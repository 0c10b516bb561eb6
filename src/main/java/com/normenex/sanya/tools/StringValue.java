package com.normenex.sanya.tools;

import android.os.Environment;

import com.normenex.sanya.manager.NormenexApplication;

/**
 * 字符串常量
 * ***/

public class StringValue {

	/**
	 * APP SQLITE数据库存放路径
	 * ***/
	public static final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath() +"/LvrenData/4268";
	
	/**
	 * 此APP的城市前缀
	 * ***/
	public static final String APPCITY = "sanya";
	
	/**
	 * SQLITE数据库文件名
	 * ***/
	public static final String SQLITE_NAME = "4268.guide.v22.22.22.sqlite";
	
	/**
	 * APP完整SQLITE路径名
	 * ***/
	public static final String SQLFILE_PATH=DATAPATH + "/" + SQLITE_NAME;
	
	
	/**
	 * APP UPDATE URL
	 * ***/
	public static final String updateUrl = "http://www.guide-api.example/index.php?act=guideapi.checkAppUpdate&appname="
							+ APPCITY +"&platform=android&version="+NormenexApplication.getInstance().appVersion;
	
	/**
	 * 更多应用的URL
	 * ***/
	public static final String MORE_APPINFOSURL = "http://www.guide-api.example/index.php?act=guideapi.getMoreNewApps";
	
	/**
	 * 主页置顶URL
	 * ***/
	public static final String HOME_RECOMMENDURL = "http://www.guide-api.example/index.php?act=guideapi.getArticleTopList&appname="+APPCITY+"&platform=ios&version=2.2";
	/**
	 * 主页普通URL
	 * ***/
	public static final String HOME_COMMONURL = "http://www.guide-api.example/index.php?act=guideapi.getArticleList&platform=ios&version=2.2&appname=sanya&page=1";
	
	/**
	 * 三亚天气地址
	 * ***/
	public static final String TOOLS_WEATHERURL = "http://www.guide-api.example/index.php?act=guideapi.getWeather&key=101310201";
	
	/**
	 * 汇率转换URL地址
	 * ***/
	public static final String TOOLS_CURRENCYCONVERTERURL = "http://www.guide-api.example/index.php?act=guideapi.getExchangeRate";
	
	/**
	 * 提交建议地址
	 * ***/
	public static final String TOOLS_SUBMITIDEARURL = "http://www.guide-api.example/guideapi/submitFeedback" ;
}
