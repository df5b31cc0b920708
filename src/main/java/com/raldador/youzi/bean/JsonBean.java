/*
 * A named picker entry that holds a list of CityBean items, each with its own name and list of
 * area strings.
 */
package com.raldador.youzi.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }


    public String getName() {
        return name;
    }

    /**
     * The picker displays this text, which is just the name; a null name is returned as null.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Does not implement IPickerViewData, so the picker cannot ask a CityBean for display text the
     * way it asks a JsonBean.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
