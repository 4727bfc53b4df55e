/*
 * Holds the app's fixed settings as static constants: two app store links, the study guide
 * address, the data service root with its relative paths, the names and identifiers of the four
 * library sections, and the VPN address. The data root is read once, when the class loads, from
 * the database.root system property. Its default ends in a slash, so a relative path such as
 * db_subjects can be appended directly.
 */
package com.quaberio.qingsongindex.config;

public class Config {

    public static final boolean logDebug = false;

    public static final String APP_3E_URL = "https://appgallery.cloud.huawei.com/marketshare/app/C10801768?locale=zh_CN&shareTo=weixin&shareFrom=appmarket";

    //知网url
    public static final String APP_ZHIWANG_URL = "https://appgallery.cloud.huawei.com/grey/uowap/index.html#/detailApp/C10577584?source=appshare&subsource=C10577584";

    //学习资料
    public static final String STUDY_URL = "http://guides.library.example/index.php?b=g&d=a";

    //四个资源部分标识
    public static final String[] LIBRARY_URLS = {"db_resources", "feature_resources", "ref_resources", "open_resources"};

    //数据接口根目录 (the system property database.root points it elsewhere)
    public static final String DATABASE_ROOT = System.getProperty("database.root", "http://api.server.example:5000/");

    //数据库分类url
    public static final String DB_SUBJECTS_URL = "db_subjects";

    //数据库语种url
    public static final String DB_LANGUAGE_URL = "db_languages";

    //四个资源部分列表名
    public static final String[] LIBRARY_RES = {"数据库导航", "特色资源", "教参资源", "开放获取资源"};

    //VPN 地址
    public static final String VPN_URL = "https://203.0.113.10:4419";
}
