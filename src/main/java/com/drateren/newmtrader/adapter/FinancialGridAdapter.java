/*
 * Binds each string of a stock-pick indicator grid into a title/content cell, then for the first
 * six positions overwrites the content with a summary read from the StockPickConditionEntity given
 * to the constructor. Position 0 describes the MA setting, 1 EMA, 2 KDJ, 3 RSI, 4 MACD and 5 BOLL;
 * any later position keeps the text split from the item string. convert first applies the split,
 * then resets both text colours and makes the content visible, so the per-position branch decides
 * what finally shows. Every bind also re-installs a click handler that reports the item to the
 * FinancialGridItemClick callback, if one has been set.
 */
package com.drateren.newmtrader.adapter;

import android.content.Context;

import com.dalverix.android.common.businessmodel.http.entity.StockPickConditionEntity;
import com.dalverix.android.common.utils.ThemeChangeUtil;
import com.dalverix.android.common.view.rvadapter.CommonAdapter;
import com.dalverix.android.common.view.rvadapter.base.ViewHolder;
import com.drateren.newmtrader.R;

import java.util.List;

public class FinancialGridAdapter extends CommonAdapter<String> {

    /**
     * Callback for cell taps; it may stay null, in which case taps do nothing. It is read at click
     * time, so setting it after the grid is bound still takes effect.
     */
    private FinancialGridItemClick financialGridItemClick;
    private Context mContext;
    /**
     * Source of the position-based summaries; convert dereferences it for positions 0 to 5, so it
     * must be non-null whenever the list has at least one item.
     */
    private StockPickConditionEntity stockPickConditionEntity;

    public FinancialGridAdapter(Context context, int layoutId, List<String> datas, StockPickConditionEntity stockPickConditionEntity) {
        super(context, layoutId, datas);
        mContext = context;
        this.stockPickConditionEntity = stockPickConditionEntity;
    }

    public void setFinancialGridItemClick(FinancialGridItemClick financialGridItemClick) {
        this.financialGridItemClick = financialGridItemClick;
    }

    /**
     * Scratch array for the split item text; it is only read within the same convert call that
     * fills it, so sharing it across binds carries no state from one cell to the next.
     */
    private String[] temp = null;

    @Override
    protected void convert(ViewHolder holder, String text, int mPosition, List mDatas) {

        // An item of the form "title-content" is split at its dashes and only the first two parts
        // are used, so "A-B-C" shows title "A" and content "B". Without a dash the whole string
        // becomes the title and the content is emptied.
        if (text.contains("-")) {
            // keep a trailing empty part so that "title-" yields an empty content
            temp = text.split("-", -1);
            holder.setText(R.id.tv_name_title, temp[0]);
            if (temp[1].equals("")) {
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            } else {
                holder.setText(R.id.tv_name_content, temp[1]);
                holder.setVisible(R.id.tv_name_content, true);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", false));
                holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", false));
            }
        } else {
            holder.setText(R.id.tv_name_title, text);
            holder.setText(R.id.tv_name_content, "");
            holder.setVisible(R.id.tv_name_content, false);
            holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
        }

        // These three lines run for every item and replace the colours and visibility chosen
        // above, so the theme colour and a visible content line are the default; the position
        // branches below hide the content again where there is nothing to show.
        holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_theme_color2", false));
        holder.setTextColor(R.id.tv_name_content, ThemeChangeUtil.getColor("base_theme_color2", false));
        holder.setVisible(R.id.tv_name_content, true);

        // The "more" arrow is hidden on every bind, including recycled cells.
        holder.setVisible(R.id.iv_title_more, false);

        // Position 0 summarises the MA condition from getModel_MA(): 1 and 2 show fixed strings, 3
        // lists each MA pair, and any other value hides the content and restores the plain title
        // colour.
        if (mPosition == 0) {
            if (stockPickConditionEntity.getModel_MA() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text12));
            } else if (stockPickConditionEntity.getModel_MA() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text13));
            } else if (stockPickConditionEntity.getModel_MA() == 3) {
                // Each entry of getParam_MA() is read as [first period, second period, relation
                // code]; code 1, 2, 3 or 4 picks the relation string stockpick_text6, text7,
                // text16 or text17. For example an entry [5, 10, 1] becomes "MA5 <text6> MA10".
                // Entries with any other code add nothing.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < stockPickConditionEntity.getParam_MA().size(); i++) {
                    if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 1) {
                        builder.append("MA").append(stockPickConditionEntity.getParam_MA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text6))
                                .append(" MA").append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                        // A comma separates an entry from the next one and the last index adds
                        // nothing, so two matched entries read "MA5 ... MA10,MA10 ... MA20".
                        if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 2) {
                        builder.append("MA").append(stockPickConditionEntity.getParam_MA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text7))
                                .append(" MA").append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 3) {
                        builder.append("MA").append(stockPickConditionEntity.getParam_MA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text16))
                                .append(" MA").append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_MA().get(i).get(2) == 4) {
                        builder.append("MA").append(stockPickConditionEntity.getParam_MA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text17))
                                .append(" MA").append(stockPickConditionEntity.getParam_MA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_MA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    }
                }
                // An empty result means the list was empty or no entry had a recognised code; the
                // cell then looks like an unset condition, with hidden content and a
                // base_text_color title.
                if (builder.toString().equals("")) {
                    holder.setText(R.id.tv_name_content, "");
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
                } else {
                    holder.setText(R.id.tv_name_content, builder.toString());
                }
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        } else if (mPosition == 1) {
            if (stockPickConditionEntity.getModel_EMA() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text12));
            } else if (stockPickConditionEntity.getModel_EMA() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text13));
            } else if (stockPickConditionEntity.getModel_EMA() == 3) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < stockPickConditionEntity.getParam_EMA().size(); i++) {
                    if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 1) {
                        builder.append("EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text6))
                                .append(" EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 2) {
                        builder.append("EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text7))
                                .append(" EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 3) {
                        builder.append("EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text16))
                                .append(" EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    } else if (stockPickConditionEntity.getParam_EMA().get(i).get(2) == 4) {
                        builder.append("EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(0))
                                .append(" ").append(mContext.getString(R.string.stockpick_text17))
                                .append(" EMA").append(stockPickConditionEntity.getParam_EMA().get(i).get(1));
                        if (i == stockPickConditionEntity.getParam_EMA().size() - 1) {
                            builder.append("");
                        } else {
                            builder.append(",");
                        }
                    }
                }
                if (builder.toString().equals("")) {
                    holder.setText(R.id.tv_name_content, "");
                    holder.setVisible(R.id.tv_name_content, false);
                    holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
                } else {
                    holder.setText(R.id.tv_name_content, builder.toString());
                }
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        } else if (mPosition == 2) {
            if (stockPickConditionEntity.getModel_KDJ() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text22));
            } else if (stockPickConditionEntity.getModel_KDJ() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text23));
            } else if (stockPickConditionEntity.getModel_KDJ() == 3) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text24));
            } else if (stockPickConditionEntity.getModel_KDJ() == 4) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text25));
            } else if (stockPickConditionEntity.getModel_KDJ() == 5) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text26));
            } else if (stockPickConditionEntity.getModel_KDJ() == 6) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text27));
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        } else if (mPosition == 3) {
            // RSI uses the same 1-to-6 mapping onto text22 to text27 as KDJ.
            if (stockPickConditionEntity.getModel_RSI() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text22));
            } else if (stockPickConditionEntity.getModel_RSI() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text23));
            } else if (stockPickConditionEntity.getModel_RSI() == 3) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text24));
            } else if (stockPickConditionEntity.getModel_RSI() == 4) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text25));
            } else if (stockPickConditionEntity.getModel_RSI() == 5) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text26));
            } else if (stockPickConditionEntity.getModel_RSI() == 6) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text27));
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        } else if (mPosition == 4) {
            // MACD has four models: 1 and 2 reuse text22 and text23, while 3 and 4 jump to text26
            // and text27, so MACD model 3 shows the same string as KDJ model 5.
            if (stockPickConditionEntity.getModel_MACD() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text22));
            } else if (stockPickConditionEntity.getModel_MACD() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text23));
            } else if (stockPickConditionEntity.getModel_MACD() == 3) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text26));
            } else if (stockPickConditionEntity.getModel_MACD() == 4) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text27));
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        } else if (mPosition == 5) {
            // BOLL maps in reverse order: model 1 shows stockpick_text30, 2 shows text29 and 3
            // shows text28.
            if (stockPickConditionEntity.getModel_BOLL() == 1) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text30));
            } else if (stockPickConditionEntity.getModel_BOLL() == 2) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text29));
            } else if (stockPickConditionEntity.getModel_BOLL() == 3) {
                holder.setText(R.id.tv_name_content, mContext.getString(R.string.stockpick_text28));
            } else {
                holder.setText(R.id.tv_name_content, "");
                holder.setVisible(R.id.tv_name_content, false);
                holder.setTextColor(R.id.tv_name_title, ThemeChangeUtil.getColor("base_text_color", true));
            }
        }

        // The listener is installed last and on every bind so that a recycled view reports the
        // text and position of the item it now shows, not one it showed before.
        viewListener(holder, mPosition, text);
    }

    /**
     * Makes the whole cell the tap target; the lambda captures this bind's holder, text and
     * position, and checks for a callback only when tapped.
     */
    private void viewListener(ViewHolder holder, int position, String text) {
        holder.itemView.setOnClickListener(v -> {
            if (financialGridItemClick != null) {
                financialGridItemClick.onFinancialGridClick(holder, text, position);
            }
        });
    }


    /**
     * Receives the tapped cell's holder, its item string as given (before any splitting) and its
     * adapter position at bind time.
     */
    public interface FinancialGridItemClick {
        void onFinancialGridClick(ViewHolder holder, String text, int position);
    }
}
