/*
 * Builds a dialog with a title and up to three option buttons, and tracks which option is
 * highlighted. createDialog finds and stores the views, so the selectItem methods and the getters
 * need it to have run first. Any text passed as null hides its view. Selecting by text highlights
 * the matching button, resets the others and records a 1-based position, which getSelectedItemPosi
 * returns. Callers wire up the buttons through the getters.
 */
package com.dalverix.android.common.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;

public class SelectLanguageDialog {
    private Context context;
    private TextView title;
    private Button item1, item2, item3;

    /**
     * 1-based index of the highlighted option. It stays 1 until selectItem runs with a text or an
     * id.
     */
    private int selectedItemPosi = 1;
    private LinearLayout llSelectLanguage;

    public SelectLanguageDialog(Context context) {
        this.context = context;
    }

    /**
     * Resource ids of zero or less become null, which hides the title or that item.
     */
    @SuppressLint("SetTextI18n")
    public Dialog createDialog(int resIdTitle, int resIdItem1, int resIdItem2, int resIdItem3) {
        return createDialog(getString(resIdTitle),
                getString(resIdItem1),
                getString(resIdItem2),
                getString(resIdItem3));
    }

    /**
     * Returns null for ids of zero or less instead of resolving them.
     */
    private String getString(int resId) {
        if (resId > 0) {
            return context.getString(resId);
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    public Dialog createDialog(String strTitle, String strItem1,
                               String strItem2, String strItem3) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_language, null);
        llSelectLanguage = (LinearLayout) view.findViewById(R.id.ll_select_language);
        title = (TextView) view.findViewById(R.id.title);
        item1 = (Button) view.findViewById(R.id.item1);
        item2 = (Button) view.findViewById(R.id.item2);
        item3 = (Button) view.findViewById(R.id.item3);
        if (strTitle == null) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(strTitle);
        }
        if (strItem1 == null) {
            item1.setVisibility(View.GONE);
        } else {
            item1.setText(strItem1);
        }
        if (strItem2 == null) {
            item2.setVisibility(View.GONE);
        } else {
            item2.setText(strItem2);
        }
        if (strItem3 == null) {
            item3.setVisibility(View.GONE);
        } else {
            item3.setText(strItem3);
        }

        Dialog dialog = new Dialog(context, R.style.dialog_market);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return dialog;
    }

    /**
     * Clears the selection and sets all three buttons to the normal grey before marking the given
     * view, so only that view keeps the highlight.
     */
    public void selectItem(View itemView) {
        TextView selectedItem = (TextView) itemView;
        int colorNormal = Color.parseColor("#666666");
        int colorSelect = Color.parseColor("#ffffff");

        item1.setSelected(false);
        item2.setSelected(false);
        item3.setSelected(false);
        item1.setTextColor(colorNormal);
        item2.setTextColor(colorNormal);
        item3.setTextColor(colorNormal);

        selectedItem.setSelected(true);
        selectedItem.setTextColor(colorSelect);
    }

    /**
     * Compares against item1, then item2. Any text that matches neither falls back to item3, so
     * position 3 is also recorded when nothing matches.
     */
    public void selectItem(String sItem) {
        //sItem不可为空
        if (sItem.equals(item1.getText().toString())) {
            selectItem(item1);
            selectedItemPosi = 1;
        } else if (sItem.equals(item2.getText().toString())) {
            selectItem(item2);
            selectedItemPosi = 2;
        } else {
            selectItem(item3);
            selectedItemPosi = 3;
        }
    }

    /**
     * resId must be positive; otherwise getString yields null and selectItem(String) calls equals
     * on it.
     */
    public void selectItem(int resId) {
        selectItem(getString(resId));
    }

    public int getSelectedItemPosi() {
        return selectedItemPosi;
    }

    public Button getItem1() {
        return item1;
    }

    public Button getItem2() {
        return item2;
    }

    public Button getItem3() {
        return item3;
    }

    public TextView getTitle() {
        return title;
    }


}
