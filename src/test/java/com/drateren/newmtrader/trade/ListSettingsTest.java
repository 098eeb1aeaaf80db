/*
 * Checks the trade list settings through the running app. The first test hides a positions column
 * and a funds field through each list's settings button, then checks the lists' column heads, the
 * trade tab's funds detail and the rows stored through TradeListSetDao. It then calls
 * editingRulesAndTheStoredOrder in the same launch, on the database those steps leave. The second
 * test opens the settings screen directly and drags a row before hiding it. Both read screens as
 * text: collect walks a view tree depth first and gathers every non-empty TextView text, and
 * fields, heads and onScreen apply it to a settings list, a head row or every window.
 */
package com.drateren.newmtrader.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.businessmodel.db.TradeListSetBean;
import com.dalverix.android.common.db.beandao.TradeListSetDao;
import com.dalverix.android.common.db.manager.AccessDbManager;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.host.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The trade list settings: hiding a column of the positions list and a field of the
 * funds list in the list settings, opened from the order ticket's lists, changes the column heads
 * those lists show and the fields of the trade tab's funds by currency; then the editing rules of
 * the settings page and the order it stores (one launch for both: the rules need the app's
 * database as the start leaves it).
 */
@RunWith(RobolectricTestRunner.class)
public class ListSettingsTest extends AppTestBase {

    @Test
    public void hiddenColumnsAndFundFieldsLeaveTheListsAndEditsFollowTheRules() {
        TradeSteps.toMainScreen(host);
        // Leaves the app logged into a demo account on a contract's detail screen; the ticket
        // opened next gets 1.5 seconds to build its lists.
        TradeSteps.demoLoginToDetail(host);
        host.tap("ll_normal_trade");
        host.waitMs(1500);

        // The positions list shows the stored columns; the second one is hidden in the settings.
        host.tap("tv_hold");
        List<String> before = heads("ll_title");
        // More than two heads are needed, so that index 1 can be hidden and index 2, used later,
        // still exists.
        assertTrue(host.show(), before.size() > 2);
        String hidden = before.get(1);
        host.tap("ll_title_set");
        host.tap("tv_edit");
        // Edit mode must be on for the hide icons to act; the second tv_edit tap is Done, which
        // stores the change before the page is left.
        deleteShown(1);
        host.tap("tv_edit");
        host.tap("iv_actionbar_left");
        List<String> after = heads("ll_title");
        assertFalse(host.show(), after.contains(hidden));
        // Exactly one head goes: 5 heads before means 4 after.
        assertEquals(before.size() - 1, after.size());

        // The stored order: the shown columns numbered as they stand, the hidden one with them.
        List<TradeListSetBean> shown = AccessDbManager.create(TradeListSetDao.class).getListBean("futures", "hold", true, true);
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(i, shown.get(i).getSort());
        }

        // The funds list: a hidden field leaves its heads.
        host.tap("tv_fund");
        List<String> fundBefore = heads("ll_title_futures_fund");
        assertTrue(host.show(), fundBefore.size() > 2);
        String field = fundBefore.get(1);
        host.tap("ll_title_set");
        // The funds fields sit on their own tab of the settings page, which is selected before
        // editing.
        host.tap("fragment_trade_list_set_room_cash");
        host.tap("tv_edit");
        deleteShown(1);
        host.tap("tv_edit");
        host.tap("iv_actionbar_left");
        assertFalse(host.show(), heads("ll_title_futures_fund").contains(field));

        // The trade tab's funds by currency shows the same fields.
        host.tap("iv_back");
        host.tap("rb_trad");
        host.tap("tv_detail");
        // kept, a field still shown, proves the detail screen has drawn; without that wait, an
        // empty screen would also pass the check that the hidden field is absent.
        String kept = fundBefore.get(2);
        assertTrue(host.show(), TradeSteps.until(host, 5000, () -> onScreen(kept)));
        assertFalse(host.show(), onScreen(field));

        editingRulesAndTheStoredOrder();
    }

    /** A column dragged to another place and then hidden by its own icon is the one hidden. */
    @Test
    public void aDraggedColumnHiddenByItsIconIsTheOneHidden() {
        TradeSteps.toMainScreen(host);
        host.startScreen("com.drateren.newmtrader.activity.TradeListSetActivity");
        List<String> stored = fields("rv_show");
        assertTrue(host.show(), stored.size() > 2);
        host.tap("tv_edit");

        // a finger's drag of the first column onto the third
        View moving = ((RecyclerView) host.find("rv_show")).getChildAt(0);
        host.drag("rv_show", 1, 3);

        String dragged = stored.get(0);
        moving.findViewById(R.id.iv_delete).performClick();
        host.settle();
        assertFalse(host.show(), fields("rv_show").contains(dragged));
        // The item that was second stays shown, so only the dragged one left.
        assertTrue(host.show(), fields("rv_show").contains(stored.get(1)));
        assertTrue(host.show(), fields("rv_hide").contains(dragged));
    }

    /** Whether a text view on the top screen shows exactly that text. */
    private boolean onScreen(String text) {
        List<String> texts = new ArrayList<>();
        // Every window the host reports is searched, so text in dialogs counts too; a match must
        // be the whole text.
        for (View root : host.windows()) {
            collect(root, texts);
        }
        return texts.contains(text);
    }

    /**
     * The editing rules of the settings page: a hidden column comes back only while editing, the
     * last shown column cannot be hidden, leaving a list without Done drops its edits, and Done
     * stores the shown columns in the order they stand.
     */
    private void editingRulesAndTheStoredOrder() {
        // Started anew so that the page reads the stored settings, including the column hidden
        // earlier.
        host.startScreen("com.drateren.newmtrader.activity.TradeListSetActivity");
        List<String> stored = fields("rv_show");
        assertTrue(host.show(), stored.size() > 2);

        // Outside edit mode, a tap on a hidden item changes nothing.
        host.tap(fields("rv_hide").get(0));
        assertEquals(stored, fields("rv_show"));

        host.tap("tv_edit");
        // Tries to hide every shown item from the front; the last one refuses, so with three shown
        // only the third remains.
        for (int i = 0; i < stored.size(); i++) {
            deleteShown(0);
        }
        assertEquals(java.util.Collections.singletonList(stored.get(stored.size() - 1)), fields("rv_show"));
        String back = fields("rv_hide").get(0);
        // While editing, a restored item is added after the remaining shown item.
        host.tap(back);
        assertEquals(java.util.Arrays.asList(stored.get(stored.size() - 1), back), fields("rv_show"));

        // Switching to another list and back without Done drops the unsaved edits.
        host.tap("fragment_trade_list_set_room_suspend");
        host.tap("fragment_trade_list_set_room_holding");
        assertEquals(stored, fields("rv_show"));

        host.tap("tv_edit");
        deleteShown(0);
        host.tap(fields("rv_hide").get(0));
        List<String> edited = fields("rv_show");
        // Done stores the edit; both the shown and the hidden rows must then be numbered 0 to n-1
        // in their own lists.
        host.tap("tv_edit");
        List<TradeListSetBean> shown = AccessDbManager.create(TradeListSetDao.class).getListBean("futures", "hold", true, true);
        List<TradeListSetBean> hidden = AccessDbManager.create(TradeListSetDao.class).getListBean("futures", "hold", false, true);
        assertEquals(edited.size(), shown.size());
        for (int i = 0; i < shown.size(); i++) {
            assertEquals(i, shown.get(i).getSort());
        }
        for (int i = 0; i < hidden.size(); i++) {
            assertEquals(i, hidden.get(i).getSort());
        }
        host.tap("iv_actionbar_left");
        // Restarting the page must show the edited order, so it was read back from storage.
        host.startScreen("com.drateren.newmtrader.activity.TradeListSetActivity");
        assertEquals(edited, fields("rv_show"));
    }

    /** The field names a settings list shows, in order. */
    private List<String> fields(String list) {
        List<String> texts = new ArrayList<>();
        ViewGroup g = (ViewGroup) host.find(list);
        // A missing list gives an empty result; only attached children, the rows laid out on
        // screen, are read.
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            collect(g.getChildAt(i), texts);
        }
        return texts;
    }

    /** The texts of a list's column heads. */
    private List<String> heads(String idName) {
        List<String> texts = new ArrayList<>();
        View title = host.find(idName);
        if (title != null) {
            collect(title, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Empty texts are skipped, and a group's children are visited in order after the group
        // itself, so texts come in layout order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Taps the hide icon of the shown item at that position on the settings page. */
    private void deleteShown(int position) {
        ViewGroup shown = (ViewGroup) host.find("rv_show");
        // The position is a child index among the attached rows, not an adapter position; settle
        // lets both lists rebind before the next read.
        shown.getChildAt(position).findViewById(R.id.iv_delete).performClick();
        host.settle();
    }
}
