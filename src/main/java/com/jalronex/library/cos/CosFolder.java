/*
 * Maps each upload module to four folder names, one per server environment. transferUploadFile
 * picks one by Const._evn, using release for 0 and any unknown value.
 */
package com.jalronex.library.cos;

/**
 * 文件存储的模块目录，按环境区分：正式/测试/开发/预发
 */
public enum CosFolder {
    live("live-release", "live-test", "live-dev", "live-pre"),//直播
    user("user-release", "user-test", "user-dev", "user-pre"),//用户
    complain("complain-release", "complain-test", "complain-dev", "complain-pre"),//举报相关
    shortVideo("shortVideo-release", "shortVideo-test", "shortVideo-dev", "shortVideo-pre"),//短视频相关
    ;

    /**
     * Constructor arguments fill these fields in the order release, test, dev, pre.
     */
    String valueRelease;
    String valueTest;
    String valueDev;
    String valuePre;


    CosFolder(String valueRelease, String valueTest, String valueDev, String valuePre) {
        this.valueRelease = valueRelease;
        this.valueTest = valueTest;
        this.valueDev = valueDev;
        this.valuePre = valuePre;
    }
}
