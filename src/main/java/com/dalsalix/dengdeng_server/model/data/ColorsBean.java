/*
 * Maps a colour board from an asset file into a list of ColorBean entries, each holding one colour
 * string.
 */
package com.dalsalix.dengdeng_server.model.data;


import java.util.List;

/**
 * The colour board read from an asset file: {"color": [{"value": "#RRGGBB"}, ...]}.
 */
public class ColorsBean {

    private List<ColorBean> color;

    public List<ColorBean> getColor() {
        return color;
    }

    public void setColor(List<ColorBean> color) {
        this.color = color;
    }

    public static class ColorBean {

        /**
         * Kept as text; parse it before drawing.
         */
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
