/*
 * Wraps a single int event code, with two named codes defined here.
 */
package com.ixlevel.lib_audioselect.base.data;

public class OtherCodeData {

    public static final int PAY_SUCCESS = 2;
    public static final int UPDATE_USER_INFO = 3;
    //状态
    private int code;

    public OtherCodeData(int code){
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
