package com.dalverix.android.common.jumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalverix.android.common.jumper.model.URLInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a zdgj:// link (push extras, Me tab items, voice answers) is read into a page and its parameters. */
@RunWith(RobolectricTestRunner.class)
public class LinkParsingTest {

    private final PushURLDataParser parser = PushURLDataParser.getInstance();

    @Test
    public void pageNameAndParameters() {
        // Spaces around the link are ignored.
        URLInfoModel m = parser.parserURLData("  zdgj://systemSet?type=common ");
        assertEquals("systemSet", m.mainPath);
        assertEquals("systemSet", m.getUniqueJumpPageName());
        assertEquals("common", m.params.get("type"));

        m = parser.parserURLData("zdgj://contractDetail3?exchangeNo=SGXQ&code=CN2701&charttype=K&chartcycle=K");
        assertEquals("contractDetail3", m.getUniqueJumpPageName());
        // Four pieces give four entries; charttype and chartcycle hold the same value without
        // clashing.
        assertEquals(4, m.params.size());
        assertEquals("CN2701", m.params.get("code"));
        assertEquals("K", m.params.get("charttype"));

        // A page with a sub path is named with it.
        m = parser.parserURLData("zdgj://home/list/futures");
        assertEquals("home", m.mainPath);
        // subPath keeps its leading slash, and the page name joins mainPath and subPath.
        assertEquals("/list/futures", m.subPath);
        assertEquals("home/list/futures", m.getUniqueJumpPageName());
        assertTrue(m.params.isEmpty());
    }

    @Test
    public void parameterValuesKeepTheirOwnQuestionMarksAndEqualsSigns() {
        // A web page's own query stays in the url value up to the next '&'.
        URLInfoModel m = parser.parserURLData("zdgj://commonWeb?url=http://127.0.0.1:8080/h5/faq.html?lang=en&title=FAQ");
        assertEquals("commonWeb", m.getUniqueJumpPageName());
        // Pieces are split at '&', so the web address keeps its own '?' and lang=en up to the '&'
        // before title.
        assertEquals("http://127.0.0.1:8080/h5/faq.html?lang=en", m.params.get("url"));
        assertEquals("FAQ", m.params.get("title"));

        m = parser.parserURLData("zdgj://commonWeb?sign=a=b=&empty=&flag");
        // sign=a=b= gives a=b: the inner '=' is kept and the trailing one is not.
        assertEquals("a=b", m.params.get("sign"));
        // A key followed by '=' and nothing else gives an empty value, not a missing one.
        assertEquals("", m.params.get("empty"));
        assertFalse("a piece without '=' is dropped", m.params.containsKey("flag"));
    }

    @Test
    public void whatIsNotAnAppLinkGivesNothing() {
        assertNull(parser.parserURLData(null));
        assertNull(parser.parserURLData(""));
        assertNull(parser.parserURLData("https://127.0.0.1/h5/faq.html"));
        // The scheme alone, with no page name, is not a link either.
        assertNull(parser.parserURLData("zdgj://"));
    }
}
