/*
 * Models the introduction reply: data holds an ordered list of rows, each a ContentBean whose
 * fields are all strings, including the numeric codes for paragraph, align and weight. Turning a
 * row into a TextBean, which keeps colour, size and gravity as typed numbers, needs each string
 * parsed or mapped first.
 */
package com.dalsalix.dengdeng_server.model.data;

import com.dalbedor.framelibrary.model.BaseBean;

import java.util.List;

/**
 * The store introduction: its rows, each a picture or a paragraph of text.
 */
public class IntrouduceBean extends BaseBean {

    /**
     * Null until setData runs; check before reading the rows.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * img for a picture row; otherwise text with paragraph ("0" title, "1" body),
         * align ("0" left, "1" centre, "2" right), weight ("0" normal), size and colour.
         */
        public static class ContentBean {

            private String img;
            private String text;
            /**
             * A string, so "16" must be parsed, for example with Float.parseFloat, before it can
             * fill a float size; a blank or non-numeric value makes that parse throw.
             */
            private String size;
            /**
             * Colour as text; Color.parseColor turns it into the int a TextBean holds.
             */
            private String color;
            /**
             * Codes are strings, so compare with "0" via equals, not with == or the number 0.
             */
            private String paragraph;
            private String align;
            private String weight;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getParagraph() {
                return paragraph;
            }

            public void setParagraph(String paragraph) {
                this.paragraph = paragraph;
            }

            public String getAlign() {
                return align;
            }

            public void setAlign(String align) {
                this.align = align;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }
}
