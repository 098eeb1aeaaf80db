/*
 * Popup of up to six choice buttons for a screener item, working in one of two modes fixed by the
 * constructor. With a list row holder, a choice writes its text into the row, recolors the row and
 * posts the parsed bounds through EventBus via sendText. Without a holder, it marks the
 * ScreenerActivity context as edited and passes the button index to marketSelect or allSelect,
 * depending on position. Nothing is built until setStringArray runs initView, so that call must
 * come before the window is shown. Every choice dismisses the window, and dismissal restores the
 * activity background alpha after a delay.
 */
package com.drateren.newmtrader.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalverix.android.common.event.EventBusUtil;
import com.dalverix.android.common.utils.CommonUtils;
import com.dalverix.android.common.utils.DensityUtil;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.dialog.ScreenerInputPopupDialog;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;
import com.drateren.newmtrader.activity.ScreenerActivity;

import org.greenrobot.eventbus.EventBus;

public class ScreenerPopupWindow extends PopupWindow {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 父控件
     */
    private View view;
    /**
     * Fixed slots in layout order; slot i is labelled with stringArray[i].
     */
    private Button bt_1, bt_2, bt_3, bt_4, bt_5, bt_6;


    //参数
    private String[] stringArray;

    /**
     * Created lazily on the first dismissal and reused afterwards to post the delayed background
     * reset.
     */
    private Handler handler;
    private ViewHolder holder;
    /**
     * Set only in row mode, from the holder's R.id.tv_name_content. The row-mode click branches
     * and sendText read it.
     */
    private TextView textView;
    /**
     * Sent with every EventBus message. Without a holder, only 11 and 12 lead to an activity call,
     * and 12 only from the first two buttons.
     */
    private int position;
    /**
     * Replaced by a new dialog on each fifth-button click in row mode.
     */
    private ScreenerInputPopupDialog screenerInputPopupWindow;


    public ScreenerPopupWindow(Context context, View parentView, ViewHolder holder, int position) {
        this.context = context;
        this.view = parentView;
        this.holder = holder;
        this.position = position;

    }

    /**
     * Rebuilds the whole content view and all listeners on every call, so a second call replaces
     * the previous buttons. The array must be non-null, because setShowView reads its length. Its
     * labels are parsed by sendText once copied into the row, so their wording decides which
     * bounds get posted.
     */
    public void setStringArray(String[] stringArray1) {
        stringArray = stringArray1;
        initView();
    }

    //初始化界面
    private void initView() {
        // Inflated without a parent, so the layout root's size params are not applied; the window
        // size comes from setWidth and setHeight below.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_screener_select, null);
        setContentView(view);
        LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup_screener);
        bt_1 = (Button) view.findViewById(R.id.bt_1);
        bt_2 = (Button) view.findViewById(R.id.bt_2);
        bt_3 = (Button) view.findViewById(R.id.bt_3);
        bt_4 = (Button) view.findViewById(R.id.bt_4);
        bt_5 = (Button) view.findViewById(R.id.bt_5);
        bt_6 = (Button) view.findViewById(R.id.bt_6);
        if (holder != null) {
            textView = (TextView) holder.getView(R.id.tv_name_content);
        }

        // Must run after the buttons are looked up above, since it sets their text and visibility.
        setShowView();


        setWidth(DensityUtil.dip2px(context, 120));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Only touches not consumed by a button reach the root view. All of them are swallowed,
        // and lifting the finger dismisses the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        this.setOnDismissListener(() -> {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(() -> {
                //设置Activity背景色为不透明
                if (context instanceof Activity) {
                    CommonUtils.backgroundAlpha((Activity) context, 1.0f);
                }
            }, 200);//popupWindow消失时，于200ms之后设置正常背景色

        });
        bt_1.setOnClickListener(v -> {
            if (holder != null) {
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", true));
                holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", true));

                // This is the view that initView stored in textView. It is made visible again in
                // case an earlier sixth-button choice hid it.
                holder.getView(R.id.tv_name_content).setVisibility(View.VISIBLE);
                textView.setText(stringArray[0]);
                // Must follow setText, because sendText parses the text just written.
                sendText();
            } else {
                // Row-less mode: the index goes to the activity, to marketSelect for position 11
                // and to allSelect for 12.
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(0);
                    } else if (position == 12) {
                        ((ScreenerActivity) context).allSelect(0);
                    }
                }
            }
            // Every choice closes the popup, which starts the delayed background reset.
            dismiss();

        });
        bt_2.setOnClickListener(v -> {
            if (holder != null) {
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", true));
                holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", true));

                holder.getView(R.id.tv_name_content).setVisibility(View.VISIBLE);
                textView.setText(stringArray[1]);
                sendText();
            } else {
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(1);
                    } else if (position == 12) {
                        ((ScreenerActivity) context).allSelect(1);
                    }

                }
            }
            dismiss();

        });
        bt_3.setOnClickListener(v -> {
            if (holder != null) {
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", true));
                holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", true));

                holder.getView(R.id.tv_name_content).setVisibility(View.VISIBLE);
                textView.setText(stringArray[2]);
                sendText();
            } else {
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(2);
                    }

                }
            }
            dismiss();

        });
        bt_4.setOnClickListener(v -> {
            if (holder != null) {
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", true));
                holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", true));

                textView.setVisibility(View.VISIBLE);
                textView.setText(stringArray[3]);
                sendText();
            } else {
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(3);
                    }

                }
            }
            dismiss();
        });
        bt_5.setOnClickListener(v -> {
            if (holder != null) {
                if (screenerInputPopupWindow != null) {
                    screenerInputPopupWindow = null;
                }
                // In row mode the fifth choice does not write a label. It opens an input dialog
                // seeded with the row's current text and posts nothing here.
                screenerInputPopupWindow = new ScreenerInputPopupDialog(context, position,textView.getText().toString());
                screenerInputPopupWindow.show();
            } else {
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(4);
                    }

                }
            }
            dismiss();

        });
        bt_6.setOnClickListener(v -> {
            if (holder != null) {
                // Sixth choice clears the row: the title returns to the base text color, the
                // content is hidden and emptied, and sendText then posts two null bounds.
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
                textView.setVisibility(View.GONE);
                textView.setText("");
                sendText();
            } else {
                if (context instanceof ScreenerActivity) {
                    ((ScreenerActivity) context).setIsEdited();
                    if (position == 11) {
                        ((ScreenerActivity) context).marketSelect(5);
                    }

                }
            }
            dismiss();
        });
    }

    //设置界面显示
    private void setShowView() {
        // A button is shown only when the array has an element for it. Elements past the sixth are
        // ignored, and buttons without an element keep the visibility the layout gives them.
        if (stringArray.length > 0) {
            bt_1.setText(stringArray[0]);
            bt_1.setVisibility(View.VISIBLE);
        }
        if (stringArray.length > 1) {
            bt_2.setText(stringArray[1]);
            bt_2.setVisibility(View.VISIBLE);
        }
        if (stringArray.length > 2) {
            bt_3.setText(stringArray[2]);
            bt_3.setVisibility(View.VISIBLE);
        }
        if (stringArray.length > 3) {
            bt_4.setText(stringArray[3]);
            bt_4.setVisibility(View.VISIBLE);
        }
        if (stringArray.length > 4) {
            bt_5.setText(stringArray[4]);
            bt_5.setVisibility(View.VISIBLE);
        }
        if (stringArray.length > 5) {
            bt_6.setText(stringArray[5]);
            bt_6.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Splits the row text into a lower and an upper bound and posts them with position. 小于 (less
     * than) is tested first, then the ～ range, then 大于 (greater than). Any other text, including
     * empty, posts two nulls.
     */
    private void sendText() {

        String text = textView.getText().toString();
        if (text.contains("小于")) {
            String[] split = text.split("小于");
            // 小于5% splits into an empty part and 5%; cutting that at % leaves 5 as the upper bound
            // only.
            String str = split[1];
            String[] split1 = str.split("%");
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, null, split1[0]));
        } else if (text.contains("～")) {
            // 5%～10% splits at % into 5 and ～10, with the trailing empty part dropped by
            // String.split. Then ～10 splits into an empty part and 10, so 5 and 10 are posted.
            String[] split = text.split("%");
            String str = split[0];
            String str2 = split[1];
            String[] split1 = str2.split("～");
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, str, split1[1]));
        } else if (text.contains("大于")) {
            String[] split = text.split("大于");
            // 大于10% yields 10 as the lower bound only.
            String str = split[1];
            String[] split1 = str.split("%");
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, split1[0], null));
        } else {
            EventBus.getDefault().post(new EventBusUtil.SetInfoInScreener(position, null, null));
        }
    }

}
