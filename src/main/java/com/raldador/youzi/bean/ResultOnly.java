/*
 * Minimal response carrying only a boxed Integer status, which can be null, and a CommonDTO block.
 */
package com.raldador.youzi.bean;

import java.io.Serializable;

public class ResultOnly implements Serializable {

    private Integer status;
    private CommonDTO common;

    public CommonDTO getCommon() {
        return common;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCommon(CommonDTO common) {
        this.common = common;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
