/*
 * A PopupWindow that lists ContractInfo search results in a vertical RecyclerView through an
 * OrderSearchPopAdapter and reports its dismissal to an optional listener. Both constructors
 * funnel into initView, which sets the size, the window flags and the list. The adapter is exposed
 * so callers can update the shown list. The listener can be set at any time before dismissal,
 * because it is read only when the window closes.
 */
package com.dalverix.android.common.view.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.android.common.R;
import com.dalverix.android.common.adapter.OrderSearchPopAdapter;
import com.dalverix.android.common.businessmodel.beans.ContractInfo;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.view.MyDividerItemDecoration;

import java.util.List;

public class TradeSearchPopup extends PopupWindow {
	private Context context;
	private int popWidth;

	private List<ContractInfo> searchPopList;
	private OrderSearchPopAdapter searchPopAdapter;

	private OnWindowDismissListener listener;

	public TradeSearchPopup(Context context, List<ContractInfo> searchPopList) {
		// Default width is three fifths of the window width minus 10 dp. With a 1080 px window and
		// 10 dp converted to 30 px, 1080 * 3 / 5 = 648 and 648 - 30 = 618 px. Multiplying before
		// dividing keeps the integer result exact here.
		this(context, searchPopList, DensityUtil.getWindowWidth(context) * 3 / 5 - DensityUtil.dip2px(context, 10f));
	}

	public TradeSearchPopup(Context context, List<ContractInfo> searchPopList, int popWidth) {
		this.context = context;
		this.searchPopList = searchPopList;

		initView(popWidth);
	}

	public void setOnWindowDismissListener(OnWindowDismissListener listener) {
		this.listener = listener;
	}

	private void initView(int popWidth) {
		View view = LayoutInflater.from(context).inflate(R.layout.pop_search_orderpage, null);
		this.popWidth = popWidth;
		setContentView(view);
		setWidth(this.popWidth);
		// Height starts at 0, so nothing shows until a caller sets a real height.
		setHeight(0);
		setTouchable(true);
		setFocusable(false);
		// Returning false passes every touch on to normal handling.
		setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setBackgroundDrawable(new BitmapDrawable());

		RecyclerView rvSearch = (RecyclerView) view.findViewById(R.id.rv_search);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		rvSearch.setLayoutManager(layoutManager);
		rvSearch.setHasFixedSize(true);
		rvSearch.setItemAnimator(new DefaultItemAnimator());
		rvSearch.addItemDecoration(new MyDividerItemDecoration(context, DividerItemDecoration.VERTICAL));

		// The adapter is built over the list passed to the constructor.
		searchPopAdapter = new OrderSearchPopAdapter(context, R.layout.item_popsearch_orderpage, searchPopList);
		rvSearch.setAdapter(searchPopAdapter);

		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// A null listener means dismissal is simply not reported.
				if(null != listener) {
					listener.onWindowDismiss();
				}
			}
		});
	}

	public int getPopWidth() {
		return popWidth;
	}

	public OrderSearchPopAdapter getPopAdapter() {
		return searchPopAdapter;
	}

	public interface OnWindowDismissListener {
		void onWindowDismiss();
	}

}
