/*
 * Holds a list of order records of the nested ExGoodOrder type, null until setList is called.
 */
package com.raldador.youzi.bean;

import java.util.List;

public class ExGoodOrderList {
    private List<ExGoodOrder.OrderInfoDTO> list;

    public List<ExGoodOrder.OrderInfoDTO> getList() {
        return list;
    }

    public void setList(List<ExGoodOrder.OrderInfoDTO> list) {
        this.list = list;
    }
}
