/*
 * Helpers shared by margin screens: a filter that keeps a rate field's input well formed,
 * formatting of period values into a request parameter and a display label, and construction of
 * one text row for a popup selection list.
 */
package com.dalverix.android.common.business.proxyview;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.base.GlobalBaseApp;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.popup.AccessPopupWindow;

public abstract class BaseMargin {
	/**
	 * Expects the field's current text. Example: "12.345" has its dot at index 2, and 6 − 1 − 2 =
	 * 3 is above 2, so it is cut to "12.34". Text without a dot is cut to 8 characters. The later
	 * checks see the truncated s.
	 */
	public void inputLogicOfRate(EditText et, CharSequence s) {
		// 利率只能输入小数点后两位
		if (s.toString().contains(".")) {
			if (s.length() - 1 - s.toString().indexOf(".") > 2) {
				s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
				et.setText(s);
				et.setSelection(et.getText().length());
			}
		} else {
			if (s.length() > 8) {
				et.setText(s.subSequence(0, 8));
				et.setSelection(et.getText().length());
			}
		}
		// 保证输入第一个为非.的字符先显示 0.
		if (s.toString().trim().substring(0).equals(".")) {
			et.setText("0.");
			et.setSelection(2);
		}
		// 不能连续输入多个0
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1) {
			// A leading zero may only be followed by a dot: "05" and "00" are reset to "0", while
			// "0.5" is kept.
			if (!s.toString().substring(1, 2).equals(".")) {
				et.setText(s.subSequence(0, 1));
				et.setSelection(1);
			}
		}
	}

	public String transformIntoPeriodParams(String period) {
		// Wraps the period value, e.g. "30" becomes "_30_D".
		StringBuffer buf = new StringBuffer("_");
		buf.append(period).append("_D");
		return buf.toString();
	}

	/**
	 * The row takes the anchor's measured width, so the anchor must already be measured or the
	 * width is 0. The row at selectedIndex gets the highlight color. A click only invokes the
	 * callback and does not pass the item or its index.
	 */
	public TextView createSelectItem(View anchorView, final String item, int index, final int selectedIndex, final AccessPopupWindow.ItemClickCallback itemClickCallback) {
		TextView items = new TextView(GlobalBaseApp.getInstance());
		ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				anchorView.getMeasuredWidth(),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		items.setLayoutParams(layoutParams);
		items.setPadding(DensityUtil.dp2px(GlobalBaseApp.getInstance(), 10), DensityUtil.dp2px(GlobalBaseApp.getInstance(), 5),
				DensityUtil.dp2px(GlobalBaseApp.getInstance(), 10), DensityUtil.dp2px(GlobalBaseApp.getInstance(), 5));
		items.setText(item);
		if (index == selectedIndex) {
			items.setTextColor(GlobalBaseApp.getInstance().getResources().getColor(R.color.new_text_optional));
		} else {
			items.setTextColor(GlobalBaseApp.getInstance().getResources().getColor(R.color.colorGray_333333));
		}
		items.setOnClickListener(v -> {
			if (itemClickCallback != null) {
				itemClickCallback.onPopItemClick();
			}
		});
		return items;
	}

	public String transform(String period) {
		// "0" is shown as the no-limit text; any other value gets the unit string appended, e.g.
		// "7" followed by the unit.
		if (TextUtils.equals(period, "0")) {
			return GlobalBaseApp.getInstance().getString(R.string.app_margin_period_no_limit);
		}
		return new StringBuilder(period).append(GlobalBaseApp.getInstance().getString(R.string.app_margin_period_unit)).toString();
	}
}
