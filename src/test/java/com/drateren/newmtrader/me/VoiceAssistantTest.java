/*
 * Drives the voice assistant end to end on a Robolectric host. The flow opens the assistant from
 * the personal tab, dismissing the guide video if it shows, and checks that the welcome card's
 * Open Account button opens the web page. It then asks a price question and checks the spoken
 * price against the quote in Global.contractMarketMap. It confirms the answer comes back from the
 * server's history and checks the format of a change question. Last, a chart question opens the
 * contract detail screen. The helpers ask, waitForMicrophone and textWith poll the live view tree,
 * because answers arrive asynchronously.
 */
package com.drateren.newmtrader.me;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalverix.android.common.base.Global;
import com.dalverix.android.common.business.voice.VoiceDataUtil;
import com.dalverix.android.common.businessmodel.beans.MarketContract;
import com.dalverix.android.common.businessmodel.http.jsonbean.VoiceCommInfoBean;
import com.drateren.newmtrader.activity.AgentWebActivity;
import com.drateren.newmtrader.activity.IntelligentSpeechActivity;
import com.drateren.newmtrader.activity.VideoPlayActivity;
import com.drateren.newmtrader.host.AppTestBase;
import com.drateren.newmtrader.module.contractdetail.ContractDetail3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The voice assistant: a spoken quote question answered from the quote feed, a chart
 * question opening the chart, and the conversation kept on the voice server.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantTest extends AppTestBase {

    @Test
    public void aSpokenQuestionIsAnsweredFromTheQuoteFeedAndAChartQuestionOpensTheChart() {
        MeSteps.toMainScreen(host);
        host.tap("rb_my");
        host.tap("fragment_personal_list_iv_voice");
        if (host.top() instanceof VideoPlayActivity) {
            // The guide video plays on the first visit.
            host.back();
        }
        assertTrue(host.top() instanceof IntelligentSpeechActivity);
        // the welcome card's button opens an account: the broker's opening page
        String card = host.show();
        assertTrue(card, card.contains("\"Open Account\""));
        host.tap("Open Account");
        assertTrue(host.top() instanceof AgentWebActivity);
        host.back();
        assertTrue(host.top() instanceof IntelligentSpeechActivity);

        String answer = ask("What is the price of FTSE China A50", "CN2701");
        assertNotNull("an answer naming the contract", answer);
        MarketContract quote = (MarketContract) Global.contractMarketMap.get("SGXQCN2701");
        assertNotNull("the quote came from the quote feed", quote);
        // the price moves while the answer is read: the one spoken is the feed's, a few ticks back at most
        Matcher spoken = Pattern.compile(": ([\\d.]+)").matcher(answer);
        assertTrue(answer, spoken.find());
        double current = Double.parseDouble(quote.currPrice);
        // The allowed gap is 0.2% of the feed's current price, so at a price of 10000 the spoken
        // price may differ by up to 20 either way.
        assertTrue(answer + " / " + quote.currPrice, Math.abs(Double.parseDouble(spoken.group(1)) - current) <= current * 0.002);

        // The answer was kept on the voice server: a new start reads it back.
        VoiceDataUtil.getVoiceCommInfoList().clear();
        // The local list was emptied first, so anything found below can only have come back
        // through this history request.
        com.dalverix.android.common.business.voice.VoiceHttpUtil.getVoiceHistory(null);
        boolean kept = false;
        // Polls up to 20 times at 250 ms, about 5 s, and stops at the first bean whose content
        // names CN2701; the |= keeps kept true once any bean matched.
        for (int i = 0; i < 20 && !kept; i++) {
            host.waitMs(250);
            for (VoiceCommInfoBean bean : VoiceDataUtil.getVoiceCommInfoList()) {
                kept |= bean.content != null && bean.content.contains("CN2701");
            }
        }
        assertTrue("the conversation history holds the answer", kept);

        // A change question is answered with the day's change % of the feed's quote.
        waitForMicrophone();
        String change = ask("How much is FTSE China A50 up today", "CN2701 change");
        // String.valueOf keeps the message printable when no answer arrived; an answer ending ":
        // +1.25%" matches, while one ending "1.2%" or lacking the colon does not.
        assertTrue(String.valueOf(change), change != null && change.matches(".*: [+-]?\\d+\\.\\d\\d%"));

        waitForMicrophone();
        host.tap("microphone");
        host.hear("Open the K-line of FTSE China A50");
        // Polls up to 20 times at 500 ms, about 10 s, for the chart screen to reach the top.
        for (int i = 0; i < 20 && !(host.top() instanceof ContractDetail3Activity); i++) {
            host.waitMs(500);
        }
        assertTrue(host.top() instanceof ContractDetail3Activity);
        // back in the conversation, the chart question leaves no answer pending at its foot
        host.back();
        assertTrue(host.top() instanceof IntelligentSpeechActivity);
        assertNull(host.show(), host.scrollTo("bottomRe", "loading_img", false));
    }

    /** The microphone hears the question; the answer that shows, naming what, within 20 s, or null. */
    private String ask(String question, String naming) {
        host.tap("microphone");
        host.hear(question);
        String answer = null;
        // Up to 40 polls at 500 ms, 20 s in all, each searching the top activity's whole decor
        // view, so the answer is found wherever in the window it is drawn.
        for (int i = 0; i < 40 && answer == null; i++) {
            host.waitMs(500);
            answer = textWith(host.top().getWindow().getDecorView(), naming);
        }
        return answer;
    }

    /**
     * Polls up to 20 times at 250 ms and returns without failing if the microphone is still
     * disabled; the next tap then decides.
     */
    private void waitForMicrophone() {
        for (int i = 0; i < 20 && !host.find("microphone").isEnabled(); i++) {
            host.waitMs(250);
        }
    }

    /**
     * Depth-first in child order, returning the full text of the first TextView whose text
     * contains part, or null when none does.
     */
    private static String textWith(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = textWith(((ViewGroup) v).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
