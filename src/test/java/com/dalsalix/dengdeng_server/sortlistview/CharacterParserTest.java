package com.dalsalix.dengdeng_server.sortlistview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CharacterParserTest {

    @Test
    public void spellsChineseInPlainPinyinAndKeepsOtherCharacters() {
        // The address list takes the first letter, upper-cased, as the sort key: "B".
        assertEquals("beijing", CharacterParser.getInstance().getPinyin("北京"));
        assertEquals("guangzhou Paris 2", CharacterParser.getInstance().getPinyin("广州 Paris 2"));
    }
}
