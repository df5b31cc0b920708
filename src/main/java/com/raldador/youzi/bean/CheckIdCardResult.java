/*
 * Holds an int result code, which is 0 when never set, together with the shared CommonDTO, with
 * accessors only.
 */
package com.raldador.youzi.bean;

public class CheckIdCardResult {

    private int code;
    private CommonDTO common;

    public int getCode() {
        return code;
    }

    public CommonDTO getCommon() {
        return common;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }
}
