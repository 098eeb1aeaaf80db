/*
 * Holds button lists for each market as plain public fields: each market field has a list of
 * buttons, and each button carries a resource, a name and a click URL.
 */
package com.dalverix.android.common.jumper.model;

import java.util.List;

public class MarketConfigModel {

    public MarketSingleModel future;
    public MarketSingleModel kr;
    public MarketSingleModel us;
    public MarketSingleModel sh;
    public MarketSingleModel sz;
    public MarketSingleModel hk;
    public MarketSingleModel sg;

    public static class MarketSingleModel {
        public List<MarketButtonModel> buttonList;
    }

    public static class MarketButtonModel {
        public String res;
        public String name;
        public String clickUrl;
    }
}
